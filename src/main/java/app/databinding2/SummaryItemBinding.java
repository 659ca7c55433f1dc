/*
 * Abstract binding for a two-text row: the subclass setters store the title and value here and
 * later write them to titleText and valueText.
 */
package app.databinding2;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {
    public String title;
    public String value;
    @org.jetbrains.annotations.NotNull
    public final android.widget.TextView titleText;
    @org.jetbrains.annotations.NotNull
    public final android.widget.TextView valueText;

    public abstract void setTitle(String title);

    public abstract void setValue(String value);

    public SummaryItemBinding(@org.jetbrains.annotations.NotNull java.lang.Object _bindingComponent, @org.jetbrains.annotations.NotNull android.view.View _root, @org.jetbrains.annotations.NotNull android.widget.TextView titleText, @org.jetbrains.annotations.NotNull android.widget.TextView valueText) {
        // No observable local fields, since title and value are plain strings.
        super( _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
