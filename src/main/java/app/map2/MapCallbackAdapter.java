package app.map2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MapCallbackAdapter implements TransitionCallback {

    public final TyphoonEventViewModel viewModel;

    public MapCallbackAdapter(TyphoonEventViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onTransitionStarted(int startId, int endId) {
        // Each transition starts its own coroutine in the view model's scope, which marks whether
        // the detail's motion is playing.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            new MotionTransitionUpdater(startId, endId, this.viewModel).updateMotion();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onTransitionCompleted(int currentId) {
        // Each completed transition starts its own coroutine carrying the state it settled in.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            new MotionStateUpdater(currentId, this.viewModel).updateMotion();
            return Unit.INSTANCE;
        });
    }
}
