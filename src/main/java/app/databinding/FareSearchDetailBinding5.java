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
 * Dirty bits: 1 selected, 2 iconResId, 4 expanded, 8 a full refresh set by N(). No observable
 * fields are watched.
 */
public final class FareSearchDetailBinding5 extends ToggleIconBinding {
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public FareSearchDetailBinding5(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once from the layout.
    private FareSearchDetailBinding5(View root, u4.f_2 bindingComponent, Object[] raw) {
        super(root, (ImageView) raw[4], (ImageView) raw[1], (TextView) raw[2], (TextView) raw[3], bindingComponent);
        dirtyFlags = -1;
        primaryIcon.setTag(null);
        secondaryIcon.setTag(null);
        rootLayout = (ConstraintLayout) raw[0];
        rootLayout.setTag(null);
        labelView.setTag(null);
        countView.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    /**
     * Reports whether any update is pending, under the lock.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 8 is part of masks 9, 10 and 12, so a full refresh applies every view.
     */
    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        S();
    }

    /**
     * Nothing is observed, so every change arrives through the three setters.
     */
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Bit 4 makes h() rebuild both icons, both tints and both text colors.
     */
    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        g(45);
        super.S();
    }

    /**
     * Bit 1 only affects the visibility of rootLayout.
     */
    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        g(113);
        super.S();
    }

    @Override
    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        g(116);
        super.S();
    }

    /**
     * Masks: 12 = expanded plus a full refresh, 9 = selected plus a full refresh, 10 = iconResId
     * plus a full refresh.
     */
    @Override
    public final void h() {
        long dirtyFlags;
        int colorConvert;
        boolean expanded;
        int colorConvert3;
        // This stays null when mask 12 is clean; the icon writes below are skipped then, so the
        // null is never applied.
        Drawable nDrawableCompat = null;
        Drawable nDrawableCompat2;
        int colorConvert4;
        int colorConvert6;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = this.selected;
        int iconResId = this.iconResId;
        expanded = this.expanded;
        String valueOf = (10 & dirtyFlags) != 0 ? String.valueOf(iconResId) : null;
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= expanded ? 43680L : 21840L;
            }
            // The two icons are opposites. When expanded, the primary icon shows drop-up and the
            // secondary shows drop-down; when collapsed they swap. The tints and text colors also
            // switch between the expanded colors and white.
            Context context = this.primaryIcon.getContext();
            nDrawableCompat = expanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.fare_search_detail_drop_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.fare_search_detail_drop_down);
            if (expanded) {
                colorConvert3 = u4.m_2.y(this.labelView, R.color.text_main_color);
            } else {
                colorConvert3 = u4.m_2.y(this.labelView, R.color.text_white);
            }
            if (expanded) {
                nDrawableCompat2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.fare_search_detail_drop_down);
            } else {
                nDrawableCompat2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.fare_search_detail_drop_up);
            }
            if (expanded) {
                colorConvert6 = u4.m_2.y(this.primaryIcon, R.color.fare_search_detail_road_expanded_color);
            } else {
                colorConvert6 = u4.m_2.y(this.primaryIcon, R.color.icon_tint_color_white);
            }
            if (expanded) {
                colorConvert4 = u4.m_2.y(this.countView, R.color.text_main_color);
            } else {
                colorConvert4 = u4.m_2.y(this.countView, R.color.text_white);
            }
            if (expanded) {
                colorConvert = u4.m_2.y(this.secondaryIcon, R.color.fare_search_detail_road_expanded_color);
            } else {
                colorConvert = u4.m_2.y(this.secondaryIcon, R.color.icon_tint_color_white);
            }
        } else {
            colorConvert = 0;
            colorConvert3 = 0;
            colorConvert4 = 0;
            colorConvert6 = 0;
            nDrawableCompat2 = null;
        }
        if ((12 & dirtyFlags) != 0) {
            this.primaryIcon.setImageDrawable(nDrawableCompat);
            ImageViewExtensions.setImageTint(this.primaryIcon, colorConvert6);
            this.secondaryIcon.setImageDrawable(nDrawableCompat2);
            ImageViewExtensions.setImageTint(this.secondaryIcon, colorConvert);
            this.labelView.setTextColor(colorConvert3);
            this.countView.setTextColor(colorConvert4);
        }
        // rootLayout follows selected.
        if ((9 & dirtyFlags) != 0) {
            ViewUtilsKt.setVisibleIf(this.rootLayout, selected);
        }
        // labelView shows iconResId as a decimal string; for example, 42 gives "42".
        if ((dirtyFlags & 10) != 0) {
            v4.d_2.a(this.labelView, valueOf);
        }
    }
}
