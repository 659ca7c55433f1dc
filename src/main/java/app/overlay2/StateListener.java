/*
 * Implements the scale callback with empty start and end handlers, so scale gestures cause no
 * action here.
 */
package app.overlay2;

import app.map.control2.MapController;

public final class StateListener implements MapController.ScaleCallback {

    @Override
    public final void onScaleEnd()
    {
    }

    @Override
    public final void onScaleStart()
    {
    }
}
