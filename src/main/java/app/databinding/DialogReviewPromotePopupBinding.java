/*
 * Binds a static two-button dialog layout whose only work is styling both buttons. The constructor
 * maps the view tree once, hands the buttons to TwoButtonBinding, tags the root with this binding
 * and calls invalidateAll. The first executeBindings pass then gives each button a ripple
 * background built from color and dimension resources. With no variables or observed fields,
 * setVariable and onFieldChange always return false, so nothing after invalidateAll can make it
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;

/**
 * Static layout with no variables or observed fields, so the only dirty bit is 0x1, the
 * full-rebind bit set by invalidateAll.
 */
public final class DialogReviewPromotePopupBinding extends TwoButtonBinding {
    /**
     * Maps the four views found by id to slots 3 to 6 of the array that mapBindings returns; slots
     * 0 to 2 hold the scroll view and the two buttons.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first executeBindings pass clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.dialog_review_promote_popup_image, 3);
        viewIdToIndex.put(R.id.dialog_review_promote_popup_description, 4);
        viewIdToIndex.put(R.id.dialog_review_promote_popup_stars, 5);
        viewIdToIndex.put(R.id.dialog_review_promote_popup_promote_review_message, 6);
    }

    public DialogReviewPromotePopupBinding(View root, androidx.databinding.DataBindingComponent component) {
        // Seven slots are needed, one for each view index from 0 to 6.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, null, viewIdToIndex));
    }

    // The views are mapped once and handed to the superclass.
    private DialogReviewPromotePopupBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, (Button) bindings[1], (Button) bindings[2]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first pass, which applies the button
        // backgrounds.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them, which is enough because 0x1 is the
            // only bit executeBindings tests.
            dirtyFlags = 1L << 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so an invalidateAll that arrives during the pass sets the
            // bit again for a later pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setRippleBackground(this.firstButton, androidx.databinding.ViewDataBinding.getColorFromResource(firstButton, R.color.cancel_btn_color),
                    androidx.databinding.ViewDataBinding.getColorFromResource(firstButton, R.color.cancel_btn_color),
                    firstButton.getResources().getDimension(R.dimen.version_popup_button_radius));
            ViewUtilsKt.setRippleBackground(this.secondButton, androidx.databinding.ViewDataBinding.getColorFromResource(secondButton, R.color.open_btn_color),
                    androidx.databinding.ViewDataBinding.getColorFromResource(secondButton, R.color.open_btn_color),
                    secondButton.getResources().getDimension(R.dimen.version_popup_button_radius));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
