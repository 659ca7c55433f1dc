/*
 * Binds a string, a start icon and a click listener onto one AppCompatTextView held by the base
 * class. Each setter stores its value in a base field, ORs its bit into mDirtyFlags under the
 * object lock, notifies its property id and asks for a rebind. executeBindings() takes a snapshot
 * of the flags and clears them, then pushes to the view only the parts whose bit or the refresh
 * bit is set. setVariable routes ids 8, 9 and 87 to those setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * Flag bits: 1 is the click handler, 2 the text, 4 the icon, and 8 a full refresh. Each mask in
 * executeBindings() also includes 8.
 */
public final class DrawableTextBinding extends ImageTextBaseBinding {
    /**
     * Starts at 0, and this constructor does not call invalidateAll(), so nothing is pending until invalidateAll() or a
     * setter runs.
     */
    public long mDirtyFlags;

    public DrawableTextBinding(Object bindingComponent, View root, AppCompatTextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the dirty word is the only source of pending
            // work.
            if (0 != this.mDirtyFlags) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assigning rather than ORing drops any separate bits that were pending, because bit 8
            // alone already satisfies every mask.
            this.mDirtyFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String text;
        Drawable icon;
        View.OnClickListener clickListener;

        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a setter that runs during
            // this pass sets its bit for the next pass, and that bit is not wiped.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        clickListener = this.clickListener;
        text = this.text;
        icon = this.icon;

        // Example: after invalidateAll(), dirty is 8, and 8 & 9 = 8, so the listener is applied.
        // After only setText(), dirty is 2, and 2 & 9 = 0, so the listener is left alone.
        if ((dirty & 9) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirty & 0xA) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, text);
        }
        if ((dirty & 0xC) != 0) {
            AppCompatTextView view = this.titleView;
            // A null icon skips the bounds step and is still passed on, which clears the start
            // slot.
            if (icon != null) {
                // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to
                // its intrinsic size first, or it would draw with whatever bounds it already had.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            // Replace only the start drawable, keep the other three
            Drawable[] drawables = view.getCompoundDrawablesRelative();
            // The array holds four entries in start, top, end, bottom order, so slots 1 to 3 are
            // the drawables already on the view.
            view.setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3]);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The casts throw ClassCastException if a value of the wrong type is bound to a known
            // id; unknown ids return false so other handlers can take them.
            case 8: setIcon((Drawable) variable); return true;
            case 9: setText((String) variable); return true;
            case 87: setClickHandler((View.OnClickListener) variable); return true;
            default: return false;
        }
    }
}
