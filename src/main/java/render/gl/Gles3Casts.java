package render.gl;

import org.jetbrains.annotations.NotNull;

public final class Gles3Casts {

	/**
	 * Throws IllegalStateException, not ClassCastException, when the target is not a
	 * Gles3RenderTarget.
	 */
	@NotNull
	public static final Gles3RenderTarget asGles3(@NotNull RenderTarget self) {
		if (self instanceof Gles3RenderTarget) {
			return (Gles3RenderTarget) self;
		} else {
			throw new IllegalStateException(self + " is not GLES3 type.");
		}
	}
}
