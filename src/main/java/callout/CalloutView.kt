/*
 * Drives a map callout drawn in GL, with all state in a shared Bubble model: the callout overlay,
 * its pin markers, the source view and several flags. The constructor enables the overlay and
 * calls show, which either marks a show as pending or starts a 0-to-1 animator for a slide-in.
 * checkShowCalloutEvent then reveals the pins and notifies the host. render, called per frame,
 * posts a layout task when the anchor changes, builds the overlay's normal or pressed texture from
 * a bitmap of the target view on demand, draws the overlay and lays out each pin against its
 * bounds. Where locks nest, they are taken in the order model, bubbleList, then a single bubble.
 */
package callout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import anim.ValueAnimator
import app.map.GLCamera
import app.map.NavMapRenderer
import marker.Marker
import render.gl.GlRenderContext
import app.overlay3.TextureSprite
import app.overlay3.TextureUtils
import map.mesh.TouchEvent

/**
 * A root class for the callout.
 */
class CalloutView {
    /**
     * Shared state for the whole callout; methods lock it, and lock its bubbleList separately when
     * walking the pins.
     */
    @JvmField
    val model = Bubble()

    init {
        synchronized(model) {
            val marker = model.pinOverlay
            // The state is reset only when the overlay was disabled, so an already enabled overlay
            // keeps its current state.
            if (!marker.enabled) {
                marker.state = Marker.ButtonState.NORMAL
            }
            marker.enabled = true
            marker.prepare()
        }
        // With default arguments, show takes the no-tween branch: the overlay becomes visible and
        // zooming is set, so the pins wait for checkShowCalloutEvent.
        show()
    }

    fun dispose() {
        synchronized(model) {
            // Locks model before bubbleList, as hide does, and releases every pin's owner before
            // the callout overlay itself.
            synchronized(model.bubbleList) {
                for (bubble in model.bubbleList) {
                    bubble.owner.release()
                }
            }
            model.pinOverlay.release()
        }
    }

    /** Hides the callout and its pins. */
    fun hide() {
        synchronized(model) {
            synchronized(model.bubbleList) {
                for (bubble in model.bubbleList) {
                    // Each pin's owner is hidden while holding the list lock and that pin's own
                    // lock, the same nesting checkShowCalloutEvent uses to show them.
                    synchronized(bubble) {
                        bubble.owner.setVisible(false, true)
                    }
                }
            }

            val animation = model.shiftAnimation
            if (animation != null) {
                // Only a running slide is cancelled; a finished animator stays in shiftAnimation
                // as it is.
                if (!animation.finished) {
                    animation.cancel()
                }
            }

            // zooming is not cleared here, so if a show is still pending, checkShowCalloutEvent
            // will still make the pins visible.
            model.animating = false

            model.pinOverlay.setVisible(false, true)
        }
    }

    /** Shows the callout view. */
    fun show(startDelayMillis: Int = 0, shouldTweenSlide: Boolean = false) {
        synchronized(model) {
            model.pinOverlay.setVisible(true, true)
            model.animating = true

            // Without a tween, or with no listener to reach the map, the show is only marked
            // pending through zooming.
            if (!shouldTweenSlide || model.listener == null) {
                model.zooming = true
                return
            }

            val shiftAnimation = model.shiftAnimation
            // A running slide is stopped before its reference in shiftAnimation is overwritten by
            // the new animator.
            if (shiftAnimation != null) {
                if (!shiftAnimation.finished) {
                    shiftAnimation.cancel()
                }
            }

            val va = ValueAnimator(
                    0.0,
                    1.0
            )
            model.shiftAnimation = va
            va.updateListener = ZoomScaleListener(model)
            va.animationListener = ZoomAnimListener(model)
            model.pinOverlay.setScale(
                    0.0f,
                    model.scaleX
            )
            // The delay in milliseconds is passed through to the animator and is 0 by default.
            model.shiftAnimation!!.start(startDelayMillis)

            // listener cannot be null here because of the early return above, but it must be a
            // BubbleCallback or the cast throws.
            val listener = model.listener as BubbleCallback?
            val anim = model.shiftAnimation
            // The animator is handed to the map's animations only when the host has an owner;
            // otherwise it is started but never added there.
            val ownerRef = listener!!.host.listener as TrafficForecastRetrofitTypeRef.OwnerRef?
            if (ownerRef != null) {
                (ownerRef.owner.parent as NavMapRenderer).mapModel.setOverlay(anim)
            }
        }
    }

