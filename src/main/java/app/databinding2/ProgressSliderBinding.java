/*
 * Declares a binding with four variables, each with its own setter: a Refreshable, a
 * TrafficViewModel, a FragmentItem and a float slider value. The observable slot count comes from
 * the subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.parts.FragmentItem;
import app.map2.Refreshable;
import app.map2.TrafficViewModel;

public abstract class ProgressSliderBinding extends androidx.databinding.ViewDataBinding {
	public Refreshable slideInfo;
	public TrafficViewModel overlayInfo;
	public FragmentItem routeInfo;
	/**
	 * A primitive float, so it reads 0 until setSliderValue() runs.
	 */
	public float sliderValue;

	public ProgressSliderBinding(View _root, int _localFieldCount, Object _bindingComponent
) {
		super( _bindingComponent, _root, _localFieldCount);
	}

	public abstract void setSliderValue(float sliderValue);
	public abstract void setRouteInfo(@Nullable FragmentItem routeInfo);
	public abstract void setSlideInfo(@Nullable Refreshable slideInfo);
	public abstract void setOverlayInfo(@Nullable TrafficViewModel overlayInfo);
}
