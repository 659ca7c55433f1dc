package app.navi;

import androidx.annotation.NonNull;

import com.sysazo.navi.NaviApiContext;

/**
 * Base of the navigation API's services. NaviApiContext keeps one of each by name, and the
 * lifecycle observer calls initialize, prepare, start, startPositioningIfPermitted (on resume) and
 * pause on all of them in turn; a service overrides the steps it needs, the others do nothing.
 */
public abstract class NaviManagerBase {

    @NonNull
    public final NaviApiContext naviApiContext;

    public NaviManagerBase(@NonNull final NaviApiContext naviApiContext) {
        this.naviApiContext = naviApiContext;
    }

    public void initialize() {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void startPositioningIfPermitted() {
    }
}
