/*
 * Vehicle kinds with fixed integer codes, starting at 0 for UNKNOWN.
 */
package com.sysazo.components.positioning2.location;

/**
 * The vehicle type.<br>
 * 移動体種別のリスト
 */
public enum VehicleType {
    UNKNOWN(0),
    CAR(1),
    WALK(2),
    BICYCLE(3),
    BIKE(4);

    public final int code;

    VehicleType(int code) {
        this.code = code;
    }
}
