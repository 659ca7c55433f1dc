/*
 * Constructs a MapController from a context, a DI-aware object, a navigation lifecycle observer
 * and the map and navigation fragments, passing each one to the superclass unchanged.
 */
package app.map.control;

import android.content.Context;

import com.sysazo.map.MapFragment;
import com.sysazo.soldavio.NaviMode;
import com.sysazo.soldavio.SoldaVioFragment;

import app.navi.core.NaviApiLifecycleObserver;

import org.kodein.di.KodeinAware;

import org.jetbrains.annotations.Nullable;

/**
 * MapController with no added behaviour beyond refresh, which changes no state.
 */
public final class SoldaVioMapOverlay extends MapController {

    public SoldaVioMapOverlay(Context context, KodeinAware kodeinAware, NaviApiLifecycleObserver naviApiLifecycleObserver, MapFragment mapFragment, SoldaVioFragment soldaVioFragment) {
        super(context, kodeinAware, naviApiLifecycleObserver, mapFragment, soldaVioFragment);
    }

    @Nullable
    @Override
    public final void refresh() {
        // Reading NaviMode.Companion only makes the NaviMode class load; the value itself is never
        // used.
        NaviMode.Companion companion = NaviMode.Companion;
    }
}
