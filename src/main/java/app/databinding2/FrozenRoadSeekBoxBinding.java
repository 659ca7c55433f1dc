/*
 * Declares a binding for a seek box holding a spacer view and an included FrozenRoadSliderBinding,
 * fed by one FrozenRoadViewModel through setFrozenRoadInfo().
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map2.FrozenRoadViewModel;

public abstract class FrozenRoadSeekBoxBinding extends androidx.databinding.ViewDataBinding {
	public FrozenRoadViewModel frozenRoadInfo;
	@NonNull
	public final View seekBoxView;
	@NonNull
	public final FrozenRoadSliderBinding sliderBinding;

	public FrozenRoadSeekBoxBinding(Object _bindingComponent, View _root,
			View seekBoxView, FrozenRoadSliderBinding sliderBinding) {
		// One observable slot, which the subclass uses for changes reported by the included slider
		// binding.
		super(_bindingComponent, _root, 1);
		this.seekBoxView = seekBoxView;
		this.sliderBinding = sliderBinding;
	}

	public abstract void setFrozenRoadInfo(@Nullable FrozenRoadViewModel frozenRoadInfo);
}
