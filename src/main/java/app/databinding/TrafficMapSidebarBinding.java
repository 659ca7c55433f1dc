/*
 * Declares an abstract data-binding base for one layout. It holds final references to that
 * layout's views and nested bindings, plus thirteen public variable fields, each paired with an
 * abstract setter. The constructor hands the binding component and root to ViewDataBinding, then
 * stores each view argument exactly once. Nothing here reads or observes the variables, so
 * whatever happens when a variable changes is up to the concrete subclass's setters, which callers
 * use after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardView;
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsView;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel;

import java.util.Date;

/**
 * Base for the traffic map parts layout (traffic_map_parts_view): the views that the layout binds
 * and the thirteen variables, each with its abstract setter. 20 is the local field count.
 */
public abstract class TrafficMapSidebarBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These final fields are assigned only in the constructor, so each keeps pointing at the same
     * view for the life of the binding.
     */
    public final FrameLayout timeSliderSwitchButton;
    public final Space spacer;
    public final ImageView iconHighway;
    public final ImageView iconSapa;
    public final ImageView currentPositionButton;
    public final View divider;
    public final ImageView iconOrbis;
    public final ImageView iconLegend;
    /**
     * mapControls, bottomBar, sliderControls and footer are binding objects, not views, and their
     * own variables must be set through them. For example, sliderControls exposes setViewModel,
     * which takes the same TrafficMapPartsViewModel type that partsViewModel holds here.
     */
    public final IcDetailBaseBinding mapControls;
    public final ImageView iconZoomIn;
    public final ImageView iconZoomOut;
    public final ConstraintLayout timeSliderLayout;
    public final ConstraintLayout currentButton;
    public final TrafficMapPartsView partsView;
    public final TextView titleView;
    public final SapaInfoBinding bottomBar;
    public final Slider slider;
    public final TrafficMapTextInfoViewBinding sliderControls;
    public final TextView dateText;
    public final TextView timeChangeButton;
    public final TextView dateStateLabel;
    public final ImageView timeStateIcon;
    public final ImageView dateTypeIcon;
    public final TextView subDateText;
    public final FrameLayout trafficMapTimeState;
    public final ImageView subDateTypeIcon;
    public final ImageTextBaseBinding footer;
    public final RoadInformationBoardView roadBoardView;

    // variables
    public TrafficMapDateState dateState;
    /**
     * The variable fields are public and not final. Assigning one directly skips its abstract
     * setter, so whatever the subclass does in that setter does not run.
     */
    public TrafficMapHighwayModeViewModel highwayModeViewModel;
    public TrafficMapIcInfoViewModel icInfoViewModel;
    /**
     * The visibility flags are boxed Boolean, so each can hold null as well as true or false. Any
     * code that unboxes them has to handle null first.
     */
    public Boolean highwayVisible;
    public Boolean sapaVisible;
    public Boolean icVisible;
    public Boolean legendVisible;
    public OrbisInfoViewModel orbisInfoViewModel;
    public RoadInformationBoardViewModel roadInfoBoardViewModel;
    public SapaInfoViewModel sapaInfoViewModel;
    /**
     * Date objects are mutable, so changing the stored object in place does not go through
     * setDate.
     */
    public Date date;
    public TrafficMaplegendViewModel legendViewModel;
    public TrafficMapPartsViewModel partsViewModel;

    /**
     * The arguments are stored exactly as given, with no null checks. Callers must pass them in
     * this order, because swapping two ImageView arguments, such as iconZoomIn and iconZoomOut,
     * still compiles but binds the wrong views.
     */
    public TrafficMapSidebarBinding(Object bindingComponent, View root, FrameLayout timeSliderSwitchButton,
            Space spacer, ImageView iconHighway, ImageView iconSapa, ImageView currentPositionButton, View divider,
            ImageView iconOrbis, ImageView iconLegend, IcDetailBaseBinding mapControls, ImageView iconZoomIn,
            ImageView iconZoomOut, ConstraintLayout timeSliderLayout, ConstraintLayout currentButton,
            TrafficMapPartsView partsView, TextView titleView, SapaInfoBinding bottomBar, Slider slider,
            TrafficMapTextInfoViewBinding sliderControls, TextView dateText, TextView timeChangeButton,
            TextView dateStateLabel, ImageView timeStateIcon, ImageView dateTypeIcon, TextView subDateText,
            FrameLayout trafficMapTimeState, ImageView subDateTypeIcon, ImageTextBaseBinding footer,
            RoadInformationBoardView roadBoardView) {
        // Java requires the super call to come first, so the base binding is set up with the root
        // before any view field is assigned here.
        super(bindingComponent, root, 20);
        this.timeSliderSwitchButton = timeSliderSwitchButton;
        this.spacer = spacer;
        this.iconHighway = iconHighway;
        this.iconSapa = iconSapa;
        this.currentPositionButton = currentPositionButton;
        this.divider = divider;
        this.iconOrbis = iconOrbis;
        this.iconLegend = iconLegend;
        this.mapControls = mapControls;
        this.iconZoomIn = iconZoomIn;
        this.iconZoomOut = iconZoomOut;
        this.timeSliderLayout = timeSliderLayout;
        this.currentButton = currentButton;
        this.partsView = partsView;
        this.titleView = titleView;
        this.bottomBar = bottomBar;
        this.slider = slider;
        this.sliderControls = sliderControls;
        this.dateText = dateText;
        this.timeChangeButton = timeChangeButton;
        this.dateStateLabel = dateStateLabel;
        this.timeStateIcon = timeStateIcon;
        this.dateTypeIcon = dateTypeIcon;
        this.subDateText = subDateText;
        this.trafficMapTimeState = trafficMapTimeState;
        this.subDateTypeIcon = subDateTypeIcon;
        this.footer = footer;
        this.roadBoardView = roadBoardView;
    }

    /**
     * Each setter is abstract, and there is one for each variable field. The subclass decides how
     * setting a variable marks the binding for rebinding.
     */
    public abstract void setDateState(TrafficMapDateState dateState);

    public abstract void setHighwayModeViewModel(TrafficMapHighwayModeViewModel highwayModeViewModel);

    public abstract void setIcInfoViewModel(TrafficMapIcInfoViewModel icInfoViewModel);

    /**
     * These setters take boxed Boolean, so null is a valid argument, and the subclass defines what
     * null means.
     */
    public abstract void setHighwayVisible(Boolean highwayVisible);

    public abstract void setSapaVisible(Boolean sapaVisible);

    public abstract void setIcVisible(Boolean icVisible);

    public abstract void setLegendVisible(Boolean legendVisible);

    public abstract void setOrbisInfoViewModel(OrbisInfoViewModel orbisInfoViewModel);

    public abstract void setRoadInfoBoardViewModel(RoadInformationBoardViewModel roadInfoBoardViewModel);

    public abstract void setSapaInfoViewModel(SapaInfoViewModel sapaInfoViewModel);

    /**
     * Only the reference passed here is stored. Later changes to that Date object are not reported
     * through this setter.
     */
    public abstract void setDate(Date date);

    public abstract void setLegendViewModel(TrafficMaplegendViewModel legendViewModel);

    /**
     * This takes the same view model type as sliderControls.setViewModel. The same object can be
     * handed to both, but nothing in this class passes it along.
     */
    public abstract void setPartsViewModel(TrafficMapPartsViewModel partsViewModel);
}
