/*
 * Holds sudden-rain weather info fixed at construction and passes it to the guidance state's
 * onSuddenRain when the state machine invokes this callback.
 */
package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;

public final class SuddenRainAction implements LibraStateMachine.StateCallback {
    public final NTWeatherSuddenRainInfo suddenRain;

    public SuddenRainAction(NTWeatherSuddenRainInfo suddenRain) {
        this.suddenRain = suddenRain;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onSuddenRain(this.suddenRain);
    }
}
