package render.gl;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps GL wrapper enums to the raw integer codes that OpenGL ES calls expect.
 */
public final class GlEnumMapper {

    public static final int toGLInt(WrapMode wrapMode) {
        int glInt;
        // A null wrapMode throws NullPointerException, and any constant without a case throws
        // NoWhenBranchMatchedException.
        switch (wrapMode) {
            case REPEAT:
                // GL_REPEAT
                glInt = 10497;
                break;
            case CLAMP_TO_EDGE:
                // GL_CLAMP_TO_EDGE
                glInt = 33071;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glInt;
    }

    public static final int toGLInt(FilterMode filterMode) {
        int glInt;
        switch (filterMode) {
            case LINEAR:
                // GL_LINEAR
                glInt = 9729;
                break;
            case NEAREST:
                // GL_NEAREST
                glInt = 9728;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glInt;
    }

    @NotNull
    public static final void assertGles3(@NotNull Texture texture) {
        if (!(texture instanceof GlTexture)) {
            throw new IllegalStateException(texture + " is not GLES3 type.");
        }
    }
}
