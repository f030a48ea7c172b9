/*
 * Draws one day of appointments as a custom view: half-hour grid lines, then each appointment as a
 * block whose vertical position and height come from its start time and duration. On every draw,
 * the list given to setAppointments becomes EventBlocks through toEventBlock. layoutColumns groups
 * them into runs of overlapping blocks, drawEvents gives each run side-by-side horizontal slots,
 * and drawEvent renders each block by inflating a layout into a bitmap. findEventAt searches the
 * eventColumns filled during drawing, so taps resolve against the last drawn layout. Taps on a
 * block go to the AppointmentListener, and horizontal flings move the provider's selected date by
 * one day.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.providers.CalendarInstanceProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPane extends View implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    public static String TAG = "CalendarPane";
    LayoutInflater inflater;
    List<Appointment> appointments = new ArrayList<>();
    Paint paint = new Paint();
    private Paint accentPaint = new Paint();

    /**
     * Smallest pixel height a block is rendered at; toEventBlock's computed bottom is left as is,
     * so hit testing still uses the unclamped height.
     */
    int minBlockHeight = 50;
    private GestureDetectorCompat gestureDetector;
    /**
     * Pixels kept free at the right edge before the remaining width is split among blocks that
     * overlap.
     */
    final int gutterWidth = 8;
    /**
     * Groups of blocks rebuilt by layoutColumns on each draw; blocks in one group share the width,
     * and findEventAt reads the same lists for hit testing.
     */
    List<List<EventBlock>> eventColumns = new ArrayList<>();

    CalendarFragment.AppointmentListener calendarEventsHandler;

    public CalendarFragment.AppointmentListener getCalendarEventsHandler() {
        return calendarEventsHandler;
    }

    public void setCalendarEventsHandler(CalendarFragment.AppointmentListener calendarEventsHandler) {
        this.calendarEventsHandler = calendarEventsHandler;
    }

    public CalendarPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    void initialize(Context context, AttributeSet attrs) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gestureDetector = new GestureDetectorCompat(context, this);
        gestureDetector.setOnDoubleTapListener(this);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.calendar_event_fill));
        accentPaint.setColor(getResources().getColor(R.color.calendar_event_accent));
        this.setOnTouchListener(touchListener);
    }

    public void setCalendarInstanceProvider(CalendarInstanceProvider calendarInstanceProvider) {
        this.calendarInstanceProvider = calendarInstanceProvider;
    }

    /**
     * Only stores the list and schedules a redraw; all block and group layout is recomputed in
     * draw.
     */
    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawHourLines(canvas, paint);
        layoutColumns();
        drawEvents(canvas, paint);
    }

    /**
     * A block joins the current group when its top is above the bottom of the block just before it
     * in list order; otherwise it starts a new group. Each block is compared only with its
     * predecessor, so list order decides grouping. Example: 9:00–10:00, 9:30–10:00, 11:00–11:30
     * give two groups, the first holding two blocks. A null or empty list leaves no groups.
     */
    void layoutColumns() {
        if (appointments != null && !appointments.isEmpty()) {
            eventColumns.clear();

            EventBlock prev = toEventBlock(appointments.get(0));
            List<EventBlock> column = new ArrayList<>();
            column.add(prev);

            eventColumns.add(column);
            for (int i = 1; i < appointments.size(); i++) {
                EventBlock current = toEventBlock(appointments.get(i));
                if (overlaps(prev, current)) {
                    column.add(current);
                } else {
                    column = new ArrayList<>();
                    column.add(current);
                    eventColumns.add(column);
                }
                prev = current;
            }
            if (!eventColumns.contains(column)){
                eventColumns.add(column);
            }
        } else {
            eventColumns.clear();
        }

    }

    boolean overlaps(EventBlock earlier, EventBlock later) {
        return later.top < earlier.bottom|| later.top < earlier.bottom;
    }

    void drawEvents(Canvas canvas, Paint paint) {
        //draw the event blocks on canvas
        if (eventColumns != null) {
            for (List<EventBlock> column : eventColumns) {
                // Width is split evenly per group. Example: view width 1088, minus the 8 px gutter
                // gives 1080; three blocks get 360 px each at lefts 0, 360 and 720.
                int width = getWidth();
                int w = width - gutterWidth;
                if (column.size() > 1) {
                    w /= column.size();
                }
                int l = 0;
                for (EventBlock eventBlock : column) {

                    eventBlock.left = l;
                    eventBlock.right = l + w;

                    drawEvent(canvas, paint, eventBlock);
                    l+= w;
                }

            }
        }

    }

    /**
     * Picks the layout by the sizeClass that toEventBlock set: 1 shows the subject, 2 adds the
     * contact address, 3 adds contact name and address. Any other value returns null.
     */
    View createEventView(EventBlock eb){
        View view = null;
        switch (eb.sizeClass){
            case 1:{
                view = createShortEventView(eb);
                break;
            }
            case 2:{
                view = createMediumEventView(eb);
                break;
            }
            case 3:{
                view = createLongEventView(eb);
                break;
            }
        }
        return view;
    }

    View createShortEventView(EventBlock eb){
        View view = inflater.inflate(R.layout.calendar_event_short, null);
        TextView subject = view.findViewById(R.id.event_subject);
        subject.setText(eb.event.getActivitySubject());

        return view;
    }

    View createMediumEventView(EventBlock eb){

        View view = inflater.inflate(R.layout.calendar_event_medium, null);
        TextView subject = view.findViewById(R.id.event_subject);
        subject.setText(eb.event.getActivitySubject());
        TextView address = view.findViewById(R.id.event_detail);
        address.setText(eb.event.getContactAddress());
        return view;
    }

    View createLongEventView(EventBlock eb){

        View view = inflater.inflate(R.layout.calendar_event_long, null);
        TextView subject = view.findViewById(R.id.event_subject);
        subject.setText(eb.event.getActivitySubject());
        TextView contact = view.findViewById(R.id.event_detail);
        contact.setText(eb.event.getContactName());
        TextView address = view.findViewById(R.id.event_address);
        address.setText(eb.event.getContactAddress());
        return view;
    }

    /**
     * Inflates a fresh view for the block, measures and lays it out at exactly the block's width
     * and height, renders it into an ARGB_4444 bitmap, and draws that bitmap at the block's
     * left/top. This happens for every block on every draw.
     */
    void drawEvent(Canvas canvas, Paint paint, EventBlock eb) {
        View view = createEventView(eb);
        int w = eb.right - eb.left;
        int h = eb.bottom - eb.top;
        if (h < minBlockHeight){
            h = minBlockHeight;
        }
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        view.layout(0,0,w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        if (bitmap == null) {
            return;
        }
        Canvas c = new Canvas(bitmap);
        view.draw(c);

        canvas.drawBitmap(bitmap, eb.left, eb.top, paint);

    }

    /**
     * Draws 48 horizontal lines, one per half hour, from x = 10 to the full width; the first sits
     * one half-hour height down, which matches the offset toEventBlock adds to every block's top.
     */
    void drawHourLines(Canvas canvas, Paint paint) {

        Paint paintli = new Paint();
        paintli.setStrokeWidth(2);
        paintli.setColor(getContext().getResources().getColor(R.color.calendar_hour_line));

        //first hour boundary, close to time of day
        int y = (int) (getResources().getDimension(R.dimen.calendar_half_hour_height));
        int x = getWidth();
        int y0 = (int) (getResources().getDimension(R.dimen.calendar_half_hour_height));
        int x0 = 10;

        for (int i = 0; i < 48; i++) {
            canvas.drawLine(x0, y, x, y0, paintli);
            y = (int) (y + getResources().getDimension(R.dimen.calendar_half_hour_height));
            y0 = (int) (y0 + getResources().getDimension(R.dimen.calendar_half_hour_height));
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this method also go to the detector in dispatchTouchEvent.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    /**
     * Looks up the block under the finger and reports its appointment; calendarEventsHandler must
     * be set before a tap can land on a block.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            Appointment appointment = findEventAt(event.getX(), event.getY());
            if (appointment != null) {
                calendarEventsHandler.onAppointmentSelected(appointment);
                return true;
            }

        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX, float distY) {
        float distYAbs = Math.abs(e2.getY() - e1.getY());
        float distXAbs = Math.abs(e2.getX() - e1.getX());
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Android calls this listener before onTouchEvent. Returning true for every non-move event
     * keeps onTouchEvent from running for them, so those events reach the detector only through
     * dispatchTouchEvent. Move events also go to the detector from here.
     */
    View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                return gestureDetector.onTouchEvent(motionEvent);
            else
                return true;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The framework dispatch still runs, but the detector's result decides whether the event
        // counts as consumed.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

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

    /**
     * With half-hour height H, one minute is H*2/60 px, and top = H + 2H*hour + minute*that rate.
     * Example, H = 60: 9:30 gives 60 + 1080 + 60 = 1200. Up to 15 minutes uses the short-event
     * height (class 1), up to 30 uses H (class 2), and longer uses duration in pixels (class 3):
     * 90 minutes gives 180 px. Right starts at the full view width until drawEvents sets it.
     */
    EventBlock toEventBlock(Appointment appointment) {
        //calculate top start pos based on event start time
        //get hours
        //find y pos based on hours
        //use minutes to find y pos adjustment

        float pixelsPerMinute = getResources().getDimension(R.dimen.calendar_half_hour_height) * 2 / 60.0f;

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(appointment.getStartTime());
        int top = (int) getResources().getDimension(R.dimen.calendar_half_hour_height);
        top += (getResources().getDimension(R.dimen.calendar_half_hour_height) * 2) * start.getTime().getHours();
        top += start.getTime().getMinutes() * pixelsPerMinute;

        long durMillis = appointment.getEndTime() - appointment.getStartTime();
        long duration = durMillis / (1000 * 60);
        int blockHeight;
        int sizeClass = 0;
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(appointment.getEndTime());
        if (duration <= 15) {
            blockHeight = (int)getResources().getDimension(R.dimen.calendar_short_event_height);
            sizeClass = 1;

        } else if (duration <= 30) {
            blockHeight = (int)getResources().getDimension(R.dimen.calendar_half_hour_height);
            sizeClass = 2;
        } else {
            blockHeight = (int) (duration * pixelsPerMinute) ;
            sizeClass = 3;
        }
        int bottom = top + blockHeight;
        int left = 0; // by default
        EventBlock eventBlock = new EventBlock(left, top, getWidth(),  bottom, appointment);
        eventBlock.sizeClass = sizeClass;
        return eventBlock;
    }


    /**
     * Tests left, right, top and bottom inclusively. The break leaves only the inner loop, so a
     * match in a later group replaces one found earlier. Returns null when nothing is hit.
     */
    Appointment findEventAt(float x, float y) {
        Appointment appoitment = null;
        for (List<EventBlock> column : eventColumns) {
            for (EventBlock eventBlock : column) {
                if (eventBlock.left <= x && eventBlock.right >= x && eventBlock.top <= y && eventBlock.bottom >= y) {
                    appoitment = eventBlock.event;
                    break;
                }
            }
        }
        return appoitment;
    }

    /**
     * Pixel rectangle of one appointment plus the size class that picks its layout; ordering
     * compares only the left edge.
     */
    private class EventBlock implements Comparable {

        @Override
        public int compareTo(Object o) {
            return this.compareStartTo((EventBlock) o);
        }

        int left, top, right, bottom;
        Appointment event;
        int sizeClass; //1, 2 , 3 - short , medium, long

        public int compareStartTo(EventBlock other ){
            if (this.left < other.left){
                return  -1;
            }else if (this.left > other.left){
                return 1;
            }
            return 0;
        }
        EventBlock(int l, int t, int r, int b, Appointment e) {
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;
            this.event = e;
        }
    }

    CalendarInstanceProvider calendarInstanceProvider;


}
