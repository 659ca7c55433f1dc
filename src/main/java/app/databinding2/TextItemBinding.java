/*
 * Abstract binding that holds one string for the subclass setter; the constructor reorders its
 * arguments into ViewDataBinding's component, root, count order.
 */
package app.databinding2;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    public String text;

    public abstract void setText(String text);

    public TextItemBinding(@org.jetbrains.annotations.NotNull android.view.View root, int localFieldCount, @org.jetbrains.annotations.NotNull java.lang.Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
