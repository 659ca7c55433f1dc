/*
 * Abstract data-binding base for the traffic-map screen. It holds a content FrameLayout, three
 * included bindings (toolbar header, sidebar, tile-view footer) and eight view-model variables,
 * one per abstract setter. A concrete subclass implements the setters. The 10 passed to super is
 * the number of observable-field registration slots the subclass may use, so its
 * updateRegistration() indexes must stay within 0 to 9.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel;

public abstract class TrafficMapBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TrafficMapToolbarBinding headerBinding;
    @NonNull
    public final TrafficMapSidebarBinding sidebarBinding;
    @NonNull
    public final TrafficMapTileViewBinding footerBinding;
    // variables
    public OrbisInfoViewModel mOrbisInfoViewModel;
    public TrafficMapIcInfoViewModel mIcInfoViewModel;
    public RoadInformationBoardViewModel mRoadInformationBoardViewModel;
    public SapaInfoViewModel mSapaInfoViewModel;
    public TrafficMapHighwayModeViewModel mHighwayModeViewModel;
    public TrafficMaplegendViewModel mLegendViewModel;
    public TrafficMapPartsViewModel mPartsViewModel;
    public TrafficMapViewModel mTrafficMapViewModel;

    /**
     * The parameter order is header, content, sidebar, footer, which differs from the field
     * declaration order. Callers must follow the parameters.
     */
    public TrafficMapBinding(Object bindingComponent, @NonNull View root, TrafficMapToolbarBinding headerBinding, FrameLayout contentFrame, TrafficMapSidebarBinding sidebarBinding, TrafficMapTileViewBinding footerBinding) {
        super(bindingComponent, root, 10);
        this.headerBinding = headerBinding;
        this.contentFrame = contentFrame;
        this.sidebarBinding = sidebarBinding;
        this.footerBinding = footerBinding;
    }
    public abstract void setHighwayModeViewModel(@Nullable TrafficMapHighwayModeViewModel HighwayModeViewModel);
    public abstract void setIcInfoViewModel(@Nullable TrafficMapIcInfoViewModel IcInfoViewModel);
    public abstract void setLegendViewModel(@Nullable TrafficMaplegendViewModel LegendViewModel);
    public abstract void setOrbisInfoViewModel(@Nullable OrbisInfoViewModel OrbisInfoViewModel);
    public abstract void setPartsViewModel(@Nullable TrafficMapPartsViewModel PartsViewModel);
    public abstract void setRoadInformationBoardViewModel(@Nullable RoadInformationBoardViewModel RoadInformationBoardViewModel);
    public abstract void setSapaInfoViewModel(@Nullable SapaInfoViewModel SapaInfoViewModel);
    public abstract void setTrafficMapViewModel(@Nullable TrafficMapViewModel TrafficMapViewModel);
}
