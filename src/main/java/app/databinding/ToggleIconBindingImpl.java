/*
 * Binds a toggle header, made of two icons, a label and a count, to three plain variables:
 * selected, iconResId and expanded. Each setter stores its value, ORs in its bit, notifies its
 * variable id and asks for a rebind. executeBindings reads all three fields and rewrites only the
 * views whose masks match. Expanded swaps the two arrow drawables and switches both icon tints and
 * both text colors. Selected drives the root layout's visibility, and iconResId is written into
 * the label as decimal text.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.R;

/**
 * Dirty bits: 1 selected, 2 iconResId, 4 expanded, 8 a full refresh set by invalidateAll(). No observable
 * fields are watched.
 */
public final class ToggleIconBindingImpl extends ToggleIconBinding {
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public ToggleIconBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five views are mapped: raw[0] is the root layout, raw[1] and raw[4] are image views, and
        // raw[2] and raw[3] are text views handed to the parent.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once from the layout.
    private ToggleIconBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] raw) {
        super(root, (ImageView) raw[4], (ImageView) raw[1], (TextView) raw[2], (TextView) raw[3], bindingComponent);
        // All bits stay set only until invalidateAll() below narrows the flags to the full-refresh
        // bit.
        dirtyFlags = -1;
        primaryIcon.setTag(null);
        secondaryIcon.setTag(null);
        rootLayout = (ConstraintLayout) raw[0];
        rootLayout.setTag(null);
        labelView.setTag(null);
        countView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can mark this binding dirty;
        // updates arrive only through the three setters.
        return false;
    }

    /**
     * Bit 4 makes executeBindings() rebuild both icons, both tints and both text colors.
     */
    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // 45, 113 and 116 are the ids that setVariable maps to setExpanded, setSelected and
        // setIconResId.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int colorConvert;
        boolean expanded;
        int colorConvert3;
        Drawable nDrawableCompat = null;
        Drawable nDrawableCompat2;
        int colorConvert4;
        int colorConvert6;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read outside the lock. A setter running meanwhile also sets its bit, so
        // its new value is bound again on the next pass.
        boolean selected = this.selected;
        int iconResId = this.iconResId;
        expanded = this.expanded;
        // 10 matches an iconResId change or a full refresh. The label then gets the id as decimal
        // text; for example, 12 becomes "12".
        String valueOf = (10 & dirtyFlags) != 0 ? String.valueOf(iconResId) : null;
        // 12 matches an expanded change or a full refresh. All six appearance values are computed
        // together here and written together below.
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= expanded ? 43680L : 21840L;
            }
            Context context = this.primaryIcon.getContext();
            // When expanded, the primary icon gets the drop-up arrow; when collapsed, the
            // drop-down arrow. The secondary icon below takes the opposite arrow.
            nDrawableCompat = expanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.fare_search_detail_drop_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.fare_search_detail_drop_down);
            if (expanded) {
                // Label and count use text_main_color when expanded and text_white when collapsed.
                // Both icon tints switch between fare_search_detail_road_expanded_color and
                // icon_tint_color_white the same way.
                colorConvert3 = androidx.databinding.ViewDataBinding.getColorFromResource(this.labelView, R.color.text_main_color);
            } else {
                colorConvert3 = androidx.databinding.ViewDataBinding.getColorFromResource(this.labelView, R.color.text_white);
            }
            if (expanded) {
                nDrawableCompat2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.fare_search_detail_drop_down);
            } else {
                nDrawableCompat2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.fare_search_detail_drop_up);
            }
            if (expanded) {
                colorConvert6 = androidx.databinding.ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.fare_search_detail_road_expanded_color);
            } else {
                colorConvert6 = androidx.databinding.ViewDataBinding.getColorFromResource(this.primaryIcon, R.color.icon_tint_color_white);
            }
            if (expanded) {
                colorConvert4 = androidx.databinding.ViewDataBinding.getColorFromResource(this.countView, R.color.text_main_color);
            } else {
                colorConvert4 = androidx.databinding.ViewDataBinding.getColorFromResource(this.countView, R.color.text_white);
            }
            if (expanded) {
                colorConvert = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.fare_search_detail_road_expanded_color);
            } else {
                colorConvert = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondaryIcon, R.color.icon_tint_color_white);
            }
        } else {
            // These defaults never reach a view, because the only write below is also gated on
            // mask 12.
            colorConvert = 0;
            colorConvert3 = 0;
            colorConvert4 = 0;
            colorConvert6 = 0;
            nDrawableCompat2 = null;
        }
        // Example: setExpanded(true) sets bit 4. 4 & 12 is nonzero, so this block runs, while 4 &
        // 9 and 4 & 10 are 0, so visibility and label text are left alone.
        if ((12 & dirtyFlags) != 0) {
            this.primaryIcon.setImageDrawable(nDrawableCompat);
            ImageViewExtensions.setImageTint(this.primaryIcon, colorConvert6);
            this.secondaryIcon.setImageDrawable(nDrawableCompat2);
            ImageViewExtensions.setImageTint(this.secondaryIcon, colorConvert);
            this.labelView.setTextColor(colorConvert3);
            this.countView.setTextColor(colorConvert4);
        }
        if ((9 & dirtyFlags) != 0) {
            ViewUtilsKt.setVisibleIf(this.rootLayout, selected);
        }
        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, valueOf);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox turns a null Boolean into false and a null Integer into 0; a value of the
            // wrong type still fails the cast.
            case 45: setExpanded(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 113: setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 116: setIconResId(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
