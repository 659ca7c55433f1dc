package app.databinding2;

import app.ui.bindings.ImageViewExtensions;

public final class TextItemBindingImpl extends app.databinding2.TextItemBinding {
    public long mDirtyFlags = -1L;
    @org.jetbrains.annotations.NotNull
    public final android.widget.ImageView image;

    public TextItemBindingImpl(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull u4.f_2 bindingComponent) {
        // The array has two slots: 0 is the root ConstraintLayout and 1 is the image.
        java.lang.Object[] bindings = u4.m_2.P(bindingComponent, view, 2, null, null);
        super(view, 0, bindingComponent);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag((Object) null);
        view.setTag(w4.a_2.dataBinding, this);
        this.N();
    }
    @java.lang.Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String url = this.text;
        // Mask 3 covers setText's bit 0x1 and the initial bit 0x2. The first pass therefore calls
        // loadImageUrl even while the URL is still null.
        if ((dirtyFlags & 3L) != 0L) {
            ImageViewExtensions.loadImageUrl(this.image, url, null, null);
        }
    }
    @java.lang.Override
    public final boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @java.lang.Override
    public final void N() {
        synchronized (this) {
            // 0x2 is the initial-refresh bit, kept separate from setText's 0x1.
            this.mDirtyFlags = 0x2;
        }
        this.S();
    }
    @java.lang.Override
    public final boolean Q(int localFieldId, int fieldId, Object observable) {
        return false;
    }
    @java.lang.Override
    public final void setText(String url) {
        this.text = url;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.g(41);
        this.S();
    }
}
