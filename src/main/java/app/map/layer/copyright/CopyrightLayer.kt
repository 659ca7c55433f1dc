package app.map.layer.copyright

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The map's copyright notice, drawn by the native engine; the text comes from the copyright
 * handler of the GL context.
 */
class CopyrightLayer(environment: Environment) : EngineLayer(environment)
