package app.overlay2;

import app.map.MapViewRelay;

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
		return mapview.$map.mapModel.intToPixels(i);
	}

	public final int floatToPixels(float f)
	{
		MapViewRelay mapview = (MapViewRelay) this.map;
		return mapview.$map.mapModel.getZoomIndex(f);
	}
}
