package render.gl;

/**
 * Primitive kinds whose glValue codes 0 to 6 equal the OpenGL draw-mode constants.
 */
public enum PrimitiveType {
	POINTS(0),
	LINES(1),
	LINE_STRIP(2),
	LINE_LOOP(3),
	TRIANGLES(4),
	TRIANGLE_STRIP(5),
	TRIANGLE_FAN(6)
	;

	public final int glValue;

	PrimitiveType(int value) {
		this.glValue = value;
	}
}
