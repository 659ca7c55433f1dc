/*
 * Declares the views of a tile-map screen: three included layout bindings, a CommonTileMapView, a
 * toolbar binding and a logo image, all fixed at construction. It also declares five view-model
 * fields that subclasses are meant to fill through the abstract setters. Nothing here reads the
 * view models or touches the views. The constructor passes component and root to the parent and
 * then stores the remaining arguments in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.customwidget.tilemap.CommonTileMapView;
import com.sysazo.local.trafficmap.presentation.faresearch.tilemap.FareSearchTileMapPartsViewModel;
import com.sysazo.local.trafficmap.presentation.faresearch.tilemap.FareSearchTileMapViewModel;
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel;

public abstract class FareSearchTileMapBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Go by the declared types: sapaLayout holds a FareSearchConditionBinding, partsLayout an
     * IcDetailBaseBinding and fareSearchTileMapSapaDetail a SapaInfoBinding.
     */
    public final FareSearchConditionBinding sapaLayout;
    public final IcDetailBaseBinding partsLayout;
    public final SapaInfoBinding fareSearchTileMapSapaDetail;
    public final CommonTileMapView tileMapView;
    public final ToolbarBinding toolbarBinding;
    public final ImageView logoImage;
    /**
     * These five fields are public and not final, and nothing in this class assigns them, so each
     * stays null until a subclass setter or other code sets it.
     */
    public FareSearchTileMapViewModel tileMapViewModel;
    public FareSearchTileMapPartsViewModel tileMapPartsViewModel;
    public SapaInfoViewModel sapaInfoViewModel;
    public TrafficMapIcInfoViewModel icInfoViewModel;
    public TrafficMaplegendViewModel legendViewModel;



    public FareSearchTileMapBinding(Object component, View root, FareSearchConditionBinding sapaLayout, IcDetailBaseBinding partsLayout, SapaInfoBinding fareSearchTileMapSapaDetail, CommonTileMapView tileMapView, ToolbarBinding toolbarBinding, ImageView logoImage) {
        // 27 is the local field count given to androidx.databinding.ViewDataBinding.
        super(component, root, 27);
        this.sapaLayout = sapaLayout;
        this.partsLayout = partsLayout;
        this.fareSearchTileMapSapaDetail = fareSearchTileMapSapaDetail;
        this.tileMapView = tileMapView;
        this.toolbarBinding = toolbarBinding;
        this.logoImage = logoImage;
    }

    /**
     * Each setter takes one of the five view-model types above, and the subclass decides how
     * storing it leads to a rebind.
     */
    public abstract void setTileMapPartsViewModel(FareSearchTileMapPartsViewModel viewModel);

    public abstract void setLegendViewModel(TrafficMaplegendViewModel viewModel);

    public abstract void setTileMapViewModel(FareSearchTileMapViewModel viewModel);

    public abstract void setSapaInfoViewModel(SapaInfoViewModel viewModel);

    public abstract void setIcInfoViewModel(TrafficMapIcInfoViewModel viewModel);
}
