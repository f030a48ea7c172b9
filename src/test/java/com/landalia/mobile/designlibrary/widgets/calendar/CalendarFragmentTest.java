/*
 * Puts one appointment, 1:30 to 2:30 today, into a CalendarFragment hosted in a bare
 * FragmentActivity. It shows the pane and draws the whole window into a bitmap, so the views are
 * laid out and drawn before any touch. Three taps then go to the touch area at heights worked out
 * from the half-hour row dimension, and the listener must receive the appointment exactly once.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class CalendarFragmentTest {

  @Test
  public void hostedAppointmentSitsInItsTimeSlotAndATapHandsItToTheListener() {
    Appointment appointment = new Appointment();
    appointment.activitySubject = "Anchor check";
    // Today's date at 1:30; the same Calendar gives the day key below, so the map entry and the
    // appointment's start name one day.
    Calendar start = Calendar.getInstance();
    start.set(Calendar.HOUR_OF_DAY, 1);
    start.set(Calendar.MINUTE, 30);
    appointment.startTime = start.getTimeInMillis();
    // 60 * 60 * 1000 = 3,600,000 ms, one hour, so the appointment ends at 2:30.
    appointment.endTime = appointment.startTime + 60 * 60 * 1000;
    List<Appointment> selected = new ArrayList<>();
    CalendarFragment calendar = new CalendarFragment();
    calendar.setAppointmentsByDay(Collections.singletonMap(calendar.getDateKey(start), Collections.singletonList(appointment)));
    // Every appointment handed to the listener is appended; the final assertion depends on this
    // list.
    calendar.setListener(selected::add);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // commitNow attaches the fragment at once, so showPane runs on an attached fragment.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
    calendar.showPane();
    Screens.idle();
    View screen = host.getWindow().getDecorView();
    screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));

    // 1:30 to 2:30 fills half-hour rows 4 to 6 (the day starts one row down): tap inside, just above, just below
    float halfHour = host.getResources().getDimension(R.dimen.calendar_half_hour_height);
    View touchArea = host.findViewById(R.id.touch_area);
    tap(touchArea, halfHour * 4 + 5);
    tap(touchArea, halfHour * 4 - 5);
    tap(touchArea, halfHour * 6 + 5);
    // One entry means the inside tap selected the appointment once and the taps above and below
    // selected nothing.
    assertEquals(Collections.singletonList(appointment), selected);
  }

  /**
   * The events go straight to the view, so x and y are in the view's own coordinates.
   */
  private static void tap(View view, float y) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y, 0));
  }
}
