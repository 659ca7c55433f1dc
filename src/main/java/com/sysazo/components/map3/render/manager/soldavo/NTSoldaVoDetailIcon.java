package com.sysazo.components.map3.render.manager.soldavo;

import android.text.TextUtils;

/**
 * 道路規制アイコン詳細: the icon shown instead of the type's default one for a regulation whose
 * value (height, weight or width) is the given one.
 */
public class NTSoldaVoDetailIcon {

    /** 対象の規制値 */
    private final String mRegulationValue;

    /** アイコンのリソースID */
    private final int mImageResource;

    public NTSoldaVoDetailIcon(String regulationValue, int imageResource) {
        mRegulationValue = regulationValue;
        mImageResource = imageResource;
    }

    /**
     * 道路規制がこの詳細の対象かを返す.
     *
     * @param regulation 道路規制データ
     * @return 規制値が一致する場合はtrue
     */
    public boolean isTarget(NTSoldaVoData regulation) {
        return TextUtils.equals(mRegulationValue, regulation.getRegulationValue());
    }

    public int getImageResource() {
        return mImageResource;
    }
}
