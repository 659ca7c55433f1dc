/*
 * Renders the two looks of a route-search panel, choosing colour, icon, message and button text
 * from one boolean. setChecked() or setVariable() stores the value, sets a dirty bit and schedules
 * a rebind. executeBindings() then resolves all four resources and writes them to the views in one
 * step. Nothing is observed, so only these calls or invalidateAll() cause a redraw.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.trafficmap.R;

/**
 * Switches the route-search panel between its on and off look from the single mChecked flag. The
 * flag sets the background colour, icon, message and button text.
 */
public final class RouteSearchButtonBinding extends BooleanButtonBinding {
    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public RouteSearchButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 slots: slot 0 is the root layout, slot 1 the icon, slot 2 the text view and slot 3 the
        // button.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RouteSearchButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.button.setTag(null);
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh and bit 0x1 a new checked value. executeBindings()
            // treats both the same under mask 0x3.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void setChecked(boolean checked) {
        // The checked state is stored in mChecked, and true selects the on look.
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable() maps to setChecked().
        notifyPropertyChanged(62);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The checked value is read once into isMember, and it drives every choice below.
        boolean isMember = mChecked;
        long memberDirtyFlags = dirtyFlags & 0x3L;
        int backgroundColor;
        Drawable iconDrawable;
        String messageText;
        String buttonText;
    
        if (memberDirtyFlags != 0) {
            if (memberDirtyFlags != 0) {
                dirtyFlags |= isMember ? 0x2a8L : 0x154L;
            }
            // Example: true gives app_main_color, the traffic jam on icon, the on message and the
            // reset button text. false gives app_secondary_color, the off icon, the off message
            // and the search string.
            backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, isMember ? R.color.app_main_color : R.color.app_secondary_color);
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                    isMember ? R.drawable.vector_route_search_traffic_jam_on : R.drawable.vector_route_search_traffic_jam_off);
            messageText = textView.getResources()
                    .getString(isMember ? R.string.fare_search_traffic_jam_research_on_message
                    : R.string.fare_search_traffic_jam_research_off_message);
            Resources buttonResources;
            int buttonTextId;
            // Both branches read the button's Resources, and only the string id differs.
            if (isMember) {
                buttonResources = button.getResources();
                buttonTextId = R.string.fare_search_traffic_reset_jam_research_off_button;
            } else {
                buttonResources = button.getResources();
                buttonTextId = R.string.search;
            }
            buttonText = buttonResources.getString(buttonTextId);
        } else {
            // These defaults never reach the views, because the write below needs the same 0x3
            // bits that sent control into this branch.
            iconDrawable = null;
            backgroundColor = 0;
            buttonText = null;
            messageText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together from one boolean, so the panel never mixes parts
            // of the on and off looks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonText);
            this.iconView.setImageDrawable(iconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageText);
            this.rootLayout.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox turns a null Boolean into false, so passing null selects the off look.
            case 62: setChecked(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            default: return false;
        }
    }
}
