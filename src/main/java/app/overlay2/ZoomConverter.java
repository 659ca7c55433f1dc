package app.overlay2;

import app.map.MapViewRelay;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

public final class ZoomConverter
{
	public Handle map;

	public interface Handle
	{
	}

	/**
	 * map must be a MapViewRelay; any other Handle throws ClassCastException here.
	 */
	public final int intToPixels(int i)
	{
		MapViewRelay mapview = (MapViewRelay) this.map;
		return mapview.$map.mapModel.getRotationIndex(i);
	}

	/** The mesh scale that suits a tile zoom level. */
	public final int computeZoomScale(float zoom)
	{
		return NTNvCamera.meshScaleForZoom(zoom);
	}

	/** The whole zoom level below a tile zoom level. */
	public final int toIntZoomLevel(float zoom)
	{
		return (int) zoom;
	}

	public final int floatToPixels(float f)
	{
		MapViewRelay mapview = (MapViewRelay) this.map;
		return mapview.$map.mapModel.getZoomIndex(f);
	}
}
