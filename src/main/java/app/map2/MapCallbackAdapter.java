package app.map2;

import androidx.lifecycle.ViewModelKt;

import er.CoroutineBuilders;

import app.tracking.detail.MapCallback;

public final class MapCallbackAdapter implements MapCallback {

    public final TyphoonEventViewModel viewModel;

    public MapCallbackAdapter(TyphoonEventViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onMapScroll(int mapScrollX, int mapScrollY) {
        // Each scroll event starts its own coroutine. Calls are not merged, so rapid scrolling
        // starts one per event.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ItemCallback(mapScrollX, mapScrollY, this.viewModel, null), 3);
    }

    @Override
    public final void onZoomChanged(int mapZoomLevel) {
        // Each zoom change starts its own coroutine carrying the new level.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new AnimationEndListener(mapZoomLevel, this.viewModel, null), 3);
    }
}
