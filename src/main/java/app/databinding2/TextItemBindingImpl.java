/*
 * Binding that treats its text variable as an image URL: setText stores it, sets bit 0x1 and
 * requests a rebind. executeBindings then passes the current string to
 * ImageViewExtensions.loadImageUrl for the ImageView whenever bit 0x1 or the 0x2 invalidate bit is
 * set.
 */
package app.databinding2;

import app.ui.bindings.ImageViewExtensions;

public final class TextItemBindingImpl extends app.databinding2.TextItemBinding {
    public long mDirtyFlags = -1L;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView image;

    public TextItemBindingImpl(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots and no id map: index 0 is the root ConstraintLayout and index 1 is the image.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TextItemBindingImpl(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, 0, bindingComponent);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    @java.lang.Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String url = this.text;
        // Mask 3 joins both bits, so the first pass after construction loads even a null string.
        // Each later setText also triggers a new load, even when the URL is unchanged.
        if ((dirtyFlags & 3L) != 0L) {
            ImageViewExtensions.loadImageUrl(this.image, url, null, null);
        }
    }
    @java.lang.Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @java.lang.Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit, and it replaces the -1 start value.
            this.mDirtyFlags = 0x2;
        }
        this.requestRebind();
    }
    @java.lang.Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    @java.lang.Override
    public final void setText(String url) {
        this.text = url;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 41 is the id setText reports; any other id is refused.
            case 41: setText((String) variable); return true;
            default: return false;
        }
    }
}
