package render.gl;

import app.color.FloatColor;

import org.jetbrains.annotations.Nullable;

/**
 * Material contract adding an optional blend color and a depth-test switch.
 */
public interface TransparentMaterial extends MaterialInstance {
	void setBlend(@Nullable FloatColor blend);
	void setDepthTest(boolean depth);
}
