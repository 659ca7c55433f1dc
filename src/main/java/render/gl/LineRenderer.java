/*
 * Creates its own native line renderer at construction and hands out that one object through two
 * typed views: the general renderer interface and the line-specific one.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeILineRenderer;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderer;
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineRenderer;

import org.jetbrains.annotations.NotNull;

public final class LineRenderer {

	@NotNull
	public final NativeLineRenderer nativeLine;

	@NotNull
	public final NativeIRenderer getNativeRenderer() {
		return this.nativeLine;
	}

	@NotNull
	public final NativeILineRenderer getNative() {
		return this.nativeLine;
	}

	public LineRenderer() {
		this.nativeLine = new NativeLineRenderer();
	}
}
