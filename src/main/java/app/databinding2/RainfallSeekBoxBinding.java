/*
 * Declares a binding for a guide view and an included RainfallSlidersBinding, fed by one
 * RainfallSeekbarViewModel through setRainfallInfo().
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map2.RainfallSeekbarViewModel;

public abstract class RainfallSeekBoxBinding extends androidx.databinding.ViewDataBinding {
	public RainfallSeekbarViewModel rainfallInfo;
	@NonNull
	public final View guideView;
	@NonNull
	public final RainfallSlidersBinding seekBox;

	public RainfallSeekBoxBinding(Object _bindingComponent, View _root,
			View guideView, RainfallSlidersBinding seekBox) {
		// One observable slot, used by the subclass for changes reported by the included seekBox
		// binding.
		super(_bindingComponent, _root, 1);
		this.guideView = guideView;
		this.seekBox = seekBox;
	}

	public abstract void setRainfallInfo(@Nullable RainfallSeekbarViewModel rainfallInfo);
}
