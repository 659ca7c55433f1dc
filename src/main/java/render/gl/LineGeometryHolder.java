/*
 * Disposable contract exposing the native line geometry it wraps through getNative.
 */
package render.gl;

import com.sysazo.components.map3.render.ndk.mapengine.NativeILineGeometry;

import org.jetbrains.annotations.NotNull;

public interface LineGeometryHolder extends Disposable {
	@NotNull
	NativeILineGeometry getNative();
}
