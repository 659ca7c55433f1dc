/*
 * Marker subtype of RenderNode that adds no members of its own.
 */
package render.gl;

public interface DrawableOverlay extends RenderNode {
}
