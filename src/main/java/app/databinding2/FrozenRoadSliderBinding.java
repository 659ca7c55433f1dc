/*
 * Declares a binding for a Material Slider and its TextView label, driven by one
 * FrozenRoadViewModel given through setFrozenRoadInfo().
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

import app.map2.FrozenRoadViewModel;

public abstract class FrozenRoadSliderBinding extends androidx.databinding.ViewDataBinding {
	public FrozenRoadViewModel frozenRoadInfo;
	@NonNull
	public final Slider slider;
	@NonNull
	public final TextView sliderLabel;

	public FrozenRoadSliderBinding(Object _bindingComponent, View _root,
			Slider slider, TextView sliderLabel) {
		// Reserves two observable slots for the subclass; its local field ids must stay below two.
		super(_bindingComponent, _root, 2);
		this.slider = slider;
		this.sliderLabel = sliderLabel;
	}

	public abstract void setFrozenRoadInfo(@Nullable FrozenRoadViewModel frozenRoadInfo);
}
