package app.map.layer.ground

import app.map.Environment
import com.sysazo.components.map3.render.NTMapGLContext

/**
 * Run by NavMapRenderer after its building layer and before its mesh layer is built. The ground
 * is the native engine's, so nothing is set up on this side.
 */
class GroundSetup(glContext: NTMapGLContext, environment: Environment)
