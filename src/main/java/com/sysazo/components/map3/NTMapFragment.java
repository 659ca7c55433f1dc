/*
 * Hosts a map in a support library fragment: a MapContainer is created once in onCreate, returned
 * as the fragment's view and driven through the lifecycle. onStart and onStop start and stop the
 * inner MapView, while onResume and onPause resume and pause it unless its pauseOnStop flag moves
 * pausing into onStop. The container's started and resumed flags follow these calls, and onStop
 * also releases renderer textures while holding the renderer and TextureUtils locks.
 */
package com.sysazo.components.map3;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gesture.MapContainer;
import app.gesture.MapView;

import app.map.NavMapRenderer;

import app.map.control2.MapController;

import app.overlay3.TextureUtils;

public class NTMapFragment extends Fragment {

    public MapController mapState;

    public final MapFragmentHolder mapHolder = new MapFragmentHolder();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();
        // If onCreate runs again on this instance, the existing container is kept and the map is
        // not rebuilt.
        if (mapHolder.mapView == null) {
            mapHolder.mapView = new MapContainer(activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the same container each time instead of inflating a layout.
        return mapHolder.mapView;
    }

    @Override
    public void onDestroy() {
        mapHolder.mapView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        MapContainer container = mapHolder.mapView;
        // The resumed flag is cleared before the view pauses and set in onResume only after the
        // view resumes, so a true flag means the resume step has run.
        container.resumed = false;
        MapView view = container.mapView;
        // With pauseOnStop set, onPause and onResume leave the view alone and onStop pauses it
        // instead.
        if (view != null && !view.pauseOnStop) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MapContainer container = mapHolder.mapView;
        MapView view = container.mapView;
        if (view != null && !view.pauseOnStop) {
            view.resume();
        }
        container.resumed = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        MapContainer container = mapHolder.mapView;
        MapView view = container.mapView;
        if (view != null) {
            view.start();
        }
        container.started = true;
    }

    @Override
    public void onStop() {
        MapContainer container = mapHolder.mapView;
        // The started flag is cleared before any teardown, mirroring onStart, which sets it only
        // after view.start returns.
        container.started = false;
        MapView view = container.mapView;
        if (view != null) {
            if (view.pauseOnStop) {
                view.pause();
            }
            NavMapRenderer renderer = view.mapEngine;
            // Frees the renderer's textures and empties the shared bitmap cache.
            synchronized (renderer) {
                // The renderer lock is taken before the TextureUtils.INSTANCE lock, so code that
                // takes both needs to keep this order.
                renderer.glContext.stop();
                synchronized (TextureUtils.INSTANCE) {
                    SparseArray<SparseArray<Bitmap>> bitmapCache = TextureUtils.gridCache;
                    if (bitmapCache.size() != 0) {
                        bitmapCache.clear();
                    }
                }
                // The view is not ready again until MapView.start, so draw skips the frames between.
                renderer.viewReady = false;
            }
        }
        super.onStop();
    }

    public static final class MapFragmentHolder {
        public MapContainer mapView;
    }
}
