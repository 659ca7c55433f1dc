/*
 * Abstract binding for a compass widget: it keeps the compass view and its icon, plus the
 * rotation, camera state and map state that the subclass setters receive.
 */
package app.databinding2;

import app.map2.MapDirectionListener;
import app.map2.SoldaVioPositionModel;

public abstract class MapCompassBinding extends androidx.databinding.ViewDataBinding {
    @org.jetbrains.annotations.NotNull
    public final com.sysazo.soldavio.view.map.widget.MapCompassView compass;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView compassIcon;
    public SoldaVioPositionModel mapState;
    public MapDirectionListener cameraState;
    public float rotation;

    public abstract void setRotation(float rotation);

    public abstract void setCameraState(MapDirectionListener item);

    public abstract void setMapState(SoldaVioPositionModel item);

    /**
     * Being protected, it can be constructed only by subclasses; the super call reserves four
     * observable-field slots.
     */
    protected MapCompassBinding(java.lang.Object _bindingComponent, android.view.View _root, @org.jetbrains.annotations.NotNull com.sysazo.soldavio.view.map.widget.MapCompassView compass, @org.jetbrains.annotations.NotNull android.widget.ImageView compassIcon) {
        super(_bindingComponent, _root, 4);
        this.compass = compass;
        this.compassIcon = compassIcon;
    }
}
