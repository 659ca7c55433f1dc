/*
 * Binds a title, an optional subtitle and an optional count icon into a small layout. The public
 * constructor maps the four tagged views into an array, clears their tags, registers itself on the
 * root and forces a full refresh. Setters store values, mark a dirty bit and request a rebind.
 * executeBindings() then sets text, image and visibility only where the matching bit or the
 * refresh bit 8 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;

/**
 * Flag bits: 1 is count, 2 subtitle, 4 title, and 8 a full refresh. Each mask in executeBindings() includes 8 so
 * that invalidateAll() redraws everything.
 */
public final class IconTextBinding extends TextBaseBinding {
    /**
     * All bits are set at first, so the binding reports pending work even before the constructor's
     * invalidateAll() narrows this to 8.
     */
    public long dirtyFlags = -1;
    public final LinearLayout container;
    public final TextView titleView;
    public final ImageView countIcon;
    public final TextView subtitleView;

    public IconTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots, with no included layouts and no id map, so views are found only by their
        // binding tags: 0 container, 1 title, 2 icon, 3 subtitle.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconTextBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);

        container = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been claimed by this binding.
        container.setTag(null);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);

        countIcon = (ImageView) bindings[2];
        countIcon.setTag(null);

        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);

        // Storing the binding under the library's dataBinding tag lets the binding be looked up
        // again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // This runs last, because the rebind it schedules touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0 != this.dirtyFlags) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full refresh bit, which every mask in executeBindings() contains.
            this.dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        Integer count;
        boolean showIcon;
        String subtitle;
        boolean subtitleExists;
        String title;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        count = this.count;
        subtitle = this.subtitle;
        title = this.title;

        if ((dirty & 0x9) != 0) {
            // Only null hides the icon; a count of 0 still shows it.
            showIcon = count != null;
        } else {
            // This false is never applied, because the code that uses showIcon is guarded by the
            // same 0x9 mask.
            showIcon = false;
        }
        if ((dirty & 0xA) != 0) {
            subtitleExists = subtitle != null;
        } else {
            subtitleExists = false;
        }
        if ((dirty & 0xA) != 0) {

            // The container's visibility follows the subtitle, not the title. For example,
            // subtitle null hides the container while the title is still set on titleView.
            ViewUtilsKt.setVisibleIf(container, subtitleExists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirty & 0xC) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirty & 0x9) != 0) {

            // The icon is updated before its visibility is, using the same count that decided
            // showIcon.
            ImageViewExtensions.setImageResourceIfPresent(this.countIcon, count);
            ViewUtilsKt.setVisibleIf(countIcon, showIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The ids match the notifyPropertyChanged ids used by the setters, so setVariable(40,
            // 3) behaves like setCount(3).
            case 40: setCount((Integer) variable); return true;
            case 69: setTitle((String) variable); return true;
            case 138: setSubtitle((String) variable); return true;
            default: return false;
        }
    }
}
