package com.sysazo.components.routesearch.search;

/**
 * 車種のサイズコード<br>
 * <br>
 * 0: 未設定<br>
 * 1: 普通車<br>
 * 2: 中型車<br>
 * 3: 特殊車<br>
 * 4: 大型車<br>
 * 5: 普通貨物<br>
 * 6: 中型貨物<br>
 * 7: 特殊貨物<br>
 * 8: 大型貨物<br>
 * 9: 大型特殊<br>
 * 10: 小型特殊<br>
 * 11: 軽自動車<br>
 * 13: 準中型車<br>
 * 14: 準中型貨物<br>
 * 20: 原付き自転車<br>
 * 21: 小型自動二輪<br>
 * 22: 普通自動二輪<br>
 * 23: 大型自動二輪<br>
 * <br>
 */
public enum VehicleSizeType implements NTRouteSection.CodeValue {
    /**
     * Codes are not contiguous: 12 and 15 to 19 have no constant. getValue returns the code
     * itself, which joinEnumValues sends unchanged.
     */
    UNDEF(0),
    STANDARD(1),
    MIDDLE(2),
    SPECIAL(3),
    LARGE(4),
    STANDARD_TRUCK(5),
    MIDDLE_TRUCK(6),
    SPECIAL_TRUCK(7),
    LARGE_TRUCK(8),
    LARGE_SPECIAL(9),
    SMALL_SPECIAL(10),
    LIGHT(11),
    SEMIMIDDLE(13),
    SEMIMIDDLE_TRUCK(14),
    MOTORIZED_BICYCLE(20),
    SMALL_BIKE(21),
    STANDARD_BIKE(22),
    LARGE_BIKE(23);

    public final int value;

    private VehicleSizeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
