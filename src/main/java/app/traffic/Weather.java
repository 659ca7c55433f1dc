/*
 * Weather states coded 0, then from 1 rising by 3 up to 13.
 */
package app.traffic;

public enum Weather {
    NONE(0),
    SUNNY(1),
    CLOUDY(4),
    RAINY(7),
    RAINY_OR_SNOWY(10),
    SNOWY(13);

    public final int code;

    Weather(int code) {
        this.code = code;
    }
}
