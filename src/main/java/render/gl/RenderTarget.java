package render.gl;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a sized render target exposing its color texture.
 */
public interface RenderTarget {
	int getWidth();
	int getHeight();

	@NotNull
	Texture getColorTexture();
}
