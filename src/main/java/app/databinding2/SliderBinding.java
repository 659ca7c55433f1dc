/*
 * Abstract binding holding a LiveCameraModel item and a float progress for subclass setters; the
 * constructor hands its arguments to ViewDataBinding in component, root, count order.
 */
package app.databinding2;

import app.map2.LiveCameraModel;

public abstract class SliderBinding extends androidx.databinding.ViewDataBinding {
    public LiveCameraModel item;
    public float progress;

    public abstract void setProgress(float progress);

    public abstract void setItem(LiveCameraModel sliderItem);

    public SliderBinding(@org.jetbrains.annotations.NotNull android.view.View root, int localFieldCount, @org.jetbrains.annotations.Nullable java.lang.Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
