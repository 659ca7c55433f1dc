/*
 * Shows a snow depth time title in a single TextView. The text comes from the time text
 * ObservableField of a TimeDisplay state, inserted as the argument of a string resource. Both
 * setOrbisState() and changes to that ObservableField set dirty bits and lead to
 * executeBindings(), which rebuilds and sets the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.res.StringResources;
import app.map2.TimeDisplay;

public final class SnowDepthTimeBinding extends MapOverlayBindingBase  {

    /**
     * Starts with every bit set, then invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public SnowDepthTimeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SnowDepthTimeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Together with 0x1 (time text changed) and 0x2 (state
            // set), it makes up the 0x7 mask in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeText(androidx.databinding.ObservableField timeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXAppDatabindingStringJavaLangStringOrbisTimeState = null;
        TimeDisplay orbisTimeState = orbisState;
        java.lang.String androidCoreResGetStringOrbisTimeStateGet = null;

        // Any one of the three bits rebuilds the text. For example, with only 0x1 set after the
        // ObservableField fires, the current text is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField timeText;
                if (orbisTimeState != null) {
                    timeText = orbisTimeState.getTimeText();
                } else {
                    timeText = null;
                }
                // Registers under id 0, which is the only case handled by onFieldChange.
                updateRegistration(0, timeText);
                if (timeText != null) {
                    androidXAppDatabindingStringJavaLangStringOrbisTimeState = (String) timeText.get();
                }


                // The title is rebuilt from the resource on every pass that matches the mask. When
                // the state, the field or its value is null, null is passed as the format
                // argument.
                androidCoreResGetStringOrbisTimeStateGet = mboundView1.getResources().getString(StringResources.map_snow_depth_time_title, androidXAppDatabindingStringJavaLangStringOrbisTimeState);
        }
        // Same mask as the build step, so setText always receives the string just built.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidCoreResGetStringOrbisTimeStateGet);
        }
    }

    @Override
    public final void setOrbisState(TimeDisplay state) {
        this.orbisState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 142 matches the case in setVariable() that routes to this setter.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setOrbisState((TimeDisplay) variable); return true;
            default: return false;
        }
    }
}
