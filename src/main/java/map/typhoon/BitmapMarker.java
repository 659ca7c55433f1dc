/*
 * Marker whose image is decoded from a drawable resource. resourceId is read each time the bitmap
 * is created, so it must be set before drawing.
 */
package map.typhoon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysazo.components.common.location.NTGeoLocation;

public final class BitmapMarker extends MarkerOverlay {

    public int resourceId;

    @Override
    public Bitmap createBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    public BitmapMarker(Context context, NTGeoLocation location) {
        super(context, location);
    }
}
