/*
 * Binds three variables from the TrafficStatusBinding base to an icon loaded from a URL, an
 * arrow's visibility and a text view. The setters cross over: setTitle stores into subtitle and
 * marks 0x4, setSubtitle stores into title and marks 0x1, and setVisible marks 0x2. 0x8 marks full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextImageBinding extends TrafficStatusBinding {

    public final android.widget.TextView mboundView3;

    public long dirtyFlags = -1L;

    public TextImageBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: the ConstraintLayout root at 0, iconView at 1, arrowView at 2 and the text
        // view kept as mboundView3 at 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TextImageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object _item, int fieldId) {
        // No observable fields are held, so a field change never applies here.
        return false;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.subtitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names follow the opposite fields, subtitle reading this.title and title
        // reading this.subtitle, matching the crossed setters.
        java.lang.String subtitle = this.title;
        java.lang.Boolean visible = this.visible;
        java.lang.String title = this.subtitle;

        // 0xc is setTitle's bit plus full invalidation. Example: setTitle with a URL sets
        // this.subtitle and bit 0x4, so that URL is loaded into iconView with the common_no_image
        // drawable also passed; the drawable is fetched again on every such pass.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewExtensions.loadImageUrl(this.iconView, title, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.common_no_image), null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is setVisible's bit plus full invalidation.
            ViewUtilsKt.setVisibleIf(this.arrowView, visible);
        }
        // 0x9 is setSubtitle's bit plus full invalidation, so text passed to setSubtitle ends up
        // in mboundView3.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Property ids route to setters: 41 to setTitle, 63 to setVisible and 82 to
            // setSubtitle; any other id returns false.
            case 41: setTitle((java.lang.String) variable); return true;
            case 63: setVisible((java.lang.Boolean) variable); return true;
            case 82: setSubtitle((java.lang.String) variable); return true;
            default: return false;
        }
    }
}
