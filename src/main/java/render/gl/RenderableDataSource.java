package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a store of renderables and collidables keyed by name, with labels, lookups by name,
 * clearing and destruction, backed by the native data source from getNative.
 */
public interface RenderableDataSource {
	@NotNull
	NativeIDataSource getNative();

	void clear();
	boolean hasRenderable(@NotNull String name);
	void addRenderable(@NotNull String name, @NotNull Renderable renderable);
	void addCollidable(@NotNull String name, @NotNull CollidableRenderable renderable);
	void addLabel(@NotNull LabelInfo labelInfo);
	void destroy();
}
