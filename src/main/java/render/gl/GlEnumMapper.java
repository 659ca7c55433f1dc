/*
 * Converts the render layer's WrapMode and FilterMode values into GLES30 integer constants used as
 * texture parameters, and checks that a Texture is a GlTexture.
 */
package render.gl;

import android.opengl.GLES30;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class GlEnumMapper {

    public static final int toGLInt(WrapMode wrapMode) {
        int glInt;
        // A null wrapMode throws NullPointerException, and any constant without a case throws
        // NoWhenBranchMatchedException.
        switch (wrapMode) {
            case REPEAT:
                glInt = GLES30.GL_REPEAT;
                break;
            case CLAMP_TO_EDGE:
                glInt = GLES30.GL_CLAMP_TO_EDGE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glInt;
    }

    /**
     * GL_LINEAR and GL_NEAREST are valid for both minification and magnification, so one result
     * serves either. Null and unmapped values fail as in the wrap mode mapping.
     */
    public static final int toGLInt(FilterMode filterMode) {
        int glInt;
        switch (filterMode) {
            case LINEAR:
                glInt = GLES30.GL_LINEAR;
                break;
            case NEAREST:
                glInt = GLES30.GL_NEAREST;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glInt;
    }

    @NotNull
    public static final void assertGles3(@NotNull Texture texture) {
        // instanceof also accepts GlTexture subclasses. A null texture fails the test and throws
        // with the message null is not GLES3 type.
        if (!(texture instanceof GlTexture)) {
            throw new IllegalStateException(texture + " is not GLES3 type.");
        }
    }
}
