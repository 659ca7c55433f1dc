/*
 * Maps 96 slot indices, -48 through 47, to signed millisecond offsets from the current time. Slots
 * -48 to 12 step by five minutes, so BEFORE_240_MIN is -48 × 5 min. Slots 13 to 47 step by one
 * hour, from 2 to 36 hours. Because the step changes at slot 13, a time must be read from
 * offsetMillis rather than computed from slotIndex.
 */
package app.traffic;

public enum TimeOffset {
    /**
     * Written in hours but equal to -240 minutes, or -14,400,000 ms, the most negative offset.
     */
    BEFORE_240_MIN(-48, -4 * 60 * 60 * 1000),
    BEFORE_235_MIN(-47, -235 * 60 * 1000),
    BEFORE_230_MIN(-46, -230 * 60 * 1000),
    BEFORE_225_MIN(-45, -225 * 60 * 1000),
    BEFORE_220_MIN(-44, -220 * 60 * 1000),
    BEFORE_215_MIN(-43, -215 * 60 * 1000),
    BEFORE_210_MIN(-42, -210 * 60 * 1000),
    BEFORE_205_MIN(-41, -205 * 60 * 1000),
    BEFORE_200_MIN(-40, -200 * 60 * 1000),
    BEFORE_195_MIN(-39, -195 * 60 * 1000),
    BEFORE_190_MIN(-38, -190 * 60 * 1000),
    BEFORE_185_MIN(-37, -185 * 60 * 1000),
    BEFORE_180_MIN(-36, -180 * 60 * 1000),
    BEFORE_175_MIN(-35, -175 * 60 * 1000),
    BEFORE_170_MIN(-34, -170 * 60 * 1000),
    BEFORE_165_MIN(-33, -165 * 60 * 1000),
    BEFORE_160_MIN(-32, -160 * 60 * 1000),
    BEFORE_155_MIN(-31, -155 * 60 * 1000),
    BEFORE_150_MIN(-30, -150 * 60 * 1000),
    BEFORE_145_MIN(-29, -145 * 60 * 1000),
    BEFORE_140_MIN(-28, -140 * 60 * 1000),
    BEFORE_135_MIN(-27, -135 * 60 * 1000),
    BEFORE_130_MIN(-26, -130 * 60 * 1000),
    BEFORE_125_MIN(-25, -125 * 60 * 1000),
    BEFORE_120_MIN(-24, -120 * 60 * 1000),
    BEFORE_115_MIN(-23, -115 * 60 * 1000),
    BEFORE_110_MIN(-22, -110 * 60 * 1000),
    BEFORE_105_MIN(-21, -105 * 60 * 1000),
    BEFORE_100_MIN(-20, -100 * 60 * 1000),
    BEFORE_95_MIN(-19,  -95 * 60 * 1000),
    BEFORE_90_MIN(-18,  -90 * 60 * 1000),
    BEFORE_85_MIN(-17,  -85 * 60 * 1000),
    BEFORE_80_MIN(-16,  -80 * 60 * 1000),
    BEFORE_75_MIN(-15,  -75 * 60 * 1000),
    BEFORE_70_MIN(-14,  -70 * 60 * 1000),
    BEFORE_65_MIN(-13,  -65 * 60 * 1000),
    BEFORE_60_MIN(-12,  -60 * 60 * 1000),
    BEFORE_55_MIN(-11,  -55 * 60 * 1000),
    BEFORE_50_MIN(-10,  -50 * 60 * 1000),
    BEFORE_45_MIN(-9,	-45 * 60 * 1000),
    BEFORE_40_MIN(-8,	-40 * 60 * 1000),
    BEFORE_35_MIN(-7,	-35 * 60 * 1000),
    BEFORE_30_MIN(-6,	-30 * 60 * 1000),
    BEFORE_25_MIN(-5,	-25 * 60 * 1000),
    BEFORE_20_MIN(-4,	-20 * 60 * 1000),
    BEFORE_15_MIN(-3,	-15 * 60 * 1000),
    BEFORE_10_MIN(-2,	-10 * 60 * 1000),
    BEFORE_5_MIN(-1,			-5 * 60 * 1000),
    /**
     * Slot 0 is the only zero offset and separates the past slots from the future ones.
     */
    CURRENT_TIME(0,  0),
    AFTER_5_MIN(1,	     5 * 60 * 1000),
    AFTER_10_MIN(2,	    10 * 60 * 1000),
    AFTER_15_MIN(3,	    15 * 60 * 1000),
    AFTER_20_MIN(4,	    20 * 60 * 1000),
    AFTER_25_MIN(5,	    25 * 60 * 1000),
    AFTER_30_MIN(6,	    30 * 60 * 1000),
    AFTER_35_MIN(7,	    35 * 60 * 1000),
    AFTER_40_MIN(8,	    40 * 60 * 1000),
    AFTER_45_MIN(9,	    45 * 60 * 1000),
    AFTER_50_MIN(10,	50 * 60 * 1000),
    AFTER_55_MIN(11,	55 * 60 * 1000),
    /**
     * Last five-minute slot: 12 × 5 min = 60 min = 3,600,000 ms; slots 1 to 12 match the
     * ForecastRange.FORECAST_SHORT bounds.
     */
    AFTER_60_MIN(12,	60 * 60 * 1000),
    /**
     * The step switches to hours here: at five-minute spacing slot 13 would be 65 min, but its
     * offset is 2 h, or 7,200,000 ms.
     */
    AFTER_2_HOUR(13,	2 * 60 * 60 * 1000),
    AFTER_3_HOUR(14,	3 * 60 * 60 * 1000),
    AFTER_4_HOUR(15,	4 * 60 * 60 * 1000),
    AFTER_5_HOUR(16,	5 * 60 * 60 * 1000),
    AFTER_6_HOUR(17,	6 * 60 * 60 * 1000),
    AFTER_7_HOUR(18,	7 * 60 * 60 * 1000),
    AFTER_8_HOUR(19,	8 * 60 * 60 * 1000),
    AFTER_9_HOUR(20,	9 * 60 * 60 * 1000),
    AFTER_10_HOUR(21,  10 * 60 * 60 * 1000),
    AFTER_11_HOUR(22,  11 * 60 * 60 * 1000),
    AFTER_12_HOUR(23,  12 * 60 * 60 * 1000),
    AFTER_13_HOUR(24,  13 * 60 * 60 * 1000),
    AFTER_14_HOUR(25,  14 * 60 * 60 * 1000),
    AFTER_15_HOUR(26,  15 * 60 * 60 * 1000),
    AFTER_16_HOUR(27,  16 * 60 * 60 * 1000),
    AFTER_17_HOUR(28,  17 * 60 * 60 * 1000),
    AFTER_18_HOUR(29,  18 * 60 * 60 * 1000),
    AFTER_19_HOUR(30,  19 * 60 * 60 * 1000),
    AFTER_20_HOUR(31,  20 * 60 * 60 * 1000),
    AFTER_21_HOUR(32,  21 * 60 * 60 * 1000),
    AFTER_22_HOUR(33,  22 * 60 * 60 * 1000),
    AFTER_23_HOUR(34,  23 * 60 * 60 * 1000),
    AFTER_24_HOUR(35,  24 * 60 * 60 * 1000),
    AFTER_25_HOUR(36,  25 * 60 * 60 * 1000),
    AFTER_26_HOUR(37,  26 * 60 * 60 * 1000),
    AFTER_27_HOUR(38,  27 * 60 * 60 * 1000),
    AFTER_28_HOUR(39,  28 * 60 * 60 * 1000),
    AFTER_29_HOUR(40,  29 * 60 * 60 * 1000),
    AFTER_30_HOUR(41,  30 * 60 * 60 * 1000),
    AFTER_31_HOUR(42,  31 * 60 * 60 * 1000),
    AFTER_32_HOUR(43,  32 * 60 * 60 * 1000),
    AFTER_33_HOUR(44,  33 * 60 * 60 * 1000),
    AFTER_34_HOUR(45,  34 * 60 * 60 * 1000),
    AFTER_35_HOUR(46,  35 * 60 * 60 * 1000),
    /**
     * Largest offset is 36 × 3,600,000 = 129,600,000 ms, well inside int range, so the int field
     * holds every value.
     */
    AFTER_36_HOUR(47,  36 * 60 * 60 * 1000);

    /**
     * Runs from -48 to 47 with adjacent constants differing by exactly one, so slotIndex + 48
     * equals ordinal().
     */
    public final int slotIndex;
    /**
     * Signed milliseconds relative to the current time, negative for past slots and positive for
     * future ones.
     */
    public final int offsetMillis;

    TimeOffset(int slot, int ms) {
        this.slotIndex = slot;
        this.offsetMillis = ms;
    }
}
