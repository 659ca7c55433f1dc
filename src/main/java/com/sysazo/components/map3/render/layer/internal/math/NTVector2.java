/*
 * A 2D float vector built on PointF that adds angle, length, scaling and normalization, each
 * change made in place on this instance.
 */
package com.sysazo.components.map3.render.layer.internal.math;

import android.graphics.PointF;

public class NTVector2 extends PointF {

	public NTVector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public NTVector2(final NTVector2 v) {
		x = v.x;
		y = v.y;
	}

	/**
	 * ベクトルの角度（度）を取得.
	 */
	public final float getAngle() {
		// 57.295776 converts radians to degrees; atan2 gives -180 to 180, so negatives are shifted
		// into 0 to 360, e.g. (0, -1) gives -90, then 270.
		float angle = (float) Math.atan2(y, x) * 57.295776F;
		if (angle < 0) {
			angle += 360.f;
		}
		return angle;
	}

	/**
	 * Vector2の長さを取得.
	 */
	public final float getLength() {
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * ベクトルをスケーリングする.
	 */
	public final void scale(float a) {
		x *= a;
		y *= a;
	}

	/**
	 * 自身を正規化する.
	 */
	public final void normalize() {
		float length = getLength();
		// A zero vector is left as is rather than divided by zero.
		if (length != 0) {
			x /= length;
			y /= length;
		}
	}

	public NTVector2() {}
}
