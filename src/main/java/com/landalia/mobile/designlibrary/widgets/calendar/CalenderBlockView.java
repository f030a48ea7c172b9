/*
 * Shows a day's appointments as a vertical RecyclerView list filled by CalendarBlockAdapter, and
 * turns horizontal flings into day changes. The constructor inflates the layout and creates the
 * adapter, so setEventList and setCalendarEventsHandler can pass their values straight to it at
 * any point afterwards. Touches reach the gesture detector both through the RecyclerView's touch
 * listener and through dispatchTouchEvent. onFling steps the CalendarInstanceProvider's selected
 * date back or forward one day.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.adapter.CalendarBlockAdapter;
import com.landalia.mobile.designlibrary.providers.CalendarInstanceProvider;

import java.util.Calendar;
import java.util.List;

public class CalenderBlockView extends LinearLayout implements GestureDetector.OnGestureListener {

    private LayoutInflater inflater;
    private View rootView;
    private RecyclerView recyclerView;
    private Context context;
    private  CalendarInstanceProvider calendarInstanceProvider;

    private GestureDetectorCompat gestureDetector;

    private CalendarFragment.AppointmentListener calendarEventsHandler;

    /**
     * Stores the handler and passes it on to the adapter, which is created in the constructor, so
     * this can be called any time after construction.
     */
    public void setCalendarEventsHandler(CalendarFragment.AppointmentListener calendarEventsHandler) {
        this.calendarEventsHandler = calendarEventsHandler;
        this.adapter.setAppointmentListener(this.calendarEventsHandler);
    }

    public CalenderBlockView(Context context, AttributeSet attrs){
        super(context, attrs);
        setup(context);

    }

    CalendarBlockAdapter adapter;
    List<Appointment> eventList ;
    private void setup(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.setOrientation(VERTICAL);
        initRecyclerView();
        gestureDetector = new GestureDetectorCompat(context, this);

    }

    public void setCalendarInstanceProvider(CalendarInstanceProvider calendarInstanceProvider) {
        this.calendarInstanceProvider = calendarInstanceProvider;
    }

    /**
     * Inflates the container layout, adds it to fill this view, and attaches a linear layout
     * manager and the adapter to its list; the touch listener sends list touches to the day-swipe
     * detector.
     */
    private void initRecyclerView(){
        rootView = inflater.inflate(R.layout.calendar_block_view, null);
        recyclerView = rootView.findViewById(R.id.calendar_block_list);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(rootView, params);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setOnTouchListener(touchListener);
        adapter = new CalendarBlockAdapter(context);
        recyclerView.setAdapter(this.adapter);
    }
    public List<Appointment> getEventList() {
        return eventList;
    }

    /**
     * The adapter gets the same list reference, so the adapter and getEventList share it.
     */
    public void setEventList(List<Appointment> eventList) {
        this.eventList = eventList;
        adapter.setEventList(eventList);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distX, float distY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    /**
     * Same rules as the calendar pane: a mostly vertical swipe whose vertical travel beats the
     * horizontal by more than 100 px is ignored. Otherwise it needs over 60 px sideways at over
     * 100 px/s; rightward goes back one day and leftward forward. Exceptions, such as an unset
     * provider, are printed and the fling counts as unhandled.
     */
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        try {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            if (Math.abs(diffY) > Math.abs(diffX) + 100) {
                return false;
            }

            if (Math.abs(diffX) > 60 && Math.abs(velocityX) > 100) {
                if (diffX > 0) {
                    Calendar cal = calendarInstanceProvider.getSelectedDate();
                    cal.add(Calendar.DATE, -1);
                    calendarInstanceProvider.setSelectedDate(cal);
                } else {
                    Calendar cal = calendarInstanceProvider.getSelectedDate();
                    cal.add(Calendar.DATE, 1);
                    calendarInstanceProvider.setSelectedDate(cal);

                }
                return true;
            }
            return false;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return false;
    }


    View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }
    };

    /**
     * Framework dispatch still runs so the list scrolls and its items get clicks, but the
     * detector's result is what this method returns.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }
}
