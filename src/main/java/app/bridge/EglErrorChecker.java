/*
 * Reads the calling thread's last EGL error code and logs it under the "EGLConfigChooser" tag when
 * it differs from EGL_SUCCESS.
 */
package app.bridge;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;

public final class EglErrorChecker {
    // Logs the pending EGL error, if any.
    public static final void checkError(EGL10 egl) {
        int error = egl.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            Log.e("EGLConfigChooser", "check egl error : " + error);
        }
    }
}
