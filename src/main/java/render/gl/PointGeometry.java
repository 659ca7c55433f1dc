/*
 * Builds a native point geometry from a list of geo locations and exposes it either as point
 * geometry or as general geometry. The native object is created once in the constructor and
 * released by destroy.
 */
package render.gl;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPointGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativePointGeometry;
import com.sysazo.components.map3.render.ndk.mapengine.NativePointGeometryBuilder;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PointGeometry implements PointGeometryHolder {
	@NotNull
	public final NativePointGeometry nativePoints;

	@NotNull
	@Override
	public final NativeIPointGeometry getNative() {
		return nativePoints;
	}

	@NotNull
	public final NativeIGeometry getNativeGeometry() {
		return nativePoints;
	}

	public PointGeometry(@NotNull List<? extends NTGeoLocation> points) {
        // A fresh builder per instance; locations are fed to it in the list's iteration order.
        NativePointGeometryBuilder builder = NativePointGeometryBuilder.Companion.builder();
        Iterator<? extends NTGeoLocation> iterator = points.iterator();
        while (iterator.hasNext()) {
			builder.addLocation(iterator.next());
		}

		// An empty list still reaches build, with no locations added.
		this.nativePoints = builder.build();
	}

	@Override
	public final void destroy() {
		nativePoints.destroy();
	}
}
