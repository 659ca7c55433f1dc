/*
 * Abstract binding for the full event-detail layout: it declares setters for eight bound values,
 * keeps seven of them in public fields, and holds the bindings of five included child layouts
 * (header, slider, compass, scale and footer). An implementing subclass supplies the setters and
 * the child bindings; this class only stores what it is given.
 */
package app.databinding2;

import app.map2.TyphoonEventViewModel;
import app.map2.LiveCameraModel;
import app.tracking.MapTypeViewModel;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.MapSpotState;

public abstract class EventDetailFullBinding extends androidx.databinding.ViewDataBinding {
    public abstract void setChartData(SoldaVioTouchModel chartData);

    public abstract void setDetailData(SoldaVioOptions detailData);

    public abstract void setHeaderData(TrafficViewModel headerData);

    public abstract void setInfoData(LiveCameraModel infoData);

    public abstract void setMapData(SoldaVioPositionModel mapData);

    public abstract void setTicketData(MapSpotState ticketData);

    public abstract void setTopBannerData(MapTypeViewModel topBannerData);

    /**
     * Unlike the other seven setters, this one has no matching field in this class.
     */
    public abstract void setRoadMapState(TyphoonEventViewModel roadMapState);

    /**
     * Last values handed to the setters; they start null, and nothing in this class assigns them.
     */
    public MapSpotState ticketData;
    public LiveCameraModel infoData;
    public TrafficViewModel headerData;
    public MapTypeViewModel topBannerData;
    public SoldaVioTouchModel chartData;
    public SoldaVioOptions detailData;
    public SoldaVioPositionModel mapData;
    
    /**
     * Bindings of included layouts, passed in already built; being final, they stay the same for
     * the life of this binding.
     */
    @org.jetbrains.annotations.NotNull
    public final app.databinding2.ProgressSliderBinding headerBinding;
    @org.jetbrains.annotations.NotNull
    public final app.databinding2.SliderBinding sliderBinding;
    @org.jetbrains.annotations.NotNull
    public final app.databinding2.MapCompassBinding compassBinding;
    @org.jetbrains.annotations.NotNull
    public final app.databinding2.ScaleBinding scaleBinding;
    @org.jetbrains.annotations.NotNull
    public final app.databinding2.ZoomControlBinding footerBinding;
    public EventDetailFullBinding(@org.jetbrains.annotations.NotNull java.lang.Object _bindingComponent, @org.jetbrains.annotations.NotNull android.view.View _root, @org.jetbrains.annotations.NotNull app.databinding2.ProgressSliderBinding headerBinding, @org.jetbrains.annotations.NotNull app.databinding2.SliderBinding sliderBinding, @org.jetbrains.annotations.NotNull app.databinding2.MapCompassBinding compassBinding, @org.jetbrains.annotations.NotNull app.databinding2.ScaleBinding scaleBinding, @org.jetbrains.annotations.NotNull app.databinding2.ZoomControlBinding footerBinding) {
        // Reserves eight local observable-field slots in ViewDataBinding.
        super(_bindingComponent, _root, 8);
        this.headerBinding = headerBinding;
        this.sliderBinding = sliderBinding;
        this.compassBinding = compassBinding;
        this.scaleBinding = scaleBinding;
        this.footerBinding = footerBinding;
    }
}
