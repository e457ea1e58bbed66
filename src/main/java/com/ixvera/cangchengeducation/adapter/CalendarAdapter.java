/*
 * Draws one calendar day per cell, showing the day number, or for a selected day the icon in its
 * place.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CalendarData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalendarAdapter extends BaseQuickAdapter<CalendarData, BaseViewHolder> {

    /**
     * Icon used for every selected day; it is public and nothing refreshes on change, so a new
     * value shows only on rows bound afterwards.
     */
    public int calendarIcon = R.drawable.icon_select_calendar;

    public CalendarAdapter() {
        super(R.layout.item_calendar);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CalendarData calendarData) {
        baseViewHolder.setText(R.id.tv_day,calendarData.getDayOfMonth());
        if (calendarData.isSelect()){
            // setGone with false shows the view, so a selected day shows the icon and hides its
            // number, and both branches reset recycled cells.
            baseViewHolder.setGone(R.id.iv_calendar_select,false);
            baseViewHolder.setGone(R.id.tv_day,true);
        }else {
            baseViewHolder.setGone(R.id.iv_calendar_select,true);
            baseViewHolder.setGone(R.id.tv_day,false);
        }
        baseViewHolder.setImageResource(R.id.iv_calendar_select,calendarIcon);
    }
}
