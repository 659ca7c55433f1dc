package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlaceholderBindingImpl extends app.databinding2.SimpleBinding {
    /**
     * -1 sets every bit, so the binding counts as dirty until h() first clears it.
     */
    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(@org.jetbrains.annotations.NotNull android.view.View root, @org.jetbrains.annotations.NotNull u4.f_2 bindingComponent) {
        java.lang.Object[] bindings = u4.m_2.P(bindingComponent, root, 1, null, null);
        super(root, 0, bindingComponent);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        root.setTag(w4.a_2.dataBinding, this);
        this.N();
    }
    @java.lang.Override
    public final void h() {
        synchronized (this) {
            // There are no bound variables, so a pass only clears the flags.
            this.mDirtyFlags = 0L;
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
            // 0x2 is the only bit this binding uses. Any nonzero value makes C() report pending
            // work.
            this.mDirtyFlags = 0x2;
        }
        this.S();
    }
    @java.lang.Override
    public final boolean Q(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
