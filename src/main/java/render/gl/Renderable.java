package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for a native-backed renderable with an optional, clearable material, plus release and
 * destroy for teardown.
 */
public interface Renderable {

	@Nullable
	MaterialInstance getMaterialInstance();
	@NotNull
	NativeIRenderable getNative();

	void release();
	void clearMaterialInstance();
	void destroy();
}
