/*
 * Answers whether a date falls on one of the stored holidays. It always answers false while the
 * layer is disabled.
 */
package app.render2;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.calender.type.NTHolidayData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class HolidayLayer extends AbstractHandler {
    public boolean enabled;
    /**
     * This must be non-null whenever enabled is true, because isHoliday iterates it without a
     * check.
     */
    public ArrayList<NTHolidayData> holidays;

    @Override
    public final void onInit() {
    }

    public final synchronized boolean isHoliday(Date date) {
        if (!this.enabled) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar calendar2 = Calendar.getInstance();
        // clear() resets every field, including the time of day, so only the year, month and day
        // set next remain. For example, 15:30 on some day becomes 00:00:00.000 of that day in the
        // default time zone.
        calendar2.clear();
        calendar2.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date time = calendar2.getTime();
        boolean found = false;
        Iterator<NTHolidayData> it = this.holidays.iterator();
        while (it.hasNext()) {
            // Matching requires exact millisecond equality, so a holiday's date must also fall at
            // local midnight to be found. The loop continues after a match, but found stays true.
            if (time.getTime() == it.next().getDate().getTime()) {
                found = true;
            }
        }
        return found;
    }

    public HolidayLayer(NTMapGLContext context) {
        super(context);
    }
}