    /**
     * Shows the pins and notifies the host when a show is pending.
     */
    fun checkShowCalloutEvent() {
        // Does nothing unless a show is pending through zooming.
        if (!model.zooming) {
            return
        }

        synchronized(model.bubbleList) {
            for (bubble in model.bubbleList) {
                synchronized(bubble) {
                    bubble.owner.setVisible(true, true)
                }
            }
        }

        val callback: BubbleCallback? = model.listener as BubbleCallback?
        if (callback != null) {
            // The host is notified through onDetached only when a listener is set; any listener
            // type other than BubbleCallback makes the cast throw.
            callback.host.onDetached()
        }

        // Clearing the flag last makes further calls no-ops until zooming is set again.
        model.zooming = false
    }

    /**
     * Touch event handler.
     */
    fun touchEvent(event: TouchEvent?): Boolean {
        if (event == null) {
            return false
        }

        // While model.visible is set, no touches are handled; render also skips drawing under the
        // same flag.
        if (model.visible) {
            return false
        }

        // Pins are asked in list order, the order addItem added them, and the first one that
        // handles the event ends the search; the overlay gets only the events that no pin took.
        synchronized(model.bubbleList) {
            val list = model.bubbleList
            for (bubble in list) {
                val pin = bubble.owner
                if (pin != null) {
                    if (pin.handleTouch(event)) {
                        return true
                    }
                }
            }
        }

        val marker = model.pinOverlay
        return marker != null && marker.handleTouch(event)
    }

    /** Color blended into the pressed texture. */
    val color: Int
        get() = synchronized(model) { model.color }

    fun addItem(item: PinMarker?) {
        if (item != null) {
            synchronized(model.bubbleList) {
                // Each pin gets its own PinCallbackAdapter bound to the shared model before it
                // joins the list.
                item.listener = PinCallbackAdapter(model)
                model.bubbleList.add(item)
            }
        }
    }

    /**
     * Sets the view whose bitmap is drawn as the callout and marks its textures for rebuilding.
     *
     * @param view view
     */
    fun setTargetView(view: View?) {
        if (view != null) {
            synchronized(model) {
                // A null view is ignored and the current view is kept; dragging makes the next
                // frame that shows the overlay release it before its textures are checked.
                model.view = view
                model.dragging = true
                model.notifyChange()
            }
        }
    }

