package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestResult;

/**
 * Loader of the holidays: the manager asks for the cached holidays of a request (null until they
 * have come) and queues the request (false when it was not taken).
 */
public interface INTHolidayLoader {

    NTHolidayMainRequestResult getMainCacheData(NTHolidayMainRequestParam param);

    boolean addMainRequestQueue(NTHolidayMainRequestParam param);
}
