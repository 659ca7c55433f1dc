/*
 * Answer to one addition-tile image request: the base keeps the param that was asked, and this
 * adds the main info with the tile image, which is itself null when the tile has none.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;

public class NTAdditionTileMainRequestResult extends NTBaseRequestResult<NTAdditionTileMainRequestParam> {

    private final NTAdditionTileMainInfo mMainInfo;

    public NTAdditionTileMainRequestResult(NTAdditionTileMainRequestParam requestParam, NTAdditionTileMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTAdditionTileMainInfo getMainInfo() {
        return mMainInfo;
    }
}
