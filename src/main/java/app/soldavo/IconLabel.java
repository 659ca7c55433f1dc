/*
 * Label whose image always comes from IconBitmaps scaled to screen density, used as a secondary
 * icon beside another label.
 */
package app.soldavo;

import android.content.Context;
import android.graphics.Bitmap;

import icon.IconBitmaps;

/**
 * 他のラベルと同一地点に表示するアイコン用のラベルです.
 * Markerのイベントを受け取っても何もしません.
 */
public final class IconLabel extends MapLabel {
    public IconLabel(Context context) {
        super(context);
    }

    @Override
    public final void onStateChanged() {
    }

    @Override
    public final Bitmap createBitmap() {
        // MapLabel.drawLabel calls this only when neither resourceId nor bitmap is set.
        return IconBitmaps.createBitmap(this.context.getResources().getDisplayMetrics().density);
    }
}
