/*
 * Reads OnSwipe XML attributes into public fields. The touch anchor side picks a point from table
 * E into h and g, and the drag direction picks a vector from table F into k and l. Method c
 * rewrites rows of both static tables, so the change is shared by every instance, and any instance
 * built afterwards reads the rewritten rows. Methods a and b look up a view by a stored id and
 * copy its bounds into a rectangle supplied by the caller.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.i_2;

public final class b_2 {

    /**
     * Indexed by the anchor side, so a must stay in 0–6 because there are seven rows. Column 0
     * goes to h and column 1 goes to g; side 2 gives h = 1.0 and g = 0.5.
     */
    public static final float[][] E = {
            {0.5f, 0.0f}, {0.0f, 0.5f}, {1.0f, 0.5f}, {0.5f, 1.0f}, {0.5f, 0.5f}, {0, 0.5f}, {1.0f, 0.5f}
    };

    /**
     * Indexed by drag direction 0–5. Column 0 goes to k and column 1 goes to l; direction 3 gives
     * k = 1 and l = 0.
     */
    public static final float[][] F = {
            {0.0f, -1.0f}, {0.0f, 1.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}, {-1.0f, 0.0f}, {1.0f, 0.0f}
    };

    public float p;

    public float q;

    /**
     * Anchor side index into E, set from touchAnchorSide.
     */
    public int a = 0;

    /**
     * Drag direction index into F; 6 or more means there is no vector.
     */
    public int b = 0;

    public int c = 0;

    /**
     * touchAnchorId resource id; -1 when the attribute is absent.
     */
    public int d = -1;

    /**
     * touchRegionId; when it stays -1, b returns null.
     */
    public int e = -1;

    /**
     * limitBoundsTo id; when it stays -1, a returns null.
     */
    public int f = -1;

    public float g = 0.5f;
    public float h = 0.5f;

    public int i = -1;

    /**
     * Becomes true only when the direction is 6 or more.
     */
    public boolean j = false;

    /**
     * Direction vector taken from F; both become NaN for direction 6 or more, which toString
     * reports as rotation.
     */
    public float k = 0, l = 1;

    public boolean m = false;

    public final MotionLayout r;

    public final float[] n = new float[2];
    public final int[] o = new int[2];
    public float s = 4.0f;
    public float t = 1.2f;
    public boolean u = true;
    public float v = 1.0f;
    public int w = 0;
    public float x = 10f;

    public float y = 10f;

    public float z = 1f;

    /**
     * Spring stiffness and stop threshold stay NaN unless the attribute is given.
     */
    public float A = Float.NaN;

    public float B = Float.NaN;

    public int C = 0;

    public int D = 0;

    public b_2(Context context, MotionLayout r, XmlResourceParser parser) {
        super();
        this.r = r;
        // Only attributes actually present are visited. Each branch passes the current field as
        // the default, so a missing value keeps the initializer.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), i_2.OnSwipe);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == i_2.OnSwipe_touchAnchorId) {
                this.d = obtainStyledAttributes.getResourceId(index, this.d);
            } else if (index == i_2.OnSwipe_touchAnchorSide) {
                this.a = obtainStyledAttributes.getInt(index, this.a);
                float[][] anchors = E;
                int side = this.a;
                this.h = anchors[side][0];
                this.g = anchors[side][1];
            } else if (index == i_2.OnSwipe_dragDirection) {
                this.b = obtainStyledAttributes.getInt(index, this.b);
                int direction = this.b;
                // Only 0–5 have rows in F. For example, direction 6 sets k and l to NaN and j to
                // true.
                if (direction < 6) {
                    this.k = F[direction][0];
                    this.l = F[direction][1];
                } else {
                    this.l = Float.NaN;
                    this.k = Float.NaN;
                    this.j = true;
                }
            } else if (index == i_2.OnSwipe_maxVelocity) {
                this.s = obtainStyledAttributes.getFloat(index, this.s);
            } else if (index == i_2.OnSwipe_maxAcceleration) {
                this.t = obtainStyledAttributes.getFloat(index, this.t);
            } else if (index == i_2.OnSwipe_moveWhenScrollAtTop) {
                this.u = obtainStyledAttributes.getBoolean(index, this.u);
            } else if (index == i_2.OnSwipe_dragScale) {
                this.v = obtainStyledAttributes.getFloat(index, this.v);
            } else if (index == i_2.OnSwipe_dragThreshold) {
                this.x = obtainStyledAttributes.getFloat(index, this.x);
            } else if (index == i_2.OnSwipe_touchRegionId) {
                this.e = obtainStyledAttributes.getResourceId(index, this.e);
            } else if (index == i_2.OnSwipe_onTouchUp) {
                this.c = obtainStyledAttributes.getInt(index, this.c);
            } else if (index == i_2.OnSwipe_nestedScrollFlags) {
                // Unlike the other branches, this defaults to 0 rather than the current field.
                this.w = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == i_2.OnSwipe_limitBoundsTo) {
                // Defaults to 0, not -1, so an unresolved id gives 0 and a then searches for id 0.
                this.f = obtainStyledAttributes.getResourceId(index, 0);
            } else if (index == i_2.OnSwipe_rotationCenterId) {
                this.i = obtainStyledAttributes.getResourceId(index, this.i);
            } else if (index == i_2.OnSwipe_springDamping) {
                this.y = obtainStyledAttributes.getFloat(index, this.y);
            } else if (index == i_2.OnSwipe_springMass) {
                this.z = obtainStyledAttributes.getFloat(index, this.z);
            } else if (index == i_2.OnSwipe_springStiffness) {
                this.A = obtainStyledAttributes.getFloat(index, this.A);
            } else if (index == i_2.OnSwipe_springStopThreshold) {
                this.B = obtainStyledAttributes.getFloat(index, this.B);
            } else if (index == i_2.OnSwipe_springBoundary) {
                this.C = obtainStyledAttributes.getInt(index, this.C);
            } else if (index == i_2.OnSwipe_autoCompleteMode) {
                this.D = obtainStyledAttributes.getInt(index, this.D);
            }
        }
        // Releases the TypedArray; it must not be read after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Fills and returns the caller's rect with the view's left, top, right and bottom, so no new
     * object is made. It returns null when f is -1 or no view has that id.
     */
    public final RectF a(MotionLayout motionLayout, RectF rectF) {
        int id = this.f;
        if (id == -1) {
            return null;
        }
        View findViewById = motionLayout.findViewById(id);
        if (findViewById == null) {
            return null;
        }
        rectF.set(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
        return rectF;
    }

    /**
     * Same as a, but uses e and searches the given ViewGroup.
     */
    public final RectF b(ViewGroup viewGroup, RectF rectF) {
        int id = this.e;
        if (id == -1) {
            return null;
        }
        View findViewById = viewGroup.findViewById(id);
        if (findViewById == null) {
            return null;
        }
        rectF.set(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
        return rectF;
    }

    @Override
    public final String toString() {
        return Float.isNaN(this.k) ? "rotation" : this.k + " , " + this.l;
    }

    /**
     * When mirrored, F rows 4 and 5 alias rows 3 and 2 ({1,0} and {-1,0}), and E rows 5 and 6
     * alias rows 2 and 1. When not mirrored, the pairs are swapped. After that it re-derives h and
     * g, and also k and l unless the direction is 6 or more, which keeps NaN.
     */
    public final void c(boolean mirrored) {
        float[][] anchors = E;
        float[][] directions = F;
        if (mirrored) {
            directions[4] = directions[3];
            directions[5] = directions[2];
            anchors[5] = anchors[2];
            anchors[6] = anchors[1];
        } else {
            directions[4] = directions[2];
            directions[5] = directions[3];
            anchors[5] = anchors[1];
            anchors[6] = anchors[2];
        }
        int side = this.a;
        float[] anchor = anchors[side];
        this.h = anchor[0];
        this.g = anchor[1];
        int direction = this.b;
        if (direction >= 6) {
            return;
        }
        float[] vector = directions[direction];
        this.k = vector[0];
        this.l = vector[1];
    }
}
