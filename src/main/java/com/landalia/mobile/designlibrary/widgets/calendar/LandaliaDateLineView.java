/*
 * Shows a header with month and year above a row of day cells, one per entry in days, starting on
 * the weekday given by startDayOfWeek. The constructor inflates the layout, computes the current
 * row, creates the cells once and fills them; later week steps rebuild days and rewrite the same
 * cells through updateDayViews. Each cell keeps its Calendar as a tag. Its GestureTouchListener
 * turns a tap into setSelectedDate on the provider plus a highlight, and a horizontal fling into
 * showNextWeek or showPreviousWeek. The provider is still null while the constructor fills the
 * cells, so no day is highlighted until a tap or setHeaderDate.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.providers.CalendarInstanceProvider;
import com.landalia.mobile.designlibrary.widgets.LandaliaHeaderView;
import com.landalia.mobile.designlibrary.widgets.calendar.constants.CalendarConstants;
import com.landalia.mobile.designlibrary.widgets.calendar.constants.WeekdayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LandaliaDateLineView extends LinearLayout {
    public static String TAG = "LandaliaDateLineView";
    public LandaliaHeaderView headerView;
    CalendarInstanceProvider calendarProvider;
    private final Context context;
    /**
     * Read through getStartDayOfWeek by loadDays, which runs once from the constructor; the setter
     * does not rebuild a row already built.
     */
    public String startDayOfWeek = "sunday";
    private LayoutInflater inflater;
    private LinearLayout dayContainer;
    private List<Calendar> days;
    private final LayoutParams dayParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private boolean weekLocked;

    public LandaliaDateLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initialize();
    }

    public void setCalendarInstanceProvider(CalendarInstanceProvider calendarInstanceProvider) {
        this.calendarProvider = calendarInstanceProvider;
    }

    /**
     * The MMMM pattern yields the full month name in the default locale, so the title is that
     * name, a comma and the year of the given date.
     */
    private void setToolbarText(Calendar date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
        String monthName = simpleDateFormat.format(date.getTime());
        headerView.setTitle(monthName + ", " + date.get(Calendar.YEAR));

    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_landalia_date_line, null);
        addView(view);
        headerView = (LandaliaHeaderView) findViewById(R.id.header_view);
        headerView.setBackArrowEnabled(true);
        headerView = (LandaliaHeaderView) view.findViewById(R.id.header_view);
        headerView.setBackArrowEnabled(true);
        dayContainer = (LinearLayout) view.findViewById(R.id.day_container);
    }

    /**
     * Pairs days with the container's children by index, so days must not hold more entries than
     * there are cells; createDayViews makes VISIBLE_DAY_COUNT cells, and each week step rebuilds
     * days to that size.
     */
    private void updateDayViews() {
        int dayCount = 0;
        for (Calendar day : days) {
            RelativeLayout dayView = (RelativeLayout) dayContainer.getChildAt(dayCount);

            int number = day.get(Calendar.DAY_OF_MONTH);
            // The selected day gets the highlight and loses the today marker even when it is
            // today; any other day clears the highlight and shows the marker only if it is today.
            if (isSelectedDay(day)) {
                dayView.findViewById(R.id.day_number).setBackground(context.getDrawable(R.drawable.selected_day_background));
                dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            } else {
                dayView.findViewById(R.id.day_number).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                if (isToday(day)) {
                    dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, R.color.today_indicator));
                } else {
                    dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                }
            }
            Log.d(LandaliaDateLineView.TAG + "", "day" + String.valueOf(number));
            ((TextView) dayView.findViewById(R.id.day_name)).setText(WeekdayFormatter.getShortWeekday(day.get(Calendar.DAY_OF_WEEK)));
            ((TextView) dayView.findViewById(R.id.day_number)).setText(String.valueOf(number));
            // Re-tagging keeps the tag in step with the shown date, because taps and
            // setDateAsSelected read the date from the tag rather than from days.
            dayView.setTag(day);
            ++dayCount;
        }
    }

    private boolean isSelectedDay(Calendar day) {
        // Returns false when there is no provider or no selected date, as during construction;
        // only day, month and year are compared.
        if (calendarProvider != null && calendarProvider.getSelectedDate() != null) {
            if (day.get(Calendar.DAY_OF_MONTH) == calendarProvider.getSelectedDate().get(Calendar.DAY_OF_MONTH)) {
                if (day.get(Calendar.MONTH) == calendarProvider.getSelectedDate().get(Calendar.MONTH)) {
                    if (day.get(Calendar.YEAR) == calendarProvider.getSelectedDate().get(Calendar.YEAR)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isToday(Calendar day) {
        Calendar today = Calendar.getInstance();
        if (day.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            if (day.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadDays() {
        days = new ArrayList<Calendar>();
        Calendar today = Calendar.getInstance();
        final int start = getStartDayOfWeek();
        // Difference between today's weekday and the start weekday as Calendar numbers; for a
        // Wednesday (4) with a Sunday start (1) it is 3, so the row begins three days back, on
        // Sunday.
        int todayAdjusted = today.get(Calendar.DAY_OF_WEEK) - start;
        for (int i = 0; i < CalendarConstants.VISIBLE_DAY_COUNT; ++i) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -todayAdjusted);
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);
        }
    }

    /**
     * By this point prepareNextWeek has already moved the last Calendar forward by 7 minus
     * VISIBLE_DAY_COUNT days in place, and here it moves one more day. With a count of 5 and a
     * Monday-to-Friday row, Friday becomes Sunday and then Monday, so the new row starts seven
     * days after the old first day.
     */
    private void buildNextWeek() {
        List<Calendar> newDays = days;
        Calendar lastWeekday = newDays.get(newDays.size() - 1);
        lastWeekday.add(Calendar.DAY_OF_MONTH, 1);
        this.days = new ArrayList<>();

        for (int i = 0; i < CalendarConstants.VISIBLE_DAY_COUNT; i++) {
            Calendar day = Calendar.getInstance();
            // Only the date is copied onto a fresh instance, so each new day keeps the current
            // time of day and shares no object with lastWeekday.
            day.set(lastWeekday.get(Calendar.YEAR), lastWeekday.get(Calendar.MONTH), lastWeekday.get(Calendar.DAY_OF_MONTH));
            day.add(Calendar.DAY_OF_MONTH, i);

            this.days.add(day);
        }
    }

    /**
     * Mirrors buildNextWeek: preparePreviousWeek moved the first day back by 7 minus
     * VISIBLE_DAY_COUNT, and this moves it back by the count itself, so the new first day is
     * exactly seven days before the old one.
     */
    private void buildPreviousWeek() {
        List<Calendar> newDays = days;
        Calendar firstWeekday = newDays.get(0);
        firstWeekday.add(Calendar.DAY_OF_MONTH, -CalendarConstants.VISIBLE_DAY_COUNT);
        this.days = new ArrayList<>();

        for (int i = 0; i < CalendarConstants.VISIBLE_DAY_COUNT; i++) {
            Calendar day = Calendar.getInstance();
            day.set(firstWeekday.get(Calendar.YEAR), firstWeekday.get(Calendar.MONTH), firstWeekday.get(Calendar.DAY_OF_MONTH));
            day.add(Calendar.DAY_OF_MONTH, i);
            this.days.add(day);
        }
    }

    private void createDayViews() {
        dayContainer.removeAllViews();
        for (int i = 0; i < CalendarConstants.VISIBLE_DAY_COUNT; ++i) {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_date_line_day, null);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            // Each cell gets its own listener, with the week hooks overridden to step the row; the
            // base class leaves them empty.
            view.setOnTouchListener(new GestureTouchListener(context) {
                @Override
                public void onPreviousWeek() {
                    showPreviousWeek();
                }

                @Override
                public void onNextWeek() {
                    showNextWeek();
                }
            });
            // Falls back to today when days is empty, so every cell carries a Calendar tag for
            // setDateAsSelected to read.
            if (days != null && days.size() > 0) {
                view.setTag(days.get(i));
            } else {
                view.setTag(Calendar.getInstance());
            }
            dayContainer.addView(view, params);
        }

    }

    /**
     * Both prepare and build must run to make the full seven-day step, and updateDayViews must
     * follow so the cells carry the new dates before the header reads days.get(0).
     */
    void showPreviousWeek() {
        preparePreviousWeek();

        buildPreviousWeek();
        updateDayViews();

        if (days != null && days.size() > 0) {
            setToolbarText(days.get(0));
        }
        invalidate();


    }

    void showNextWeek() {
        prepareNextWeek();

        buildNextWeek();
        updateDayViews();
        if (days != null && days.size() > 0) {
            setToolbarText(days.get(0));
        }
        invalidate();


    }

    private void setDateAsSelected(View dayView) {
        setDateAsSelected((Calendar) dayView.getTag());
    }

    /**
     * Checks day, month and year to see whether the date is already in the row. If it is not, the
     * row takes one week step: forward when the date compares later than the first shown day (full
     * time included), backward otherwise. A date further away stays outside the row, so no cell is
     * highlighted while the header still shows its month.
     */
    public void setHeaderDate(Calendar calendar) {
        boolean inSelectedWeek = false;
        for (Calendar cal : days) {
            if (cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                if (cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                    if (cal.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                        inSelectedWeek = true;
                        break;
                    }
                }
            }
        }
        if (!inSelectedWeek) {
            if (calendar.compareTo(days.get(0)) > 0) {
                showNextWeek();
            } else {
                showPreviousWeek();
            }
        }
        setDateAsSelected(calendar);

    }

    /**
     * The cell whose tag matches on year, month and day gets the highlight and, if it is today,
     * loses the today marker. Every other cell is cleared and gets the marker back when it is
     * today. The header follows the given date.
     */
    private void setDateAsSelected(Calendar date) {
        for (int i = 0; i < dayContainer.getChildCount(); i++) {
            View dayView = dayContainer.getChildAt(i);
            Calendar day = (Calendar) dayView.getTag();
            if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
                if (day.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
                    if (day.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                        dayView.findViewById(R.id.day_number).setBackground(context.getDrawable(R.drawable.selected_day_background));
                        if (isToday(day)) {
                            dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        }
                    } else {
                        dayView.findViewById(R.id.day_number).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                        if (isToday(day)) {
                            dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, R.color.today_indicator));
                        }
                    }
                } else {
                    dayView.findViewById(R.id.day_number).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    if (isToday(day)) {
                        dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, R.color.today_indicator));
                    }
                }
            } else {
                dayView.findViewById(R.id.day_number).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                if (isToday(day)) {
                    dayView.findViewById(R.id.today_indicator).setBackgroundColor(ContextCompat.getColor(context, R.color.today_indicator));
                }
            }
        }
        setToolbarText(date);

    }

    class GestureTouchListener implements OnTouchListener {
        private final GestureDetector gestureDetector;

        public GestureTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new SwipeListener());
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // SwipeListener.onDown returns true, so the detector reports ACTION_DOWN as handled
            // and the cell keeps receiving the gesture; a recognised fling also returns true here,
            // which skips the tap handling below.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            // A release that was not a fling counts as a tap: the tag's date goes to the provider,
            // which must already be set, and the cells are highlighted to match.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.d(LandaliaDateLineView.TAG, "onTouchEvent" + v.getTag());
                calendarProvider.setSelectedDate((Calendar) v.getTag());
                setDateAsSelected(v);
            }
            return false;
        }

        public void onPreviousWeek() {
        }


        public void onNextWeek() {
        }

        private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Any failure while reading the two events is printed, and the fling is reported
                // as not handled.
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        // Horizontal movement must dominate and exceed 100 pixels at above 100
                        // pixels per second; a rightward fling (positive diffX) goes back a week
                        // and a leftward one goes forward.
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                            if (diffX > 0) {
                                onPreviousWeek();
                            } else {
                                onNextWeek();
                            }
                            result = true;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }
        }
    }

    private void initialize() {
        loadDays();
        createDayViews();
        updateDayViews();
        setToolbarText(Calendar.getInstance());
    }

    private void prepareNextWeek() {

        // Mutates the last Calendar of days in place, and buildNextWeek continues from the moved
        // value, so the two must run as a pair; while weekLocked is false this padding makes the
        // jump a full seven days.
        Calendar lastDayofWeek = days.get(days.size() - 1);
        if (!weekLocked) {
            lastDayofWeek.add(Calendar.DAY_OF_WEEK, 7 - CalendarConstants.VISIBLE_DAY_COUNT);
        }

    }

    private void preparePreviousWeek() {
        Calendar firstDayofWeek = days.get(0);
        if (!weekLocked) {
            firstDayofWeek.add(Calendar.DAY_OF_WEEK, -(7 - CalendarConstants.VISIBLE_DAY_COUNT));
        }
    }

    /**
     * Maps the name, ignoring case, to Calendar's weekday numbers, Monday 2 through Saturday 7;
     * sunday and any unrecognised text give 1, Sunday.
     */
    public int getStartDayOfWeek() {
        if(startDayOfWeek.equalsIgnoreCase("monday")) {
            return 2;
        } else if(startDayOfWeek.equalsIgnoreCase("tuesday")){
            return 3;
        } else if(startDayOfWeek.equalsIgnoreCase("wednesday")){
            return 4;
        } else if(startDayOfWeek.equalsIgnoreCase("thursday")){
            return 5;
        } else if(startDayOfWeek.equalsIgnoreCase("friday")){
            return 6;
        } else if(startDayOfWeek.equalsIgnoreCase("saturday")){
            return 7;
        } else {
            return 1;
        }
    }

    public void setStartDayOfWeek(String startDayOfWeek) {
        this.startDayOfWeek = startDayOfWeek;
    }
}
