package com.sysazo.components.map3.render.manager.lorvano;

/**
 * 路線番号の道路データ。道路種別（attr）でパレットの装飾を引きます。
 */
public class NTLorvaNoData {

    private final String mAttr;

    public NTLorvaNoData(String attr) {
        mAttr = attr;
    }

    /**
     * @return 道路種別コード（10進の数字列）
     */
    public String getAttr() {
        return mAttr;
    }
}
