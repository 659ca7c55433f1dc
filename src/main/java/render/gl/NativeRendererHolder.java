package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeRenderer;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one native renderer, created with the holder and never replaced.
 */
public final class NativeRendererHolder {

	@NotNull
	public final NativeRenderer renderer = new NativeRenderer();
}
