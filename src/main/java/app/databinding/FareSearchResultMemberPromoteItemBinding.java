/*
 * Holds the two views of the member promotion row and keeps a one-bit dirty flag. The layout binds
 * no variables, so every rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.trafficmap.R;

/**
 * The member promotion row of the fare search result (fare_search_result_member_promote_item).
 * It has no variables: both views are found by id, the root at slot 0 and the promotion view at 1.
 */
public final class FareSearchResultMemberPromoteItemBinding extends androidx.databinding.ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the promotion view needs an entry here. The root is placed in slot 0 without one.
        sViewsWithIds.put(R.id.member_promote_view, 1);
    }

    public final ConstraintLayout rootLayout;
    public final View memberPromoteView;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public FareSearchResultMemberPromoteItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, one slot each for the root and the promotion view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FareSearchResultMemberPromoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        memberPromoteView = (View) bindings[1];
        // Tagging the root with this binding lets the binding be found again from the view.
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
            // The flag stays at 1, and hasPendingBindings reports true, until executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
