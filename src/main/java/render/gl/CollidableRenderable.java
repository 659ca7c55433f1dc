/*
 * Contract for an object backed by a native collidable that takes label updates and is destroyed
 * explicitly; LabelListener is told of label changes.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable;

import org.jetbrains.annotations.NotNull;

public interface CollidableRenderable {
	@NotNull
	NativeICollidable getNative();

	void updateLabel(@NotNull LabelInfo labelInfo);

	void destroy();

	interface LabelListener {
		void onLabelUpdated(@NotNull LabelInfo labelInfo);
	}
}
