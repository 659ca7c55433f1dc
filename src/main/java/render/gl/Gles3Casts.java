package render.gl;

import org.jetbrains.annotations.NotNull;

public final class Gles3Casts {

	/**
	 * Throws IllegalStateException, not ClassCastException, when the target is not a
	 * RenderTarget2.
	 */
	@NotNull
	public static final RenderTarget2 asGles3(@NotNull RenderTarget self) {
		if (self instanceof RenderTarget2) {
			return (RenderTarget2) self;
		} else {
			throw new IllegalStateException(self + " is not GLES3 type.");
		}
	}
}
