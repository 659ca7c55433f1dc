/*
 * Turns one congestion record into LineCollidable segments, one for each inner list of the shape,
 * with this object registered as each segment's label listener. When a label update carries a
 * position, that position becomes a geolocation that is reported with the record to the optional
 * click listener.
 */
package app.poi;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import render.gl.CollidableRenderable;
import render.gl.LabelInfo;
import render.gl.LineCollidable;

public final class TrafficCongestionLineItem implements CollidableRenderable.LabelListener {

    @NotNull
    public final NTTrafficCongestionData trafficData;

    @Nullable
    public OnTrafficCongestionClickListener listener;
    public final long timestamp;

    @NotNull
    public final ArrayList<LineCollidable> segments;


    public interface OnTrafficCongestionClickListener {
        void onTrafficCongestionClickListener(@NotNull NTTrafficCongestionData trafficData, @NotNull NTGeoLocation geoLocation);
    }


    public TrafficCongestionLineItem(@NotNull NTTrafficCongestionData data, @Nullable OnTrafficCongestionClickListener listener,
                                  @NotNull List shape, long timestamp) {
        super();

        trafficData = data;
        this.listener = listener;
        this.timestamp = timestamp;
        segments = new ArrayList<>();

        // The shape must be a list of lists, because the unchecked cast throws on any other
        // element. An empty shape gives no segments.
        for (List v : (List<List>) shape) {
            segments.add(new LineCollidable(v, this, this.timestamp, true));
        }
    }


    @Override
    public final synchronized void onLabelUpdated(@NotNull LabelInfo labelInfo) {
        final PointF p = labelInfo.position;
        // The point's y is passed first and x second; a null position reports nothing.
        final NTGeoLocation loc = (p != null) ? new NTGeoLocation(p.y, p.x) : null;

        if (loc != null) {
            // A local copy, so the null check and the call use the same reference.
            final OnTrafficCongestionClickListener listener = this.listener;

            if (listener != null) {
                listener.onTrafficCongestionClickListener(trafficData, loc);
            }
        }
    }


}
