package app.map.layer.highlight

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * Highlights of picked map features, drawn by the native engine.
 */
class HighlightLayer(environment: Environment) : EngineLayer(environment)
