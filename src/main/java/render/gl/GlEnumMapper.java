package render.gl;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps GL wrapper enums to the raw integer codes that OpenGL ES calls expect.
 */
public final class GlEnumMapper {

    public static final int toGLInt(GlWrapMode wrapMode) {
        int glInt;
        // Looks up the case by the enum's ordinal. A null wrapMode throws NullPointerException,
        // and any constant without case 1 or 2 throws NoWhenBranchMatchedException.
        switch (GlEnumWhenMappings.$EnumSwitchMapping$0[wrapMode.ordinal()]) {
            case 1:
                // GL_REPEAT
                glInt = 10497;
                break;
            case 2:
                // GL_CLAMP_TO_EDGE
                glInt = 33071;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glInt;
    }

    public static final int toGLInt(GlFilterMode filterMode) {
        int glInt;
        switch (GlEnumWhenMappings.$EnumSwitchMapping$1[filterMode.ordinal()]) {
            case 1:
                // GL_LINEAR
                glInt = 9729;
                break;
            case 2:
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
