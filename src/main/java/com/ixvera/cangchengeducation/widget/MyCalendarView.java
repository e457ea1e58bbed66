/*
 * Builds a weekday header row and a seven-column grid below it, both in code, and keeps a single
 * selection among the adapter's rows. setSelect fills the grid from DateUtils for the month of a
 * Calendar and marks one day; a tap moves the mark and reports the tapped date. setData and
 * setSelect never call the listener; only taps do.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.adapter.CalendarAdapter;
import com.ixvera.cangchengeducation.bean.CalendarData;
import com.ixvera.cangchengeducation.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * A month grid under a Sunday-first weekday row. A tap on a day selects it and hands its date, as
 * DateUtils.dateToStrLong writes it, to the SelectDayListener.
 */
public class MyCalendarView extends LinearLayout {
    private final CalendarAdapter adapter = new CalendarAdapter();
    private SelectDayListener selectDayListener;

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (char day : "日一二三四五六".toCharArray()) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(day));
            tv.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each of the seven labels an equal share, which lines
            // them up with the grid columns.
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 7));
        rv.setAdapter(adapter);
        addView(rv);
        adapter.setOnItemClickListener((a, view, position) -> {
            CalendarData data = adapter.getItem(position);
            // Cells with no date, such as the blanks before the 1st, cannot be selected.
            if (data.getDate() == null) return;
            for (CalendarData d : adapter.getData()) {
                // Compares by reference, so exactly the tapped row is marked even if two rows hold
                // equal values.
                d.setSelect(d == data);
            }
            adapter.notifyDataSetChanged();
            if (selectDayListener != null) selectDayListener.selectDay(DateUtils.dateToStrLong(data.getDate()));
        });
    }

    /**
     * Shows the month of the given day, with that day selected.
     */
    public void setSelect(Calendar calendar) {
        // Calendar.MONTH counts from 0, so 20 March 2024 asks for year 2024 and month 3, then
        // marks the row whose day text is "20".
        List<CalendarData> list = DateUtils.getSupportBeginDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        for (CalendarData d : list) {
            d.setSelect(d.getDayOfMonth().equals(day));
        }
        setData(list);
    }

    public void setData(List<CalendarData> list) {
        adapter.setNewInstance(list);
    }

    public void setCalendarIcon(int drawableRes) {
        adapter.calendarIcon = drawableRes;
        adapter.notifyDataSetChanged();
    }

    public void setSelectDayListener(SelectDayListener selectDayListener) {
        this.selectDayListener = selectDayListener;
    }

    public interface SelectDayListener {
        void selectDay(String day);
    }
}
