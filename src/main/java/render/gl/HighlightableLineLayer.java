/*
 * Renderable line layer contract with clip and highlight toggles and its line geometry.
 */
package render.gl;

import org.jetbrains.annotations.NotNull;

public interface HighlightableLineLayer extends Renderable {
	void setClipped(boolean clipped);
	void setHighlighted(boolean highlighted);
	@NotNull
	LineGeometryHolder getGeometry();
}
