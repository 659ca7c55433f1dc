/*
 * Abstract binding for the main event-detail layout: it declares setters for nine bound values,
 * keeps eight of them in public fields here, and holds final references to twelve views. Among
 * those views are a MotionLayout, a NestedScrollView, a RecyclerView with a ConstraintLayout
 * container, a congestion chart, and title and subtitle texts. The subclass provides the setters
 * and passes the views in; this class assigns nothing but the view references.
 */
package app.databinding2;

import app.map2.TimeDisplay;
import app.map2.LiveCameraModel;
import app.tracking.MapTypeViewModel;
import app.map2.SoldaVioOptions;
import app.map2.SoldaVioPositionModel;
import app.map2.SoldaVioTouchModel;
import app.map2.TrafficViewModel;
import app.map2.TyphoonEventViewModel;
import app.map2.MapSpotState;

public abstract class EventDetailMainBinding extends androidx.databinding.ViewDataBinding {
    public abstract void setChartData(SoldaVioTouchModel chartData);

    public abstract void setDetailData(SoldaVioOptions detailData);

    public abstract void setHeaderData(TrafficViewModel headerData);

    public abstract void setInfoData(LiveCameraModel infoData);

    public abstract void setMapData(SoldaVioPositionModel mapData);

    public abstract void setSummaryData(TyphoonEventViewModel summaryData);

    public abstract void setTicketData(MapSpotState ticketData);

    public abstract void setTopBannerData(MapTypeViewModel topBannerData);
    /**
     * This is the only setter here with no backing field in this class.
     */
    public abstract void setTimeDisplay(TimeDisplay timeDisplay);
    /**
     * Hold the latest bound values once the subclass assigns them; they are null until then.
     */
    public MapSpotState ticketData;
    public LiveCameraModel infoData;
    public TyphoonEventViewModel summaryData;
    public TrafficViewModel headerData;
    public MapTypeViewModel topBannerData;
    public SoldaVioTouchModel chartData;
    public SoldaVioOptions detailData;
    public SoldaVioPositionModel mapData;
    /**
     * The view references are final and marked NotNull, so the constructor must receive a real
     * view for each one.
     */
    @org.jetbrains.annotations.NotNull
    public final android.widget.LinearLayout chartPartsContainer;
    @org.jetbrains.annotations.NotNull
    public final com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart congestionChart;
    @org.jetbrains.annotations.NotNull
    public final android.view.View divider;
    @org.jetbrains.annotations.NotNull
    public final android.view.View footerDivider;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView headerImage;
    @org.jetbrains.annotations.NotNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @org.jetbrains.annotations.NotNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @org.jetbrains.annotations.NotNull
    public final com.sysazo.soldavio.presentation.tracking.widget.EventDetailMainRoundTopImageFrame roundTopImageFrame;
    @org.jetbrains.annotations.NotNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @org.jetbrains.annotations.NotNull
    public final android.widget.TextView subtitleText;
    @org.jetbrains.annotations.NotNull
    public final androidx.constraintlayout.widget.ConstraintLayout recyclerViewContainer;
    @org.jetbrains.annotations.NotNull
    public final android.widget.TextView titleText;
    /**
     * Parameters arrive in a different order from the field declarations, with headerImage first
     * and chartPartsContainer last. Each is assigned by name, so adding a view means extending
     * this signature and keeping the order in step with the subclass call.
     */
    public EventDetailMainBinding(java.lang.Object _bindingComponent, @org.jetbrains.annotations.NotNull android.view.View _root, @org.jetbrains.annotations.NotNull android.widget.ImageView headerImage, @org.jetbrains.annotations.NotNull androidx.core.widget.NestedScrollView scrollView, @org.jetbrains.annotations.NotNull android.view.View divider, @org.jetbrains.annotations.NotNull com.sysazo.soldavio.presentation.tracking.widget.FireWorkCongestionChart congestionChart, @org.jetbrains.annotations.NotNull androidx.constraintlayout.widget.ConstraintLayout recyclerViewContainer, @org.jetbrains.annotations.NotNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout, @org.jetbrains.annotations.NotNull androidx.recyclerview.widget.RecyclerView recyclerView, @org.jetbrains.annotations.NotNull com.sysazo.soldavio.presentation.tracking.widget.EventDetailMainRoundTopImageFrame roundTopImageFrame, @org.jetbrains.annotations.NotNull android.view.View footerDivider, @org.jetbrains.annotations.NotNull android.widget.TextView titleText, @org.jetbrains.annotations.NotNull android.widget.TextView subtitleText, @org.jetbrains.annotations.NotNull android.widget.LinearLayout chartPartsContainer) {
        // Reserves thirteen local observable-field slots.
        super(_bindingComponent, _root, 13);
        this.headerImage = headerImage;
        this.scrollView = scrollView;
        this.divider = divider;
        this.congestionChart = congestionChart;
        this.recyclerViewContainer = recyclerViewContainer;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.roundTopImageFrame = roundTopImageFrame;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chartPartsContainer = chartPartsContainer;
    }
}
