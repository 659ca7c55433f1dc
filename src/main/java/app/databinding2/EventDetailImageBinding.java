/*
 * Abstract binding for an image-pager dialog layout: it holds the background, close button, count
 * text and ViewPager2, plus the position and count that the subclass turns into the count text.
 */
package app.databinding2;

public abstract class EventDetailImageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Raw values stored by the subclass setters; they are 0 until set.
     */
    public int position;
    public int count;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView blurBackground;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView closeButton;
    @org.jetbrains.annotations.NotNull
    public final android.widget.TextView imageCountText;
    @org.jetbrains.annotations.NotNull
    public final androidx.viewpager2.widget.ViewPager2 imageViewPager;

    public abstract void setCount(int count);

    public abstract void setPosition(int position);

    public EventDetailImageBinding(@org.jetbrains.annotations.NotNull java.lang.Object _bindingComponent, @org.jetbrains.annotations.NotNull android.view.View _root, @org.jetbrains.annotations.NotNull android.widget.ImageView blurBackground, @org.jetbrains.annotations.NotNull android.widget.ImageView closeButton, @org.jetbrains.annotations.NotNull android.widget.TextView imageCountText, @org.jetbrains.annotations.NotNull androidx.viewpager2.widget.ViewPager2 imageViewPager) {
        // Zero observable local fields, since position and count are plain ints rather than
        // observables.
        super(_bindingComponent, _root, 0);
        this.blurBackground = blurBackground;
        this.closeButton = closeButton;
        this.imageCountText = imageCountText;
        this.imageViewPager = imageViewPager;
    }
}
