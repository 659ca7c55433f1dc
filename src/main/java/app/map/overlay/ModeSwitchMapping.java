/*
 * Table with one int slot per InfoCategory constant; positions 0 through 8 are set to 1 through 9,
 * and any further positions stay 0.
 */
package app.map.overlay;

import app.traffic.InfoCategory;

public final class ModeSwitchMapping {

    public static final int[] $EnumSwitchMapping$0 = new int[InfoCategory.values().length];

    static {
        // InfoCategory needs at least nine constants, or this static initializer fails with an
        // index error.
        $EnumSwitchMapping$0[0] = 1;
        $EnumSwitchMapping$0[1] = 2;
        $EnumSwitchMapping$0[2] = 3;
        $EnumSwitchMapping$0[3] = 4;
        $EnumSwitchMapping$0[4] = 5;
        $EnumSwitchMapping$0[5] = 6;
        $EnumSwitchMapping$0[6] = 7;
        $EnumSwitchMapping$0[7] = 8;
        $EnumSwitchMapping$0[8] = 9;
    }
}
