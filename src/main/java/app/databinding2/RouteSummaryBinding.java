/*
 * Declares a summary layout binding made of an icon, title, subtitle, and time, distance and price
 * TextViews, plus four included DetailInfoBinding rows. All of it is driven by one
 * TyphoonInfoViewModel set through setViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weather3.TyphoonInfoViewModel;

public abstract class RouteSummaryBinding extends androidx.databinding.ViewDataBinding {
	public TyphoonInfoViewModel viewModel;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView titleView;
	/**
	 * Each row is a full DetailInfoBinding, so its title, subtitle and description are set through
	 * that binding's setters rather than as views here.
	 */
	@NonNull
	public final DetailInfoBinding firstItem;
	@NonNull
	public final DetailInfoBinding secondItem;
	@NonNull
	public final DetailInfoBinding thirdItem;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final DetailInfoBinding fourthItem;
	@NonNull
	public final TextView timeView;
	@NonNull
	public final TextView distanceView;
	@NonNull
	public final TextView priceView;

	public RouteSummaryBinding(Object _bindingComponent, View _root,
			ImageView iconView, TextView titleView, DetailInfoBinding firstItem, DetailInfoBinding secondItem,
			DetailInfoBinding thirdItem, TextView subtitleView, DetailInfoBinding fourthItem, TextView timeView,
			TextView distanceView, TextView priceView) {
		// Reserves sixteen observable slots for the subclass; the local field ids its
		// onFieldChange() handles must stay below sixteen.
		super(_bindingComponent, _root, 16);
		this.iconView = iconView;
		this.titleView = titleView;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.thirdItem = thirdItem;
		this.subtitleView = subtitleView;
		this.fourthItem = fourthItem;
		this.timeView = timeView;
		this.distanceView = distanceView;
		this.priceView = priceView;
	}

	public abstract void setViewModel(@Nullable TyphoonInfoViewModel viewModel);
}
