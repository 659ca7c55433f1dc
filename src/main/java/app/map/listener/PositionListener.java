/*
 * Callbacks that deliver a new CarLocation or signal that the position was cleared.
 */
package app.map.listener;

import app.guide.CarLocation;

public interface PositionListener {
    void onPositionUpdate(CarLocation carLocation);

    void onPositionClear();
}
