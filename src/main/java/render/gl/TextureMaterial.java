package render.gl;

import app.color.FloatColor;
import app.map.math.Matrix2;

import org.jetbrains.annotations.Nullable;

/**
 * Material contract adding optional border and mask colors, a color texture and a normal-map
 * transform, each accepting null.
 */
public interface TextureMaterial extends MaterialInstance {
	void setBorder(@Nullable FloatColor color);
	void setMask(@Nullable FloatColor mask);
	void setColorTexture(@Nullable Texture texture);
	void setNormalMap(@Nullable Matrix2 normal);
}
