/*
 * Deprecated counterpart of NTMapFragment, built on the platform android.app.Fragment. It creates
 * one MapContainer in onCreate, returns it as the view, and pauses and resumes the inner MapView
 * as NTMapFragment does. It has no onStart or onStop handling, so it never sets the started flag
 * or starts the view.
 */
package com.sysazo.components.map3;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.gesture.MapContainer;
import app.gesture.MapView;

@Deprecated
public class NTMapOSFragment extends Fragment {

    public final OsMapFragmentHolder mapHolder = new OsMapFragmentHolder();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (mapHolder.mapView == null) {
            mapHolder.mapView = new MapContainer(activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mapHolder.mapView;
    }

    @Override
    public final void onDestroy() {
        // Destroys the container created in onCreate before the platform teardown runs.
        mapHolder.mapView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        View mapView = mapHolder.mapView;
        ((ViewGroup) mapView.getParent()).removeView(mapView);
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onPause() {
        MapContainer container = mapHolder.mapView;
        container.resumed = false;
        MapView view = container.mapView;
        if (view != null && !view.pauseOnStop) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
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

    public static final class OsMapFragmentHolder {
        public MapContainer mapView;
    }
}
