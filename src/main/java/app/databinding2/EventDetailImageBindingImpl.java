/*
 * Binding for the image-pager layout that renders the count text from position and count. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and, if any of the three bits is set, formats the
 * text once with both current values. The bits are 0x1 for position, 0x2 for count and 0x4 for a
 * full invalidate.
 */
package app.databinding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.map.res.ResourceIds;
import app.map.res.StringResources;

public final class EventDetailImageBindingImpl extends app.databinding2.EventDetailImageBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        android.util.SparseIntArray result = new android.util.SparseIntArray();
        // Background, pager and close button are mapped by id to slots 2, 3 and 4; the constructor
        // reads slots 0 and 1 as the root and the count text.
        result.put(ResourceIds.blur_background, 2);
        result.put(ResourceIds.dialog_event_detail_image_view_pager, 3);
        result.put(ResourceIds.dialog_event_detail_image_close_button, 4);
        sViewsWithIds = result;
    }


    public EventDetailImageBindingImpl(
       @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // Five slots cover indices 0 through 4.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private EventDetailImageBindingImpl(
       @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    , Object[] bindings) {
        // Slot order differs from parameter order: the close button comes from slot 4 and the
        // count text from slot 1.
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[1], (ViewPager2) bindings[3]);
        this.imageCountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        int pos = this.position;
        int count = this.count;
        // Mask 7 joins all three bits. Example: after construction the flags are 0x4; if
        // setPosition(2) and setCount(5) both run before the pass, the flags become 0x7, and one
        // pass writes the text with 2 and 5.
        long countDirty = dirtyFlags & 7L;
        // The format receives position first and count second; the text stays null when no bit is
        // set, and it is then not written.
        String countText = countDirty != 0L
                ? String.format(this.imageCountText.getResources().getString(StringResources.event_detail_info_image_count), Integer.valueOf(pos),
                Integer.valueOf(count)) : null;
        if (countDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, countText);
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
            // 0x4 makes the first executeBindings() pass write the count text even if neither setter has run.
            this.mDirtyFlags = 0x4;
        }
        this.requestRebind();
    }
    @java.lang.Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            // The field is stored before the flag is set, so executeBindings() reads the new value.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @java.lang.Override
    public final void setCount(int count) {
        this.count = count;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(79);
        this.requestRebind();
    }
    @java.lang.Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 13 and 79 are the ones the setters pass to notifyPropertyChanged. safeUnbox
            // turns a null Integer into 0, while a non-Integer value fails the cast with
            // ClassCastException.
            case 13: setPosition(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 79: setCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
