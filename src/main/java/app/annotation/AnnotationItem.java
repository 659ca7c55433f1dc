/*
 * Adapts a PoiItem to the NoteLabel contract the overlay uses. Location, code and priority are
 * read from the wrapped poi on every call, and draw order is fixed at 0. Subclasses may override
 * isFixed and needsHalo, which both return false here.
 */
package app.annotation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import poidata.PoiItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnnotationItem
        extends NoteLabel
{

    public interface AnnotationPoiClickListener
    {
        void onAnnotationPOIClick(@NotNull NTAnnotationPOIProperty property, @NotNull NTGeoLocation geoLocation, @NotNull NTVector2 geoPos);
    }


    @NotNull
    public final PoiItem poi;

    @Nullable
    public AnnotationPoiClickListener clickListener;

    public AnnotationItem(@NotNull PoiItem poi)
    {
        this.poi = poi;
        setEnabled(true);
    }

    @Override
    @NotNull
    public final NTGeoLocation getLocation()
    {
        return poi.getLocation();
    }

    @Override
    public final int getCode()
    {
        return poi.getProperty().getNtjCode();
    }

    @Override
    public final int getPriority3()
    {
        return poi.getProperty().getPriority();
    }

    @Override
    public final int getDrawOrder()
    {
        // Always 0, so SymbolOverlayLayer's comparator orders two non-fixed annotations of equal
        // priority and code by isInCollisionList membership.
        return 0;
    }

    @Override
    public boolean isFixed()
    {
        return false;
    }

    
    public boolean needsHalo()
    {
        return false;
    }

}
