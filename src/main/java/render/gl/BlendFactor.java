package render.gl;

/**
 * Source and destination factors of the blend function (GlEnumConverter gives their GL values).
 */
public enum BlendFactor {
    ZERO,
    ONE,
    SRC_COLOR,
    DST_COLOR,
    SRC_ALPHA,
    ONE_MINUS_SRC_ALPHA,
    DST_ALPHA,
    ONE_MINUS_DST_ALPHA,
    ONE_MINUS_SRC_COLOR,
    ONE_MINUS_DST_COLOR
}
