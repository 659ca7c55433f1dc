package com.sysazo.components.map3.render.ndk;

import android.graphics.PointF;
import android.opengl.Matrix;

import com.sysazo.components.common.location.NTGeoLocation;

import app.map.math.Matrix2;

/**
 * A camera that also holds the projection of the drawing: perspective over the ground, or flat
 * over the client area (ortho 2D). Its matrices follow the camera state.
 */
public class NTNvProjectionCamera extends NTNvCamera {

    private boolean ortho2D;

    public void setProjectionPerspective() {
        ortho2D = false;
    }

    public void setProjectionOrtho2D() {
        ortho2D = true;
    }

    public boolean isProjectionOrtho2D() {
        return ortho2D;
    }

    /** Ground (or, in ortho 2D, client) coordinates to the view: rotation by the direction. */
    public Matrix2 getModelViewMatrix() {
        Matrix2 matrix = Matrix2.factory.create();
        if (!ortho2D) {
            Matrix.rotateM(matrix.getValues(), 0, direction, 0f, 0f, 1f);
        }
        return matrix;
    }

    /** The view to clip space: the client area, centred for the ground and from the top-left for ortho 2D. */
    public Matrix2 getProjectionMatrix() {
        Matrix2 matrix = Matrix2.factory.create();
        if (ortho2D) {
            Matrix.orthoM(matrix.getValues(), 0, 0f, clientWidth, clientHeight, 0f, -1f, 1f);
        } else {
            Matrix.orthoM(matrix.getValues(), 0, -clientWidth / 2f, clientWidth / 2f, -clientHeight / 2f, clientHeight / 2f, -1f, 1f);
        }
        return matrix;
    }

    /** A client point to the location under it, as a normalized (valid) location. */
    public NTGeoLocation clientToNormalizedWorld(PointF client) {
        return clientToWorld(client);
    }
}
