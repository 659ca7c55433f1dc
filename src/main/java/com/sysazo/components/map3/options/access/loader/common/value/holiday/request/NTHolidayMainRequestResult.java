/*
 * Pairs a holiday request, handed to the base result, with the holidays found for its span.
 */
package com.sysazo.components.map3.options.access.loader.common.value.holiday.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.NTHolidayMainInfo;

public class NTHolidayMainRequestResult extends NTBaseRequestResult<NTHolidayMainRequestParam> {

    private final NTHolidayMainInfo mMainInfo;

    public NTHolidayMainRequestResult(NTHolidayMainRequestParam requestParam, NTHolidayMainInfo mainInfo) {
        super(requestParam);
        // Not checked: a null from NTHolidayMainInfo.create, made when the answer holds no list,
        // comes back from getMainInfo.
        mMainInfo = mainInfo;
    }

    public NTHolidayMainInfo getMainInfo() {
        return mMainInfo;
    }
}
