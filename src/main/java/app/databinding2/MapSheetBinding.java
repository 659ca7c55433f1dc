/*
 * Declares a bottom-sheet binding with a LinearLayout container, a ProgressBar, a TabLayout and a
 * BottomSheetViewPager, plus eight model fields, each with its own setter. It reserves eight
 * observable slots for its subclass. setTimeDisplay() has no matching field here, so storing its
 * value is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.widget.BottomSheetViewPager;

import app.map2.TimeDisplay;
import app.map2.LiveCameraModel;
import app.map2.MapSpotState;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.tracking.MapTypeViewModel;

public abstract class MapSheetBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Field names do not follow their types by role: tab holds a TyphoonEventViewModel and zoom a
	 * SoldaVioTouchModel, for example, so go by the type when wiring models in.
	 */
	public MapTypeViewModel sheet;
	public TyphoonEventViewModel tab;
	public SoldaVioOptions vics;
	public SoldaVioPositionModel spot;
	public SoldaVioTouchModel zoom;
	public TrafficViewModel overlay;
	public LiveCameraModel route;
	public MapSpotState weather;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final BottomSheetViewPager viewPager;

	public MapSheetBinding(Object _bindingComponent, View _root,
			LinearLayout container, ProgressBar progressBar, TabLayout tabLayout,
			BottomSheetViewPager viewPager) {
		super(_bindingComponent, _root, 8);
		this.container = container;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	public abstract void setOverlay(@Nullable TrafficViewModel overlay);
	public abstract void setRoute(@Nullable LiveCameraModel route);
	public abstract void setSpot(@Nullable SoldaVioPositionModel spot);
	public abstract void setTab(@Nullable TyphoonEventViewModel tab);
	public abstract void setWeather(@Nullable MapSpotState weather);
	public abstract void setVics(@Nullable SoldaVioOptions vics);
	public abstract void setSheet(@Nullable MapTypeViewModel sheet);
	public abstract void setZoom(@Nullable SoldaVioTouchModel zoom);
	public abstract void setTimeDisplay(@Nullable TimeDisplay timeDisplay);
}
