package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

/**
 * The projection camera that the GL layers draw with.
 */
public class NTNvGLCamera extends NTNvProjectionCamera {
}
