/*
 * Joins a polygon geometry and a material into one native polygon renderable, built in the
 * constructor from their native handles with 0 as the last argument. release, and destroy which
 * calls it, free the geometry first and then the native renderable; the material is not released
 * here.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable;
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonRenderable;

import org.jetbrains.annotations.NotNull;

public final class PolygonRenderableImpl implements PolygonLayer {

	@NotNull
	public final NativePolygonRenderable nativeRenderable;
	@NotNull
	public final PolygonGeometryHolder geometry;

	@NotNull
	public MaterialInstance materialInstance;

	@NotNull
	@Override
	public final MaterialInstance getMaterialInstance() {
		// Always fails with a NullPointerException.
		throw null;
	}

	@Override
	@NotNull
	public final NativeIRenderable getNative() {
		return nativeRenderable;
	}

	public PolygonRenderableImpl(@NotNull PolygonGeometryHolder geometry, @NotNull MaterialInstance materialInstance) {
		nativeRenderable = new NativePolygonRenderable(
				geometry.getNative(),
				materialInstance.getNative(),
				0L
		);
		this.geometry = geometry;
		this.materialInstance = materialInstance;
	}

	/**
	 * destroy delegates here, so both entry points free the same two native objects.
	 */
	@Override
	public final void release() {
		geometry.destroy();
		nativeRenderable.destroy();
	}

	@Override
	public final void destroy() {
		release();
	}

	@Override
	public final void clearMaterialInstance() {
		nativeRenderable.clearMaterialInstance();
		materialInstance = materialInstance;
	}

	/**
	 * Returns the geometry typed only as Disposable, hiding its native polygon access.
	 */
	@NotNull
	public final Disposable getGeometry() {
		return geometry;
	}
}
