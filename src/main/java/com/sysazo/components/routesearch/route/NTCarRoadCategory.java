package com.sysazo.components.routesearch.route;

/**
 * 自動車の道路種別です。
 */
public enum NTCarRoadCategory {
    /** 未設定 */
    EMPTY(-1),
    /** 種別なし */
    NONE(0),
    /** 高速道路 */
    EXPRESS(1),
    /** 一般道路 */
    ORDINARY(2),
    /** 一般道路（未保証） */
    ORDINARY_UNWARRANTED(3),
    /** フェリー */
    FERRY(4),
    /** 未保証 */
    UNWARRANTED(5);

    private final int mValue;

    NTCarRoadCategory(int value) {
        mValue = value;
    }

    /**
     * Never returns null; a code with no matching constant gives NONE.
     */
    public static NTCarRoadCategory getName(int value) {
        for (NTCarRoadCategory category : values()) {
            if (category.mValue == value) {
                return category;
            }
        }
        return NONE;
    }

    public int getValue() {
        return mValue;
    }
}
