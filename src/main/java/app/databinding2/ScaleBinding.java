package app.databinding2;

import app.map2.SoldaVioPositionModel;

/**
 * scaleData and scale are plain fields. The abstract setters are the only way this class defines
 * for assigning them.
 */
public abstract class ScaleBinding extends androidx.databinding.ViewDataBinding {
    public SoldaVioPositionModel scaleData;
    public float scale;

    public abstract void setScale(float scale);

    public abstract void setScaleData(SoldaVioPositionModel scaleData);

    public ScaleBinding(@org.jetbrains.annotations.NotNull android.view.View root, int localFieldCount, @org.jetbrains.annotations.NotNull java.lang.Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
