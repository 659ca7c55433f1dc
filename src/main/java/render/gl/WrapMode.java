package render.gl;

/**
 * Texture wrap choices, each carrying a small integer code in glValue.
 */
public enum WrapMode {
	REPEAT(0),
	CLAMP_TO_EDGE(1)
	;

	public final int glValue;

	WrapMode(int value) {
		this.glValue = value;
	}
}
