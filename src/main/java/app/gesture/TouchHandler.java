/*
 * Turns Android touch events into map gesture callbacks and, on each timer tick, moves on the
 * flings and animations those gestures start. handleTouch lets the map's layers take the event
 * first. It then updates the multi-touch state and mode of the owner's GestureRecognizer and runs
 * either the two-pointer or the one-pointer path. Last, it feeds the scale detector and the
 * general gesture detector. update, which FrameTimerTask calls, runs with the map controller
 * locked. It steps the scroller for the fling modes that handleTouch set on release, advances the
 * two animation lists and publishes camera changes. It returns whether the render thread should
 * draw a frame.
 */
package app.gesture;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import anim.Animation;
import app.bridge.GestureRecognizer;
import app.map.listener.MapEventListener;
import app.map.control2.MapViewController;
import app.map.control2.ScheduledTask;

public final class TouchHandler implements MapSurface.MapSurfaceListener {

    /**
     * Map view whose engine, recognizer, controller and interactionPending flag both methods read
     * and write.
     */
    public final MapView owner;

    public TouchHandler(MapView owner) {
        this.owner = owner;
    }

    /**
     * Returns true when the layers or a scale gesture take the event; otherwise returns the
     * general gesture detector's result, or true when that detector is null or is skipped.
     */
    public final boolean handleTouch(MotionEvent motionEvent) {

        MapView mv = owner;
        // When a layer takes the event, the recognizer state is left untouched for this event.
        if (mv.mapEngine.rootLayerGroup.onTouch(motionEvent)) {
            return true;
        }

        // Stays true unless the general gesture detector is run at the end and reports otherwise.
        boolean handled = true;

        GestureRecognizer gr = mv.touchHandler;

        // Multi-touch check.
        int pointerCount = motionEvent.getPointerCount();
        if (pointerCount > 1) {
            gr.multiTouch = true;
            if (((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) // A non-primary pointer has gone down.
                    || ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP)) {// A non-primary pointer has gone up.
                // With exactly two pointers, a pointer going down or up clears the tracked ids, so
                // the id check below fails and the pair is set up again from this event.
                if (pointerCount == 2) {
                    // Forget the tracked pointer ids so that the gesture is initialized again below.
                    gr.pointerId0 = Integer.MIN_VALUE;
                    gr.pointerId1 = Integer.MIN_VALUE;
                }
            }
            // Only the first two pointers are tracked; a third pointer does not change the ids, so
            // it starts no new gesture.
            if (gr.pointerId0 != motionEvent.getPointerId(0) || gr.pointerId1 != motionEvent.getPointerId(1)){
                // A new pair of pointers is being tracked.
                if (gr.callback != null) {
                    gr.callback.onGestureReset();
                }
                // MULTI_TAP means the pair began from an idle or two-finger state; MULTI_TAP_RESET
                // means some other gesture was running when the second pointer arrived.
                if (gr.mode == GestureRecognizer.GestureMode.NONE
                        || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP) {
                    gr.mode = GestureRecognizer.GestureMode.MULTI_TAP;
                } else {
                    gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_RESET;
                }
                // Record the initial touch points for the gesture.
                gr.startPoint0.set(motionEvent.getX(0), motionEvent.getY(0));
                gr.startPoint1.set(motionEvent.getX(1), motionEvent.getY(1));
                gr.prevPoint0.set(motionEvent.getX(0), motionEvent.getY(0));
                gr.prevPoint1.set(motionEvent.getX(1), motionEvent.getY(1));
                // Straight-line span of the pair, for example 50 for points (0,0) and (30,40);
                // later moves compare the current span against it to detect scaling.
                gr.startDistance = (float)Math.sqrt(
                        (gr.startPoint1.x - gr.startPoint0.x) * (gr.startPoint1.x - gr.startPoint0.x) +
                                (gr.startPoint1.y - gr.startPoint0.y) * (gr.startPoint1.y - gr.startPoint0.y));
                // prevPoint1 was just set to the same coordinates as startPoint1, so this is the
                // angle between the two new start points.
                gr.startAngle = GestureRecognizer.angleBetween(gr.startPoint0.x, gr.startPoint0.y, gr.prevPoint1.x, gr.prevPoint1.y);
                gr.pointerId0 = motionEvent.getPointerId(0);
                gr.pointerId1 = motionEvent.getPointerId(1);
            }
        } else { // Single pointer left.
            if (gr.multiTouch == true && pointerCount == 1) {
                // Coming back from multi touch: record the remaining pointer as the
                // starting point for a possible scroll.
                if (gr.callback != null) {
                    gr.callback.onGestureReset();
                }
                gr.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                // NONE marks that no two-finger gesture was recognized; DONE marks that one was,
                // and only DONE leads to a fling on release.
                if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP
                        || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_RESET) {
                    gr.mode = GestureRecognizer.GestureMode.AFTER_MULTI_EVENT_NONE;
                } else {
                    gr.mode = GestureRecognizer.GestureMode.AFTER_MULTI_EVENT_DONE;
                }
            }
            // Also covers events with no pointer count above one, so the multi-touch path below
            // runs only with two or more pointers.
            gr.multiTouch = false;
        }


