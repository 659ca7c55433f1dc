/*
 * Maps blend enums to GLES 3.0 integer constants; a value with no case leaves the switch and
 * raises NoWhenBranchMatchedException, and a null argument makes the switch throw
 * NullPointerException.
 */
package render.gl;

import android.opengl.GLES30;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class GlEnumConverter {

    /**
     * Only ALPHA has a case, and it yields GL_BLEND, the blending capability constant.
     */
    public static final int toGLInt(@NotNull BlendMode blendMode) {
        switch (blendMode) {
            case ALPHA:
                return GLES30.GL_BLEND;
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Each factor maps to the GL constant of the same name, e.g. SRC_ALPHA to GL_SRC_ALPHA.
     */
    public static final int toGLInt(@NotNull BlendFactor blendFactor) {
        switch (blendFactor) {
            case ZERO:
                return GLES30.GL_ZERO;

            case ONE:
                return GLES30.GL_ONE;

            case SRC_COLOR:
                return GLES30.GL_SRC_COLOR;

            case DST_COLOR:
                return GLES30.GL_DST_COLOR;

            case SRC_ALPHA:
                return GLES30.GL_SRC_ALPHA;

            case ONE_MINUS_SRC_ALPHA:
                return GLES30.GL_ONE_MINUS_SRC_ALPHA;

            case DST_ALPHA:
                return GLES30.GL_DST_ALPHA;

            case ONE_MINUS_DST_ALPHA:
                return GLES30.GL_ONE_MINUS_DST_ALPHA;

            case ONE_MINUS_SRC_COLOR:
                return GLES30.GL_ONE_MINUS_SRC_COLOR;

            case ONE_MINUS_DST_COLOR:
                return GLES30.GL_ONE_MINUS_DST_COLOR;
        }

        throw new NoWhenBranchMatchedException();
    }
}
