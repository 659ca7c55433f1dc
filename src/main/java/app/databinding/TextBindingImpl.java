/*
 * Binds a title and a subtitle string to two TextViews. Each setter sets its own bit (0x1 title,
 * 0x2 subtitle) and invalidateAll() sets 0x4, so executeBindings() touches only the text that
 * changed unless a full rebind is pending. The delete ImageView is found by id and handed to the
 * base class, but it gets no binding here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

public final class TextBindingImpl extends TextBinding {
    /**
     * Maps views that have an id but no binding expression to their array slot: R.id.delete goes
     * to index 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public TextBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root, the two texts and the delete image.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit, which matches both masks 0x5 and 0x6, so both texts are
            // set on the first pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setSubtitle("a") sets 0x2. 0x2 & 0x5 is 0, so the title is left as is,
            // while 0x2 & 0x6 is 2 and the subtitle is set below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 2 and 101 are the ones the setters report; other ids return false.
            case 2: setTitle((String) variable); return true;
            case 101: setSubtitle((String) variable); return true;
            default: return false;
        }
    }
}
