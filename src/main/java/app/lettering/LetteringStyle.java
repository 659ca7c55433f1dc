/*
 * Describes how a map spot looks in one route state: an optional marker, a tinted icon and extra
 * items. It also holds the screen offset and bounds that MapSpotLettering.computeBounds rewrites
 * on each call.
 */
package app.lettering;

import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import java.util.ArrayList;
import java.util.Comparator;

import app.overlay3.TextureHandle;

import marker.Marker;

public final class LetteringStyle {

    /**
     * Sorts by priority, lowest first, so items with negative priority come first.
     */
    public static final Comparator<LetteringItem> orderComparator = new Comparator<LetteringItem>() {
        @Override
        public int compare(LetteringItem lhs, LetteringItem rhs) {
            return lhs.priority - rhs.priority;
        }
    };

    public Marker marker;
    public TextureHandle icon;
    public int color;
    public float scale;
    public ArrayList<LetteringItem> items;
    public NTVector2 offset;
    /**
     * マーカ、アイコンを含めたこのStyle全体の大きさ
     */
    public RectF bounds;

    public LetteringStyle() {
        offset = new NTVector2();
        bounds = new RectF();
    }

    public LetteringStyle(int i) {
    }
}
