package navicore;

/** Format of the guide images the guidance requests; NaviServiceBase maps it by ordinal. */
public enum MapImageFormat {
    BMP,
    WEBP
}
