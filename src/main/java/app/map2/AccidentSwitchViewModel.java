/*
 * A view model for an accident toggle. accidentEnabled and the observable label drawable always
 * change together: on in the constructor and activate, off in deactivate. The label is an
 * ObservableInt, so bound views pick up the new drawable id when it is set.
 */
package app.map2;

import androidx.databinding.ObservableInt;

import app.event.EventDetailNavigator;

import app.map.res.DrawableResources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccidentSwitchViewModel extends BaseViewModel {

    @Nullable
    public final EventDetailNavigator mapSource;

    @NotNull
    public final ObservableInt accidentLabel;
    public boolean accidentEnabled;

    public AccidentSwitchViewModel(@Nullable EventDetailNavigator mapSource) {
        this.mapSource = mapSource;
        this.accidentLabel = new ObservableInt(DrawableResources.map_switch_accident_on);
        this.accidentEnabled = true;
    }

    public final void activate() {
        accidentEnabled = true;
        accidentLabel.set(DrawableResources.map_switch_accident_on);
    }

    public final void deactivate() {
        accidentEnabled = false;
        accidentLabel.set(DrawableResources.map_switch_accident_off);
    }
}
