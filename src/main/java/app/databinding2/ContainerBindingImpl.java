/*
 * Binding for the container layout: the constructor asks mapBindings to collect two views, keeps
 * the root FrameLayout and the container, and schedules a first bind. No variables or observable
 * fields exist, so executeBindings only clears the dirty flags, while setVariable and
 * onFieldChange handle nothing.
 */
package app.databinding2;

import app.map.res.ResourceIds;

public final class ContainerBindingImpl extends app.databinding2.ContainerBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @org.jetbrains.annotations.NotNull
    public final android.widget.FrameLayout rootLayout;
    static {
        android.util.SparseIntArray result = new android.util.SparseIntArray();
        // The container is mapped by its view id into slot 1; the constructor reads slot 0 as the
        // root FrameLayout.
        result.put(ResourceIds.soldavio_container, 1);
        sViewsWithIds = result;
    }

    public ContainerBindingImpl(
            @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // Two slots are the highest index used, 1, plus one; a smaller count would leave no slot
        // for the container.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ContainerBindingImpl(
            @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    , Object[] bindings) {
        super(bindingComponent, view, (android.widget.FrameLayout) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the view carried at inflation so it no longer holds binding metadata.
        this.rootLayout.setTag(null);
        // Lets the binding be looked up later from its root view through the dataBinding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @java.lang.Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            // 0x1 is the only bit. hasPendingBindings() reports true until the next executeBindings() clears it.
            this.mDirtyFlags = 0x1;
        }
        this.requestRebind();
    }
    @java.lang.Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
