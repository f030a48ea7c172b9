/*
 * Hosts a day calendar that switches between a pane view and a block view, both fed with the
 * appointments of the selected day. The fragment is the CalendarInstanceProvider for its child
 * views and keeps the selected date in a BehaviorSubject that the date line updates when a day is
 * tapped. onCreateView builds the subject and the views. The options-menu toggle then calls
 * showBlocks or showPane, which look the day up through getDateKey.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.providers.CalendarInstanceProvider;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class CalendarFragment extends Fragment implements CalendarInstanceProvider {
    public static String TAG = "LandaliaCalendar";
    private CalendarPane pane;
    private CalenderBlockView blockView;
    private LandaliaDateLineView dateLine;
    /**
     * Keeps the latest date: getValue returns it and onNext replaces it. It is created in
     * onCreateView, so getSelectedDate and setSelectedDate throw before
     * that has run.
     */
    BehaviorSubject<Calendar> selectedDate;
    /**
     * Keys come from getDateKey; showBlocks and showPane call get on this map directly, so it must
     * be non-null by then, and a day with no entry passes null on to the view.
     */
    private Map<String, List<Appointment>> appointmentsByDay;
    private AppointmentListener listener;
    private LinearLayout.LayoutParams layoutParams;
    private Context context;
    private View touchArea;
    private LayoutInflater inflater;


    @Override
    public Calendar getSelectedDate() {
        return selectedDate.getValue();
    }

    @Override
    public void setSelectedDate(Calendar date) {
        selectedDate.onNext(date);
    }

    public interface AppointmentListener {
        void onAppointmentSelected(Appointment appointment);
    }

    /**
     * The host hands in the appointments keyed by getDateKey, and the listener before the view is
     * created, since createContentView passes it on to the pane and the block view.
     */
    public void setAppointmentsByDay(Map<String, List<Appointment>> appointmentsByDay) {
        this.appointmentsByDay = appointmentsByDay;
    }

    public void setListener(AppointmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag the framework does not call onCreateOptionsMenu, and the toggle item
        // that drives toggleView would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.calendar_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A new subject seeded with the current time is made on every view creation, so a rebuilt
        // view starts with today selected rather than the earlier choice.
        selectedDate = BehaviorSubject.create(Calendar.getInstance());
        return createContentView();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = context;
    }


    private View createContentView() {

        View view = inflater.inflate(R.layout.fragment_calendar, null);
        pane = (CalendarPane) view.findViewById(R.id.calendar_pane);
        blockView = (CalenderBlockView) view.findViewById(R.id.block_view);
        touchArea = view.findViewById(R.id.touch_area);

        dateLine = (LandaliaDateLineView) view.findViewById(R.id.date_line);

        // Each child gets this fragment as provider before any touch can reach it;
        // LandaliaDateLineView throws on a tap without one.
        dateLine.setCalendarInstanceProvider(this);
        blockView.setCalendarInstanceProvider(this);
        pane.setCalendarInstanceProvider(this);

        selectedDate.subscribe(new Action1<Calendar>() {
            @Override
            public void call(Calendar calendar) {
            }
        });
        // The listener is handed over by value here, so a setListener call after the view exists
        // does not reach the pane or the block view.
        pane.setCalendarEventsHandler(listener);
        blockView.setCalendarEventsHandler(listener);
        // Raw touches on the overlay go straight to the pane, and its return value decides whether
        // the overlay consumes them; the overlay is visible only in pane mode, because showBlocks
        // hides it.
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return pane.onTouchEvent(motionEvent);
            }
        });
        return view;

    }

    /**
     * Month is Calendar's zero-based field, so the fifth day of the third month gives 5|2|
     * followed by the year; hosts must build their map keys the same way, and time of day is
     * ignored.
     */
    String getDateKey(Calendar date) {
        return date.get(Calendar.DAY_OF_MONTH) + "|" + date.get(Calendar.MONTH) + "|" + date.get(Calendar.YEAR);
    }

    public void showBlocks() {
        touchArea.setVisibility(View.GONE);
        blockView.setVisibility(View.VISIBLE);
        blockView.setEventList(appointmentsByDay.get(getDateKey(getSelectedDate())));
    }

    public void showPane() {
        touchArea.setVisibility(View.VISIBLE);
        blockView.setVisibility(View.GONE);
        pane.setAppointments(appointmentsByDay.get(getDateKey(getSelectedDate())));

    }

    public void toggleView() {
        // The current mode is read from the block view's visibility, so the visibility set in the
        // layout decides which mode the first toggle switches to.
        if (blockView.getVisibility() == View.VISIBLE) {
            showPane();
        } else {
            showBlocks();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toggle item is handled and consumed with true; other items fall through to the
        // default handling.
        if (item.getItemId() == R.id.action_toggle_view) {
            toggleView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
