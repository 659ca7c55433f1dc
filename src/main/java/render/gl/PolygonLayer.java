package render.gl;

/**
 * Marker for polygon renderables that adds nothing to Renderable.
 */
public interface PolygonLayer extends Renderable {
}
