package go;

import app.guide.CarLocation;

/**
 * Hears each position the navigation API's location service hands on.
 */
public interface LocationCallback2 {

    void onPositionUpdate(CarLocation positionData);
}
