/*
 * Binds a four-view row (a container, an image and two texts) to a date and a nullable visibility
 * flag. Each setter records its input as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings() later takes and clears those bits under the object's lock and updates only the
 * views whose mask matches. The second text is rebound when the date, the flag or a full rebind is
 * pending, while the container's click listener and the visibilities of the image and first text
 * are set on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import app.map2.TimeTextBinder;
import app.ui.bindings.ViewUtilsKt;

public final class DateRangeBinding extends DateBooleanBinding {
    /**
     * Views are taken by index from the mapBindings() result: 0 is the container, 1 the image, and
     * 2 and 3 the two texts.
     */
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    // dirty flag
    public long mDirtyFlags = -1L;

    public DateRangeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings() walks the root's view tree and returns an array of four views by binding
        // index, which the private constructor casts.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DateRangeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker the layout used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so it can be looked
        // up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll() ran since the last
            // executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full-rebind bit. It appears in every mask in executeBindings(), so all four views
            // are set on the first pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void setDate(final Date date) {
        this.date = date;
        synchronized(this) {
            // 0x2 falls only under mask 0x1a, so a new date rebinds just the time text.
            mDirtyFlags |= 0x2L;
        }
        // 139 is the same id that setVariable() maps back to setDate().
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public final void setVisible(final Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // 0x8 also falls only under mask 0x1a, like the date bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock. A setter running while views update sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date date = this.date;
        Boolean visible = this.visible;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        boolean viewsAppUiBindingsViewUtilsKtSetVisibleIfVisible = false;

        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null flag into false. Example: setVisible(null) then setDate(d)
            // leaves flags 0x8|0x2 = 0xa, 0xa & 0x1a is nonzero, and bindTime receives d and
            // false.
            androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                viewsAppUiBindingsViewUtilsKtSetVisibleIfVisible = !false;
        }
        // Masks 0x11 and 0x14 share no bit with 0x2 or 0x8, so a date or flag change leaves the
        // click listener and both visibilities untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewUtilsKt.setVisibleIf(this.mboundView1, viewsAppUiBindingsViewUtilsKtSetVisibleIfVisible);
            ViewUtilsKt.setVisibleIf(this.mboundView2, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TimeTextBinder.bindTime(this.mboundView3, date, androidxDatabindingViewDataBindingSafeUnboxVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare return false so the caller knows the variable was not
        // applied. A value of the wrong type throws ClassCastException from the cast.
        switch (variableId) {
            case 139: setDate((Date) variable); return true;
            case 140: setVisible((Boolean) variable); return true;
            default: return false;
        }
    }
}
