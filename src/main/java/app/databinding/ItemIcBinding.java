/*
 * Binds one IC row. The constructor takes the root as the row's only view, attaches a single click
 * listener and schedules a full pass. setIc and setCallback store their value, set a dirty bit and
 * request a rebind. executeBindings then rewrites the text only when the IC bit or the
 * full-invalidation bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysazo.local.trafficmap.data.icsearch.IcSapa;
import com.sysazo.local.trafficmap.presentation.autocomplete.adapter.IcListAdapter;

/**
 * One IC row of IcListAdapter (item_ic): the root TextView shows the IC name, and a tap hands the
 * IC to the callback. Dirty bits: 1 = ic, 2 = callback, 4 = full invalidation.
 */
public final class ItemIcBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    protected IcSapa.Ic ic;
    protected IcListAdapter.IcItemClickCallback callback;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ItemIcBinding(DataBindingComponent bindingComponent, View root) {
        // The array has one slot because only the root is bound, and slot 0 is that root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemIcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        textView = (TextView) bindings[0];
        textView.setTag(null);
        // The listener reads both fields at click time, so a later setIc or setCallback takes
        // effect without re-attaching it. A click is dropped if either field is null.
        textView.setOnClickListener(v -> {
            IcSapa.Ic currentIc = ic;
            IcListAdapter.IcItemClickCallback currentCallback = callback;
            if (currentCallback != null && currentIc != null) {
                currentCallback.onClick(currentIc);
            }
        });
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setIc(IcSapa.Ic ic) {
        this.ic = ic;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public final void setCallback(IcListAdapter.IcItemClickCallback callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 2 is outside executeBindings' mask of 5, so a new callback changes no view. It
            // only leaves a pending rebind.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so rows must be fed through setIc and setCallback directly.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IcSapa.Ic currentIc = ic;
        // The mask is 5 = 1 (IC) | 4 (full). After setCallback alone the flags are 2, and 2 & 5 =
        // 0, so the text is left alone.
        if ((dirtyFlags & 5L) != 0L) {
            // A null IC writes null and clears the row's text.
            textView.setText(currentIc != null ? currentIc.getIcName() : null);
        }
    }
}
