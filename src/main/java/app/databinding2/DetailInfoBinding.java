/*
 * Declares a binding for three TextViews (title, subtitle and description), each fed by a String
 * variable of the same role through its setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DetailInfoBinding extends androidx.databinding.ViewDataBinding {
	public String title;
	public String description;
	public String subtitle;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final TextView descriptionView;

	public DetailInfoBinding(Object _bindingComponent, View _root,
			TextView titleView, TextView subtitleView, TextView descriptionView) {
		// No observable slots, since all three variables are plain Strings.
		super(_bindingComponent, _root, 0);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.descriptionView = descriptionView;
	}

	public abstract void setTitle(@Nullable String title);
	public abstract void setSubtitle(@Nullable String subtitle);
	public abstract void setDescription(@Nullable String description);
}
