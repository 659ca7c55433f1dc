/*
 * Holds the model field and the two final views that the subclass binds. The views are fixed at
 * construction, and only the model changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

import app.map2.SoldaVioOptions;

/**
 * Binds a label and a VicsTimeView to the SoldaVioOptions given to setVicsInfo.
 */
public abstract class WidgetVicsTimeViewBinding extends androidx.databinding.ViewDataBinding {
	public SoldaVioOptions vicsInfo;
	@NonNull
	public final TextView labelView;
	@NonNull
	public final VicsTimeView vicsTimeView;

	public WidgetVicsTimeViewBinding(Object _bindingComponent, View _root,
			TextView labelView, VicsTimeView vicsTimeView) {
		// Three observable slots, which VicsTimeBindingImpl fills with the model's
		// mapPartsVisible, dateValue and enabledValue observables.
		super(_bindingComponent, _root, 3);
		this.labelView = labelView;
		this.vicsTimeView = vicsTimeView;
	}

	public abstract void setVicsInfo(@Nullable SoldaVioOptions vicsInfo);
}