    /**
     * Render and update the callout view.
     */
    fun render(
        context: Context?,
        renderContext: GlRenderContext?,
        camera: GLCamera?
    ) {
        // Draws nothing unless all three arguments are given and model.visible is clear.
        if ((context != null) && (renderContext != null) && (camera != null)) {
            if (!model.visible) {
                val anchor = model.anchor
                val prevAnchor = model.anchorPrev
                // Anchors are compared by identity; when they differ, a PostLayoutRunnable
                // carrying anchorPrev and the current view is posted to the host's handler, so it
                // runs later rather than inside this frame.
                if (anchor !== prevAnchor) {
                    val callback = model.listener as BubbleCallback
                    val v = model.view
                    callback.host.handler.post(
                            PostLayoutRunnable(
                                    callback,
                                    prevAnchor,
                                    v
                            )
                    )
                }

                // Copying anchorPrev into anchor makes the two identical, so the runnable is
                // posted once for each new anchorPrev.
                model.anchor = model.anchorPrev

                synchronized(model.bubbleList) {
                    for (bubble in model.bubbleList) {
                        bubble.applyStateImage(renderContext, context)
                    }
                }

                if (model.view != null) {
                    val bubble = model.pinOverlay
                    if (bubble.isVisible) {
                        // Runs only on the first qualifying frame after setTargetView; clearing
                        // dragging keeps the release from repeating.
                        if (model.dragging) {
                            bubble.release()
                            model.dragging = false
                        }

                        val state = bubble.state
                        // The appearance with ordinal 1 is drawn with the pressed texture
                        val newState = (if (state.ordinal != 1) Marker.ButtonState.NORMAL else Marker.ButtonState.PRESSED)

                        when (newState) {
                            Marker.ButtonState.NORMAL -> {
                                if (bubble.getTexture(Marker.ButtonState.NORMAL) == null) {
                                    val bgBitmap = Bubble.createBitmap(model.view)
                                    var bg: TextureSprite? = null
                                    if (bgBitmap != null) {
                                        bg = TextureSprite(
                                            renderContext,
                                            bgBitmap
                                        )
                                        bgBitmap.recycle()
                                    }
                                    // Without a sprite the NORMAL slot stays empty, so the check
                                    // above retries on the next render after notifyChange.
                                    if (bg != null) {
                                        bubble.setTexture(bg, Marker.ButtonState.NORMAL)
                                    } else {
                                        model.notifyChange()
                                    }
                                }
                            }
                            Marker.ButtonState.PRESSED -> {
                                if (bubble.getTexture(Marker.ButtonState.PRESSED) == null) {
                                    val bgBitmap = Bubble.createBitmap(model.view)
                                    var bg: TextureSprite? = null
                                    if (bgBitmap != null) {
                                        // The callout color's alpha is the blend weight. For
                                        // 0x80FF0000, colorFactor is 128/255 ≈ 0.502, so a pixel
                                        // red of 100 becomes (int)(255 × 0.502 + 100 × 0.498) =
                                        // 177 and a pixel green of 100 becomes 49.
                                        val alpha = Color.alpha(model.color)
                                        val colorR = Color.red(model.color)
                                        val colorG = Color.green(model.color)
                                        val colorB = Color.blue(model.color)
                                        val colorFactor = alpha / 255.0f
                                        val width = bgBitmap.width
                                        val height = bgBitmap.height
                                        val size = width * height
                                        // Holds one Int per pixel, for example 20,000 for a 200 ×
                                        // 100 bitmap.
                                        val pixels =
                                          IntArray(size)
                                        bgBitmap.getPixels(
                                                pixels,
                                                0,
                                                width,
                                                0,
                                                0,
                                                width,
                                                height
                                        )

                                        var i = 0
                                        while (i < size) {
                                            // Only pixels exactly equal to 0 are skipped; every
                                            // other pixel keeps its own alpha and has only its
                                            // color channels blended.
                                            if (pixels[i] != 0) {
                                                val a = Color.alpha(pixels[i])
                                                val r = Color.red(pixels[i])
                                                val g = Color.green(pixels[i])
                                                val b = Color.blue(pixels[i])
                                                val blendedR = (colorR * colorFactor + r * (1.0f - colorFactor)).toInt()
                                                val blendedG = (colorG * colorFactor + g * (1.0f - colorFactor)).toInt()
                                                val blendedB = (colorB * colorFactor + b * (1.0f - colorFactor)).toInt()
                                                pixels[i] = Color.argb(
                                                        a,
                                                        blendedR,
                                                        blendedG,
                                                        blendedB
                                                )
                                            }

                                            i++
                                        }

                                        // A new bitmap is built from the blended pixels, with the
                                        // width as stride and TextureUtils.bitmapConfig; both it
                                        // and the source bitmap are recycled once the sprite
                                        // exists.
                                        val bitmap = Bitmap.createBitmap(
                                                pixels,
                                                0,
                                                width,
                                                width,
                                                height,
                                                TextureUtils.bitmapConfig
                                        )
                                        bg = TextureSprite(renderContext, bitmap)
                                        bitmap.recycle()
                                        bgBitmap.recycle()
                                    }
                                    // As in the NORMAL case, a missing sprite leaves the PRESSED
                                    // slot empty, so the next render builds it again.
                                    if (bg != null) {
                                        bubble.setTexture(bg, Marker.ButtonState.PRESSED)
                                    } else {
                                        model.notifyChange()
                                    }
                                }
                            }
                            // newState is only ever NORMAL or PRESSED.
                            else -> {}
                        }
                    }
                }

                // The overlay is drawn only when it is visible and has an active texture, so a
                // frame in which texture creation failed shows no callout.
                val bubble = model.pinOverlay
                if (bubble.isVisible) {
                    if (bubble.getActiveTexture() != null) {
                        bubble.draw(renderContext, camera)
                    }
                }

                synchronized(model.bubbleList) {
                    // Pins are laid out against the overlay's bounds on every frame, even when the
                    // overlay itself was not drawn.
                    for (bubble in model.bubbleList) {
                        bubble.layoutPin(renderContext, camera, model.pinOverlay.bounds)
                    }
                }
            }
        }
    }

    /** Returns the callout's current bounding rect.  */
    val rect: RectF
        get() = synchronized(model) {
            // Converts position plus size into edges: position (10, 20) with width 100 and height
            // 40 gives RectF(10, 20, 110, 60).
            val region = (model.pinOverlay.bounds)
            RectF(
                region.position.x,
                region.position.y,
                region.position.x + region.width,
                region.position.y + region.height
            )
        }
}
