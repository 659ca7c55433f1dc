package app.map.listener;

/**
 * Callback for the addition tile layer (MapSetup.Callbacks.additionTileCallBack, read by
 * AdditionTileLayer); the layer calls nothing on it yet.
 */
public interface AdditionTileListener {
}
