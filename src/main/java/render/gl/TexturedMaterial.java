package render.gl;

import app.color.FloatColor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Material contract adding an optional tint color and a UV transform given as a float array.
 */
public interface TexturedMaterial extends MaterialInstance {
	void setColor(@Nullable FloatColor color);
	void setUvTransform(@NotNull float[] transform);
}
