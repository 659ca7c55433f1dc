/*
 * Fills one slice of the sprite arrays shared with SpriteLayer.drawContent. For each index from
 * startIndex up to endIndex, it writes the texture offset, the location in milliseconds, the angle
 * and the scale, then counts the latch down. Slices do not overlap, so threads write separate
 * indices of the same arrays without locking. The latch wait makes those writes visible to the
 * drawing thread.
 */
package map.render.sprite;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.overlay3.BitmapTile;

public final class SpriteUpdateTask implements Runnable {
    public final SpriteLayer renderer;
    public final int startIndex;
    public final int endIndex;
    public final List<PointData> items;
    public final float angleOffset;
    public final int[] xs;
    public final int[] ys;
    public final int[] lons;
    public final int[] lats;
    public final float[] angles;
    public final float[] scales;
    public final float scaleFactor;
    public final CountDownLatch latch;
    public final BitmapTile zoomInfo;

    public SpriteUpdateTask(SpriteLayer renderer, int startIndex, int endIndex, List<PointData> items,
                     float angleOffset, int[] xs, int[] ys, int[] lons,
                     int[] lats, float[] angles, float[] scales,
                     float scaleFactor, BitmapTile zoomInfo, CountDownLatch latch) {

        this.renderer = renderer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.angleOffset = angleOffset;
        this.xs = xs;
        this.ys = ys;
        this.lons = lons;
        this.lats = lats;
        this.angles = angles;
        this.scales = scales;
        this.scaleFactor = scaleFactor;
        this.zoomInfo = zoomInfo;
        this.latch = latch;
    }

    @Override
    public void run() {
        for (int n = startIndex; n < endIndex; ++n) {
            final PointData data = items.get(n);

            // The camera heading is added here and the sum is negated when stored below.
            final float angle = data.source.annotationData.getAngle() + angleOffset;
            xs[n] = (int) data.vector.x;
            ys[n] = (int) data.vector.y;
            lons[n] = data.location.getLongitudeMillSec();
            lats[n] = data.location.getLatitudeMillSec();
            angles[n] = -angle;
            // Scales with the fractional zoom factor and the screen density, and is divided by the
            // tile width.
            scales[n] = data.source.offsetX / zoomInfo.width * scaleFactor
                    * data.source.offsetY * renderer.context.getResources().getDisplayMetrics().density
                    / (data.source.offsetX / 22.0f);
        }
        // Counted down once per task, even for an empty slice, so the wait in drawContent ends
        // after all threadCount tasks finish.
        latch.countDown();
    }
}
