/*
 * Names a span of days to fetch holidays for. The two dates decide equality and the hash, so equal
 * spans share one entry in a hash-based map.
 */
package com.sysazo.components.map3.options.access.loader.common.value.holiday.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Date;

/**
 * Holiday request: the holidays from one day to another.
 */
public class NTHolidayMainRequestParam extends NTBaseRequestParams {

    private final Date mFromDate;
    private final Date mToDate;

    public NTHolidayMainRequestParam(Date fromDate, Date toDate) {
        mFromDate = fromDate;
        mToDate = toDate;
    }

    public Date getFromDate() {
        return mFromDate;
    }

    public Date getToDate() {
        return mToDate;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTHolidayMainRequestParam)) {
            return false;
        }
        NTHolidayMainRequestParam other = (NTHolidayMainRequestParam) object;
        // Date.equals compares milliseconds, so 1 Jan at 00:00 and 1 Jan at 09:00 count as
        // different requests even though they name the same day.
        return java.util.Objects.equals(mFromDate, other.mFromDate) && java.util.Objects.equals(mToDate, other.mToDate);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mFromDate, mToDate);
    }
}
