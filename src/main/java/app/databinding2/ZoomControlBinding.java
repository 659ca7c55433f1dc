/*
 * Declares a binding for a ZoomController, zoom-in and zoom-out ImageButtons and a zoom label,
 * with three variables: a SoldaVioTouchModel, a TrafficLifecycleCallbacks and a float zoom level.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.soldavio.view.map.widget.ZoomController;

import app.map2.SoldaVioTouchModel;
import app.map2.TrafficLifecycleCallbacks;

public abstract class ZoomControlBinding extends androidx.databinding.ViewDataBinding {
	public SoldaVioTouchModel zoomState;
	public TrafficLifecycleCallbacks zoomInfo;
	/**
	 * A primitive float, so it reads 0 until setZoomLevel() is called.
	 */
	public float zoomLevel;
	@NonNull
	public final ZoomController zoomController;
	@NonNull
	public final ImageButton zoomInButton;
	@NonNull
	public final ImageButton zoomOutButton;
	@NonNull
	public final TextView zoomLabel;

	public ZoomControlBinding(Object _bindingComponent, View _root,
			ZoomController zoomController, ImageButton zoomInButton, ImageButton zoomOutButton,
			TextView zoomLabel) {
		// Reserves five observable slots for the subclass; its local field ids must stay below
		// five.
		super(_bindingComponent, _root, 5);
		this.zoomController = zoomController;
		this.zoomInButton = zoomInButton;
		this.zoomOutButton = zoomOutButton;
		this.zoomLabel = zoomLabel;
	}

	public abstract void setZoomLevel(float zoomLevel);
	public abstract void setZoomInfo(@Nullable TrafficLifecycleCallbacks zoomInfo);
	public abstract void setZoomState(@Nullable SoldaVioTouchModel zoomState);
}
