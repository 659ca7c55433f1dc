/*
 * Abstract data binding for a layout with a single named FrameLayout child, which subclasses pass
 * in; the super call registers zero observable local fields.
 */
package app.databinding2;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {
    @org.jetbrains.annotations.NotNull
    public final android.widget.FrameLayout container;
    public ContainerBinding(@org.jetbrains.annotations.NotNull java.lang.Object _bindingComponent, @org.jetbrains.annotations.NotNull android.view.View _root, @org.jetbrains.annotations.NotNull android.widget.FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
