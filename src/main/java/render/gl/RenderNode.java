package render.gl;

import app.color.FloatColor;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a node: render draws it and addLayer takes a FloatColor.
 */
public interface RenderNode {

	void render();
	void addLayer(@NotNull FloatColor renderer);
}
