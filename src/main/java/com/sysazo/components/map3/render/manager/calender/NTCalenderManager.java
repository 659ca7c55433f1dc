/*
 * Loads public-holiday data for the calendar layer lazily from camera updates. init looks up the
 * HolidayLayer among the map context's handlers and must run before updateCamera, which locks on
 * it. On each camera update, until main holiday info is held, the manager asks the loader's cache
 * for the window from 11 months before to 11 months after today. On a miss it queues a request and
 * tries again on the next update. On a hit it converts the entries, copies them into the layer,
 * enables it and invalidates the view.
 */
package com.sysazo.components.map3.render.manager.calender;

import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.NTHolidayMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.parse.NTHolidayParseData;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.calender.type.NTHolidayData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.map.Environment;

import render.gl.RenderContext;

import app.render2.HolidayLayer;

public class NTCalenderManager extends NTAbstractGLManager {
    /**
     * Month offsets for the request window passed to getDiffMonthDate.
     */
    private static final int DATE_MONTH_AGO = -11;
    private static final int DATE_MONTH_LATER = 11;

    private final INTHolidayLoader mHolidayLoader;
    private HolidayLayer mCalenderHandler;
    private List<NTHolidayData> mHolidayList;
    private NTHolidayMainInfo mHolidayMainInfo;

    public NTCalenderManager(NTMapGLContext context, INTHolidayLoader holidayLoader) {
        super(context);
        mHolidayLoader = holidayLoader;
        mHolidayList = new ArrayList<NTHolidayData>();
        mHolidayMainInfo = null;
    }

    private void fetchHolidayIfNeeded() {
        // Once main info is set, even from a result with no usable holidays, no further request is
        // made.
        if (mHolidayMainInfo != null) {
            return;
        }
        NTHolidayMainRequestParam param = new NTHolidayMainRequestParam(getDiffMonthDate(DATE_MONTH_AGO), getDiffMonthDate(DATE_MONTH_LATER));

        NTHolidayMainRequestResult cacheData = mHolidayLoader.getMainCacheData(param);
        if (cacheData != null) {
            mHolidayList.clear();
            mHolidayMainInfo = cacheData.getMainInfo();

            for (NTHolidayParseData data : mHolidayMainInfo.getHolidayList()) {
                Date date = data.getDate();

                // Entries without a date are skipped and not added to the list.
                if (date == null) {
                    continue;
                }

                NTHolidayData.Builder builder = NTHolidayData.builder(date, data.getHolidayName());
                mHolidayList.add(builder.build());
            }

            // With no dated holidays the layer is left unchanged and not enabled, yet invalidate
            // still runs.
            if (!mHolidayList.isEmpty()) {
                // 描画側の祝日データを差し替えて更新済みにする
                synchronized (mCalenderHandler) {
                    mCalenderHandler.holidays.clear();
                    mCalenderHandler.holidays.addAll(mHolidayList);
                    mCalenderHandler.enabled = true;
                }
            }
            invalidate();
        } else {
            mHolidayLoader.addMainRequestQueue(param);
        }
    }

    private Date getDiffMonthDate(int diffMonth) {
        Calendar currentDate = Calendar.getInstance();
        Calendar calenderDate = Calendar.getInstance();
        // clear zeroes every field, so the result is local midnight on today's day. Calendar.add
        // then moves the month, and when the day does not exist, such as the 31st shifted into a
        // 30-day month, it uses that month's last day.
        calenderDate.clear();
        calenderDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        calenderDate.add(Calendar.MONTH, diffMonth);

        return calenderDate.getTime();
    }

    @Override
    public void init() {
        mCalenderHandler = (HolidayLayer) mMapGLContext.handlers.get(NTMapGLContext.HOLIDAY_LAYER_KEY);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void updateCamera(RenderContext glContext, Environment environment) {
        fetchHolidayIfNeeded();
    }

}
