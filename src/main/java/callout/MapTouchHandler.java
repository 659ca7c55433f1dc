/*
 * A long press cancels any running slide or bounce, lifts the marker by liftHeight and reports
 * drag start; each drag step moves the lifted marker and reports progress; onSelect handles the
 * release. A release inside the map moves the layer's location there and plays a rise-and-fall
 * bounce on offset, and a release outside slides offset back to zero. The host listener must be a
 * TrafficForecastRetrofitTypeRef.OwnerRef whose owner's parent is a NavMapRenderer, because every
 * map call casts through that chain.
 */
package callout;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import anim.Animation;
import anim.AnimationSet;
import anim.PointAnimator;
import anim.Tween;
import anim.ValueAnimator;
import app.map.NavMapRenderer;
import marker.Marker;
import ratio.CurveRatio;

/** Marker event listener that drives CalloutLayer's drag, release and tap handling. */
public final class MapTouchHandler implements Marker.MarkerListener {
    public final CalloutLayer owner;

    public MapTouchHandler(CalloutLayer owner) { this.owner = owner; }

    @Override
    public final void onSelect(Marker marker) {
        CalloutLayer layer = owner;
        // Cleared before the listener check, so dragging ends even when no host is attached and
        // nothing animates.
        layer.dragging = false;
        PointF point = marker.screenPosition;
        CalloutLayer.Listener hostListener = layer.listener;
        if (hostListener != null) {
            float x = point.x;
            float y = point.y;
            if (((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) hostListener).owner.parent).mapModel.isInside(x, y)) {
                // Release point is inside the map view: move the marker there and bounce.
                CalloutLayer.Listener current = layer.listener;
                PointF releasePoint = new PointF(point.x, point.y);
                layer.setLocation(((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) current).owner.parent).mapModel.screenToGeo(releasePoint));
                AnimationSet set = new AnimationSet();
                // Supplies only the interpolator; each phase sets its own duration, 100 ms up plus
                // 200 ms down, which adds up to the tween's 300 ms.
                Tween tween = new Tween(300L, Tween.Curve.LINEAR);
                double lift;
                // ShiftYListener writes (0, -value), so with liftHeight 20 the offset goes from 0
                // to (0, -20) in 100 ms, then back to 0 by 300 ms.
                ValueAnimator up = new ValueAnimator(0.0, lift = layer.liftHeight);
                up.setDuration(100L);
                up.interpolator = tween.createInterpolator();
                up.updateListener = new ShiftYListener(layer);
                ValueAnimator down = new ValueAnimator(lift, 0.0);
                down.setDuration(200L);
                // Delaying by the first phase's duration makes the fall start when the rise ends.
                down.startDelay = up.duration;
                down.interpolator = tween.createInterpolator();
                down.updateListener = new ShiftYAltListener(layer);
                set.add(up);
                set.add(down);
                set.animationListener = new DragEndCallback(layer);
                // Kept so the next long press can cancel it.
                layer.bounceAnimation = set;
                ((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) layer.listener).owner.parent).mapModel.setOverlay(set);
            } else {
                // Release point is outside the map view: slide back to the current location.
                CalloutLayer.Listener current = layer.listener;
                NTGeoLocation location = layer.getLocation();
                PointF origin = ((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) current).owner.parent).mapModel.geoToScreen(location);
                // The start offset is the release point minus the marker's current screen
                // position: a release at (300, 500) over an origin of (200, 450) gives (100, 50),
                // which then slides to (0, 0).
                PointF start = new PointF(point.x - origin.x, point.y - origin.y);
                // Set now so the marker stays at the release point until the animator's first
                // update.
                layer.offset.set(start);
                PointAnimator slide = new PointAnimator(start, new PointF(0.0F, 0.0F));
                slide.setDuration(300L);
                slide.interpolator = new CurveRatio();
                slide.updateListener = new PositionListener(layer);
                slide.animationListener = new DragCancelCallback(layer);
                layer.slideAnimation = slide;
                ((NavMapRenderer) ((TrafficForecastRetrofitTypeRef.OwnerRef) layer.listener).owner.parent).mapModel.setOverlay(slide);
            }
        }
    }

    /**
     * MarkerItem reports onShow as onMarkerClick.
     */
    @Override public final void onClick(NTVector2 v)             { owner.onShow(); }

    @Override
    public final void onLongPress(Marker marker, NTVector2 v) {
        CalloutLayer layer = owner;
        layer.dragging = true;
        Animation slide = layer.slideAnimation;
        // Unfinished animations are cancelled so their listeners stop writing offset while the
        // user drags.
        if (slide != null && !slide.finished) {
            slide.cancel();
        }
        Animation bounce = layer.bounceAnimation;
        if (bounce != null && !bounce.finished) {
            bounce.cancel();
        }
        marker.setPosition(v.x, v.y - layer.liftHeight);
        // MarkerItem reports onDestroy as onMarkerDragStart.
        layer.onDestroy();
    }

    @Override
    public final void onDrag(Marker marker, NTVector2 v) {
        float x = v.x;
        float y = v.y;
        CalloutLayer layer = owner;
        // Keeps the same liftHeight lift in y that the long press applied.
        marker.setPosition(x, y - layer.liftHeight);
        // MarkerItem reports onHide as onMarkerDrag with the layer's offset.
        layer.onHide();
        layer.requestRedraw();
    }

    @Override public final void onCancel()                                { }
    @Override public final void onChangeStatus()                               { owner.requestRedraw(); }
}
