/*
 * Abstract binding for the traffic map tile view. It holds a CommonTileMapView and declares
 * setters for a TrafficMapViewModel and a TileViewListener map layer, plus refreshMap(), for a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import com.sysazo.customwidget.tilemap.CommonTileMapView;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel;

import trafficmap.background.TileViewListener;

public abstract class TrafficMapTileViewBinding extends androidx.databinding.ViewDataBinding {
    public TrafficMapViewModel mViewModel;
    public TileViewListener mMapLayer;
    public final CommonTileMapView tileMapView;

    public TrafficMapTileViewBinding(Object _bindingComponent, View _root
        , CommonTileMapView tileMapView
    ) {
        // Twenty-four observable local field slots are reserved in the base class.
        super(_bindingComponent, _root, 24);
        this.tileMapView = tileMapView;
    }
    public abstract void setMapLayer(TileViewListener mapLayer);
    public abstract void refreshMap();
    public abstract void setViewModel(TrafficMapViewModel viewModel);
}
