/*
 * Texture filter choices, each carrying a small integer code in glValue.
 */
package render.gl;

public enum FilterMode {
	LINEAR(0),
	NEAREST(1)
	;

	public final int glValue;

	FilterMode(int value) {
		this.glValue = value;
	}
}
