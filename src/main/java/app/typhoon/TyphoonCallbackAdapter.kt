package app.typhoon

import app.map.control2.MapController
import app.map.overlay3.WeatherOverlay

/**
 * The typhoon layer's listener that the weather overlay hands to the typhoon manager: through it
 * the manager reaches the overlay to tell it that the typhoons were rebuilt.
 */
class TyphoonCallbackAdapter(val weatherOverlay: WeatherOverlay) : MapController.LayerListener
