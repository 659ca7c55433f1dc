/*
 * Contract for a material backed by a native instance, carrying a mesh, brightness, opacity,
 * shininess and texture transforms, with draw and dispose; the mesh and transforms may be null.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance;

import app.map.math.Matrix2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MaterialInstance {

	@NotNull
	NativeIMaterialInstance getNative();

	void draw();
	void setBrightness(float brightness);
	void setMesh(@Nullable Mesh mesh);
	void dispose();
	void setOpacity(float opacity);
	void setShininess(float shininess);
	void setTextures(@Nullable Matrix2 transform, @Nullable Matrix2 grid, @Nullable Matrix2 uv);
}
