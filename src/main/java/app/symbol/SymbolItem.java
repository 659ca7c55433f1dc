/*
 * Pairs a bitmap annotation with its latitude/longitude and its copied x/y position, plus the
 * visibility flag and lazily built texture that CollisionSymbolLayer uses. visible starts false,
 * so a new item is not drawn until it is set to true.
 */
package app.symbol;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import app.overlay3.TextureHandle;
import map.annotation.BitmapAnnotation;

public final class SymbolItem {
    public boolean visible;
    public TextureHandle iconRenderer;
    public final NTVector2 position;
    public final NTGeoLocation location;
    public final BitmapAnnotation symbol;

    public SymbolItem(final BitmapAnnotation symbol) {
        this.symbol = symbol;
        this.location = new NTGeoLocation(symbol.annotationData.getLat(), symbol.annotationData.getLon());
        final Point position = symbol.position;
        this.position = new NTVector2(position.x, position.y);
    }
}
