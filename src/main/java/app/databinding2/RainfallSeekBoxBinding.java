package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map2.RainfallSeekbarViewModel;

/**
 * Wraps an included RainfallSlidersBinding and passes rainfallInfo to it. One slot is reserved to
 * observe that nested binding.
 */
public abstract class RainfallSeekBoxBinding extends u4.m_2 {
	public RainfallSeekbarViewModel rainfallInfo;
	@NonNull
	public final View guideView;
	@NonNull
	public final RainfallSlidersBinding seekBox;

	public RainfallSeekBoxBinding(Object _bindingComponent, View _root,
			View guideView, RainfallSlidersBinding seekBox) {
		super(_root, 1, _bindingComponent);
		this.guideView = guideView;
		this.seekBox = seekBox;
	}

	public abstract void setRainfallInfo(@Nullable RainfallSeekbarViewModel rainfallInfo);
}
