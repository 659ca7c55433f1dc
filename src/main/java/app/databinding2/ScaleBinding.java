/*
 * Abstract binding holding a MapSpotState and a float scale for subclass setters; the constructor
 * reorders its arguments into ViewDataBinding's component, root, count order.
 */
package app.databinding2;

import app.map2.MapSpotState;

public abstract class ScaleBinding extends androidx.databinding.ViewDataBinding {
    public MapSpotState scaleData;
    public float scale;

    public abstract void setScale(float scale);

    public abstract void setScaleData(MapSpotState scaleData);

    public ScaleBinding(@org.jetbrains.annotations.NotNull android.view.View root, int localFieldCount, @org.jetbrains.annotations.Nullable java.lang.Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