        if (gr.multiTouch) {
            switch(gr.mode) {
                // Already in a multi touch mode.
                case MULTI_TAP:
                case MULTI_TAP_RESET:
                case MULTI_TAP_SCALE:
                case MULTI_TAP_DIRECTION:
                case MULTI_TAP_TILT:
                case MULTI_TAP_DIRECTION_SCALE:
                    break;
                // Any mode left from a one-pointer gesture is replaced, and the client is told
                // that the earlier sequence ended.
                default:
                    gr.mode = GestureRecognizer.GestureMode.MULTI_TAP;
                    if (gr.callback != null) {
                        gr.callback.onGestureReset();
                    }
                    break;
            }
            float x0 = motionEvent.getX(0);
            float y0 = motionEvent.getY(0);
            float x1 = motionEvent.getX(1);
            float y1 = motionEvent.getY(1);
            // The focus is the midpoint of the pair, for example (200,300) for pointers at
            // (100,200) and (300,400).
            float sumX = x0 + x1;
            float focusX = sumX / 2;
            float sumY = y0 + y1;
            float focusY = sumY / 2;

            // Track motion of gestures that should be two-finger scroll type gestures.
            float xp = 0f;
            float yp = 0f;
            // MULTI_TAP_SCALE pans in the else branch. DIRECTION, TILT and DIRECTION_SCALE enter
            // here but skip recognition, so xp and yp stay zero for them.
            if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_RESET
                    || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION
                    || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_TILT
                    || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION_SCALE) {

                // Recognize the kind of gesture while it is not yet known.
                if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP
                        || gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_RESET) {

                    // Tilt: the pointers lie side by side (angle 60..120 modulo 180)
                    // and both move vertically in the same direction by more than the slop.
                    boolean mt_tilt = false;
                    // Taking the angle modulo 180 treats both pointer orders alike, for example
                    // 250 becomes 70, which counts as side by side.
                    int angle = GestureRecognizer.angleBetween(x0, y0, x1, y1);
                    if (60 <= angle % 180 && angle % 180 <= 120) {
                        float dy0 = y0 - gr.prevPoint0.y;
                        float dy1 = y1 - gr.prevPoint1.y;
                        if (gr.tiltEnabled == true) {
                            // With touchSlop 8, moves of 10 and 12 pixels down count as a tilt; 10
                            // down and 3 up do not.
                            if ((dy0 >= gr.touchSlop && dy1 >= gr.touchSlop) ||
                                    (dy0 <= -gr.touchSlop && dy1 <= -gr.touchSlop)) {
                                gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_TILT;
                                gr.prevPoint0.set(x0, y0);
                                gr.prevPoint1.set(x1, y1);
                                // Integer.MIN_VALUE marks a timestamp as not set, so the next
                                // velocity update starts over instead of dividing by a stale
                                // interval.
                                gr.scaleTime = Integer.MIN_VALUE;
                                gr.scaleVelocity = 0;
                                gr.rotateTime = Integer.MIN_VALUE;
                                gr.rotateVelocity = 0;
                                gr.scrollTime = Integer.MIN_VALUE;
                                gr.flingVelocity.set(0, 0);
                                mt_tilt = true;
                            }
                        }
                    }

                    // Check for scale/stretch gestures.
                    // Scale is detected if the pointers are pulling or pushing against each other.
                    boolean mt_scale = false;
                    if (mt_tilt == false) {
                        float xdist = (x1- x0);
                        float ydist = (y1- y0);
                        float curdist = (float)Math.sqrt(xdist * xdist + ydist * ydist);
                        // For example, with startDistance 50 and minSpan 20, a current span of 75
                        // differs by 25 and starts scaling; 65 does not.
                        if (Math.abs(curdist - gr.startDistance) > gr.minSpan) {
                            gr.startDistance = Integer.MIN_VALUE;
                            gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_SCALE;
                            gr.scaleTime = Integer.MIN_VALUE;
                            gr.scaleVelocity = 0;
                            mt_scale = true;
                        }
                    }

                    // Check for direction type gestures.
                    boolean mt_rotate = false;
                    if (mt_tilt == false && mt_scale == false) {
                        int startAngle = gr.startAngle;
                        if (gr.rotateEnabled == true && gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_SCALE) {
                            // A change of at least 8 degrees from the recorded angle, the short
                            // way round, starts rotation, for example from 90 to 99 or 355 to 3.
                            if (Math.abs((double) (Math.floorMod(angle - startAngle + 180, 360) - 180)) >= 8.0) {
                                gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION;
                                mt_rotate = true;
                                gr.startAngle = angle;
                                gr.rotateTime = Integer.MIN_VALUE;
                                gr.rotateVelocity = 0;
                            }
                        }
                    }

                    // Default pan/fling listener.
                    if (mt_tilt == false && mt_scale == false && mt_rotate == false) {
                        // Half the change of the summed coordinates equals the midpoint's
                        // movement, negated. The start points are refreshed after every event, so
                        // this is the move since the previous event. For example, a sum going from
                        // 400 to 380 gives xp 10.
                        xp = (gr.startPoint0.x + gr.startPoint1.x - sumX) / 2;
                        yp = (gr.startPoint0.y + gr.startPoint1.y - sumY) / 2;
                        if (gr.panEnabled == true) {
                            if (gr.callback != null) {
                                gr.callback.onFling(focusX, focusY, xp, yp);
                            }
                        }
                    }
                }
            } else {
                // Any other mode pans with the midpoint of both pointers.
                xp = (gr.startPoint0.x + gr.startPoint1.x - sumX) / 2;
                yp = (gr.startPoint0.y + gr.startPoint1.y - sumY) / 2;
                if (gr.panEnabled == true) {
                    if (gr.callback != null) {
                        gr.callback.onFling(focusX, focusY, xp, yp);
                    }
                }
            }

            // Update state for tilt gestures next time around.
            if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_TILT) {
                // Average vertical movement of the pair since the last tilt report, negated and
                // divided by tiltScale. For example, the sum of y rising by 20 with tiltScale 5
                // gives -2.
                float slope = -1f * ((sumY - (gr.prevPoint0.y + gr.prevPoint1.y)) / 2 / gr.tiltScale);
                // The previous points move only when a tilt is reported.
                if (slope != 0) { // This is just so that the callback isn't given a zero value.
                    if (gr.callback != null) {
                        gr.callback.onTilt(slope);
                    }
                    gr.prevPoint0.set(x0, y0);
                    gr.prevPoint1.set(x1, y1);
                }
            } else if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION ||
                    gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION_SCALE) {
                // Once the span changes by more than minSpan during a rotation, the gesture
                // becomes rotate-and-scale, and from then on this span check is skipped.
                if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION) {
                    // Look for scaling events if a direction_scale needs to be generated.
                    float xdist = (x1- x0);
                    float ydist = (y1- y0);
                    float curdist = (float)Math.sqrt(xdist * xdist + ydist * ydist);
                    if (Math.abs(curdist - gr.startDistance) > gr.minSpan) {
                        if (gr.callback != null) {
                            gr.callback.onTapUp();
                        }
                        gr.startDistance = Integer.MIN_VALUE;
                        gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION_SCALE;
                    }
                }

                // Panning continues during rotation, using the same per-event midpoint movement as
                // the other modes.
                float xp1 = (gr.startPoint0.x + gr.startPoint1.x - sumX) / 2;
                float yp1 = (gr.startPoint0.y + gr.startPoint1.y - sumY) / 2;
                if (gr.panEnabled == true) {
                    if (gr.callback != null) {
                        gr.callback.onFling(focusX, focusY, xp1, yp1);
                    }
                }

                // Calculate the rotate event angles. If the angle is unchanged, no event
                // is generated.
                int angle = GestureRecognizer.angleBetween(x0, y0, x1, y1);
                // angleDelta is the change in degrees since the last reported rotation, the short
                // way round: from 359 to 1 it is 2, not -358.
                int angleDelta = Math.floorMod(angle - gr.startAngle + 180, 360) - 180;
                // scaleVelocity receives the rotation in degrees per second between events; update
                // later continues the rotation from it after release.
                if (gr.scaleTime != Integer.MIN_VALUE) {
                    gr.scaleVelocity = angleDelta / GestureRecognizer.getDeltaSeconds(gr.scaleTime);
                }
                gr.scaleTime = System.currentTimeMillis();
                // startAngle moves only when a rotation is reported, so every angleDelta is
                // measured from the last reported angle.
                if (angleDelta != 0) {
                    gr.lastFocus.set(focusX, focusY);
                    if (gr.callback != null) {
                        gr.callback.onRotate(focusX, focusY, angleDelta);
                    }
                    gr.startAngle = angle;
                }
            }
            // Update state for scroll/fling gestures later.
            if (gr.scrollTime != Integer.MIN_VALUE) {
                // RESET and TILT do not update the fling velocity. For example, a 10 pixel
                // midpoint move over 0.02 seconds gives 500 pixels per second.
                if (gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_RESET &&
                        gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_TILT) {
                    xp = (gr.startPoint0.x + gr.startPoint1.x - (x0 + x1)) / 2;
                    yp = (gr.startPoint0.y + gr.startPoint1.y - (y0 + y1)) / 2;
                    float dt = GestureRecognizer.getDeltaSeconds(gr.scrollTime);
                    gr.flingVelocity.set(xp/dt, yp/dt);
                }
            }
            // Refreshing the time and start points here makes every delta on the next event
            // relative to this one.
            gr.scrollTime = System.currentTimeMillis();
            gr.startPoint0.set(motionEvent.getX(0), motionEvent.getY(0));
            gr.startPoint1.set(motionEvent.getX(1), motionEvent.getY(1));
        } else { // Single touch detection.
            float xp = 0;
            float yp = 0;
            boolean doubleTapping = false;
            if (gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP ||
                    gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP_SLIDE) {
                doubleTapping = true;
            }

            Handler handler = gr.handler;
            Runnable longPress = gr.longPressRunnable;
            // While a double tap is in progress, each event cancels the pending long-press
            // runnable.
            if (doubleTapping == true) {
                handler.removeCallbacks(longPress);
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The action is compared without masking; this branch only sees events with fewer
                // than two pointers.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The slide's last velocity is used unchanged, while the scroll fling
                        // below negates its velocity.
                        if (gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP_SLIDE) {
                            // Continue the slide as a slowing fling.
                            gr.mode = GestureRecognizer.GestureMode.DOUBLE_TAP_FLING;
                            gr.dispatchFling(motionEvent,
                                    gr.doubleTapVelocity.x, gr.doubleTapVelocity.y, gr.doubleTapFlingScale);
                            // Reset state after starting the fling.
                            gr.doubleTapTime = Integer.MIN_VALUE;
                            gr.doubleTapVelocity.set(0, 0);
                            break;
                        } else if (gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP) {
                            // The double tap ended without sliding.
                            if (gr.callback != null) {
                                // A double tap released without sliding is reported as a single
                                // tap at the release point.
                                gr.callback.onSingleTap(motionEvent.getX(), motionEvent.getY());
                            }
                        }
                        // Clears the anchor and ends the double tap, so the next touch starts from
                        // the idle mode.
                        gr.doubleTapAnchor.set(GestureRecognizer.ZERO_POINT.x, GestureRecognizer.ZERO_POINT.y);
                        gr.mode = GestureRecognizer.GestureMode.NONE;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The anchor is not moved while the pointer stays within touchSlop, so the
                        // offset grows from it. With slop 8, a 5 pixel drift is ignored, and a 9
                        // pixel one starts the slide and passes all 9 pixels to onPinchScale.
                        xp = x - gr.doubleTapAnchor.x;
                        yp = y - gr.doubleTapAnchor.y;
                        if (gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP) {
                            if (Math.abs(xp) < gr.touchSlop && Math.abs(yp) < gr.touchSlop) {
                                break; // Lock onto the double tap point until distance motion is exceeded.
                            } else {
                                gr.mode = GestureRecognizer.GestureMode.DOUBLE_TAP_SLIDE;
                            }
                        }
                        if (gr.callback != null) {
                            gr.callback.onPinchScale(xp, yp);
                        }
                        // Velocity is only computed when an earlier move left a timestamp;
                        // afterwards the anchor follows the pointer, so each later offset is the
                        // move since the previous event.
                        if (gr.doubleTapTime != Integer.MIN_VALUE) {
                            float dt = GestureRecognizer.getDeltaSeconds(gr.doubleTapTime);
                            gr.doubleTapVelocity.set(xp/dt, yp/dt);
                        }
                        gr.doubleTapTime = System.currentTimeMillis();
                        gr.doubleTapAnchor.set(x, y);
                        break;
                }
            } else { // Single tap scroll handling.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch cancels a pending long press and clears the recognizer
                        // before the client hears of it.
                        handler.removeCallbacks(longPress);
                        gr.reset();

                        if (gr.callback != null) {
                            gr.callback.onTouchDown(motionEvent.getX(), motionEvent.getY());
                        }

                        gr.mode = GestureRecognizer.GestureMode.NONE;

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Velocities here were measured as last point minus current point, against
                        // the finger's motion, so they are negated to fling along it.
                        if (gr.mode == GestureRecognizer.GestureMode.AFTER_SCROLL) {
                            // Continue the scroll as a slowing fling.
                            gr.mode = GestureRecognizer.GestureMode.FLING;
                            gr.dispatchFling(motionEvent,
                                    -gr.flingVelocity.x, -gr.flingVelocity.y, gr.flingScale);
                            // Reset state after starting the fling.
                            gr.scrollTime = Integer.MIN_VALUE;
                            gr.flingVelocity.set(0, 0);
                            break;
                        } else if (gr.mode == GestureRecognizer.GestureMode.AFTER_MULTI_EVENT_DONE) {
                            // Release after a multi touch gesture: fling with the last velocity.
                            gr.mode = GestureRecognizer.GestureMode.MULTI_TAP_FLING;
                            gr.dispatchFling(motionEvent,
                                    -gr.flingVelocity.x, -gr.flingVelocity.y, gr.flingScale);
                            // Reset state after starting the fling.
                            gr.scrollTime = Integer.MIN_VALUE;
                            gr.flingVelocity.set(0, 0);
                        } else {
                            // Any release from another non-idle mode is reported as the end of the
                            // gesture.
                            if (gr.callback != null && gr.mode != GestureRecognizer.GestureMode.NONE) {
                                // Make sure the client knows that the sequence of touch events has been reset.
                                gr.callback.onGestureReset();
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // In long-press mode the client gets absolute positions for dragging
                        // rather than deltas.
                        if (gr.mode == GestureRecognizer.GestureMode.LONG_PRESS) {
                            if (gr.callback != null) {
                                gr.callback.onDrag(motionEvent.getX(), motionEvent.getY());
                            }
                        } else if (gr.mode == GestureRecognizer.GestureMode.AFTER_MULTI_EVENT_NONE ||
                                gr.mode == GestureRecognizer.GestureMode.AFTER_MULTI_EVENT_DONE) {
                            // After a multi touch gesture, start scrolling once the pointer
                            // has moved far enough.
                            xp = gr.lastPoint.x - motionEvent.getX();
                            yp = gr.lastPoint.y - motionEvent.getY();
                            // lastPoint is not moved while below the threshold, so the distance is
                            // measured from where the pointer stood when the other lifted. For
                            // example, a move of (3,4) is 5 pixels and starts scrolling when
                            // scrollThreshold is 5.
                            if (Math.sqrt(xp * xp + yp * yp) >= gr.scrollThreshold) {
                                gr.mode = GestureRecognizer.GestureMode.AFTER_SCROLL;
                            }
                        } else if (gr.mode == GestureRecognizer.GestureMode.AFTER_SCROLL) {
                            // Scroll by the distance from the last recorded position.
                            xp = gr.lastPoint.x - motionEvent.getX();
                            yp = gr.lastPoint.y - motionEvent.getY();
                            if (gr.scrollTime != Integer.MIN_VALUE) {
                                float dt = GestureRecognizer.getDeltaSeconds(gr.scrollTime);
                                gr.flingVelocity.set(xp/dt, yp/dt);
                            }
                            gr.scrollTime = System.currentTimeMillis();
                            gr.callback.onScroll(xp, yp);
                            gr.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                        }
                        break;
                }
            }
        }
        // Check for scaling.
        if (gr.scaleDetector != null) {
            // Whether scaling was under way before this event; a gesture ending on this event
            // still counts.
            boolean scaling0 = gr.scaleDetector.isInProgress();
            gr.scaleDetector.onTouchEvent(motionEvent);
            // A detector left in progress with one pointer is replaced by a new one, which uses
            // the recognizer as its listener, and fed this event from a fresh state.
            if (gr.multiTouch == false && gr.scaleDetector.isInProgress()) {
                // Scaling must not continue with a single pointer: start over with a new detector.
                gr.scaleDetector = new ScaleGestureDetector(gr.context, gr);
                gr.scaleDetector.onTouchEvent(motionEvent);
            }
            // handled is still true here, so scaling consumes the event and the general detector
            // is not fed.
            if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_SCALE || scaling0 == true || gr.scaleDetector.isInProgress() == true) {
                // Scaling consumes the event.
                return handled;
            }
        }

        // Check for other gestures only if multi-touch is disabled.
        if (gr.multiTouch == false && gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION
                && gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_DIRECTION_SCALE && gr.mode != GestureRecognizer.GestureMode.MULTI_TAP_TILT) {
            if (gr.gestureDetector != null) {
                handled = gr.gestureDetector.onTouchEvent(motionEvent);
            }
        }
        return handled;
    }

    // Advances flings and animations; returns whether a frame needs to be drawn.
    public final boolean update() {

        MapView mv = this.owner;
        MapViewController mvc = mv.mapController;
        // The map stays locked until unlockMap below, so gesture state, animations and the redraw
        // flag are changed together.
        mvc.lockMap();

        long frameTimeMillis = System.currentTimeMillis();
        MapViewController mapController = mvc;
        GestureRecognizer gr = ((MapView) mapController.callbackHost).touchHandler;

        // Both modes step the shared scroller; dx and dy are the scroller's move since the last
        // tick, and stay zero once it is finished.
        if (gr.mode == GestureRecognizer.GestureMode.FLING || gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP_FLING) {
            gr.animating = true;
            float dx = 0;
            float dy = 0;
            // The scroller is held while it is checked and stepped and its position is recorded.
            synchronized (gr.scroller) {
                if (gr.scroller.isFinished() == false) {
                    gr.scroller.computeScrollOffset();
                    float currX = gr.scroller.getCurrX();
                    float currY = gr.scroller.getCurrY();
                    dx = currX - gr.scrollerPoint.x;
                    dy = currY - gr.scrollerPoint.y;
                    gr.scrollerPoint.set(currX, currY);
                }
            }
            if (gr.callback != null) {
                // Each fling continues the gesture that started it: a scroll fling scrolls, a
                // double-tap slide fling keeps scaling.
                if (gr.mode == GestureRecognizer.GestureMode.FLING) {
                    gr.callback.onTwoFingerScroll(dx, dy);
                } else if (gr.mode == GestureRecognizer.GestureMode.DOUBLE_TAP_FLING) {
                    gr.callback.onPinchScale(dx, dy);
                }
            }
            // Checked after the callback, so the last tick still delivers its delta before the
            // mode returns to NONE.
            if (gr.scroller.isFinished()) {
                if (gr.callback != null && gr.mode == GestureRecognizer.GestureMode.FLING) {
                    gr.callback.onFlingEnd();
                }
                gr.animating = false;
                gr.mode = GestureRecognizer.GestureMode.NONE;
            }
        }
        // Without multiTapFlinging set, a two-finger release ends at once instead of coasting.
        if (gr.mode == GestureRecognizer.GestureMode.MULTI_TAP_FLING) {
            if (gr.multiTapFlinging == false) {
                gr.mode = GestureRecognizer.GestureMode.NONE;
            } else {
                gr.animating = true;

                float dx = 0;
                float dy = 0;
                synchronized (gr.scroller) {
                    if (gr.scroller.isFinished() == false) {
                        gr.scroller.computeScrollOffset();
                        float currX = gr.scroller.getCurrX();
                        float currY = gr.scroller.getCurrY();
                        // Unlike the scroll fling above, the delta here is the previous point
                        // minus the current one.
                        dx = gr.scrollerPoint.x - currX;
                        dy = gr.scrollerPoint.y - currY;
                        gr.scrollerPoint.set(currX, currY);
                    }
                }

                // Continue the rotation with a decaying velocity, normalized to 0..359 degrees.
                int angleDelta = (int)(gr.scaleVelocity / 60);
                int angle = gr.startAngle + angleDelta;
                angleDelta = angle - gr.startAngle;
                while (angleDelta >= 360) {
                    angleDelta -= 360;
                }

                while (angleDelta < 0) {
                    angleDelta += 360;
                }

                gr.startAngle = angle;
                gr.scaleVelocity *= 0.9f;

                boolean eq_angle = angleDelta == 0;

                // Scaling
                float velocity = gr.rotateVelocity;
                if (velocity < 0) {
                    velocity = -1f * velocity / 2f;
                } else {
                    velocity *= 2f;
                }

                // The distance never shrinks below the minimum span.
                float scale;
                // For example, startDistance 100 and rotateVelocity 300 give 100 + 600/60 = 110
                // and scale 1.1; rotateVelocity -300 gives 102.5 and scale 100/102.5, about 0.976.
                float startDistance = (gr.startDistance + velocity / 60);
                float newDistance = (startDistance < gr.minSpan) ? gr.minSpan : startDistance;
                if (gr.rotateVelocity < 0) {
                    scale = gr.startDistance / newDistance;
                } else {
                    scale = newDistance / gr.startDistance;
                }

                gr.startDistance = newDistance;
                gr.rotateVelocity *= 0.9f;
                // A scale within 0.01 of 1 is treated as no zoom, both for the callback and for
                // ending the fling.
                boolean eq_scale = Math.abs(scale-1f) < 0.01f;

                if (gr.callback != null) {
                    gr.callback.onFling(gr.lastFocus.x, gr.lastFocus.y, dx, dy);
                    if (eq_angle == false) {
                        gr.callback.onRotate(gr.lastFocus.x, gr.lastFocus.y, angleDelta);
                    }
                    if (eq_scale == false && scale > 0) {
                        gr.callback.onZoom(gr.lastFocus.x, gr.lastFocus.y, scale);
                    }
                }
                // The coast ends only when the scroller has stopped and both the rotation and zoom
                // steps are negligible.
                if (gr.scroller.isFinished() && eq_angle && eq_scale) {
                    gr.animating = false;
                    gr.mode = GestureRecognizer.GestureMode.NONE;
                }
            }
        }
        // Every animation is advanced with the same frame time, and finished ones are dropped from
        // their list.
        for (Animation anim : mapController.animationScheduler.animations) {
            anim.advance(frameTimeMillis);
            if (anim.finished) {
                mapController.animationScheduler.animations.remove(anim);
            }
        }
        for (Animation anim : mapController.userLocationAnimator.animations) {
            anim.advance(frameTimeMillis);
            if (anim.finished) {
                mapController.userLocationAnimator.animations.remove(anim);
            }
        }
        // The redraw request is read and cleared while the map is locked; when set, the camera is
        // rebound and marked dirty, and the new camera position is posted to the main handler for
        // the event listener.
        boolean changed = mapController.redrawRequested;
        if (changed) {
            mapController.mapComponents.camera.bindCamera(mapController.cameraState.camera);
            mapController.mapComponents.cameraDirty = true;
            MapEventListener projectionListener = mapController.mapEventListener;
            if (null != projectionListener) {
                mvc.mainHandler.post(new ScheduledTask(projectionListener, mvc.buildCameraPosition()));
            }
        }
        mvc.redrawRequested = false;
        mv.mapController.unlockMap();

        // Redraw if the map changed or an interaction is pending.
        if (changed || mv.interactionPending) {
            mv.interactionPending = false;
            return true;
        }

        return false;
    }
}
