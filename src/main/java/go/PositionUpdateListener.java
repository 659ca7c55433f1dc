package go;

import app.guide.CarLocation;

/**
 * Hears each position the navigation API's location service hands on.
 */
public interface PositionUpdateListener {

    void onPositionUpdate(CarLocation positionData);
}
