package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.res.StringResources;
import app.map2.TimeDisplay;

/**
 * Shows the snow depth time title. Bit 0x1 is the time text observable, 0x2 is setOrbisState and
 * 0x4 is the full rebind.
 */
public final class SnowDepthTimeBinding extends MapOverlayBindingBase  {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public SnowDepthTimeBinding(View root, u4.f_2 bindingComponent) {
        // Two slots: the root LinearLayout at 0 and the title TextView at 1.
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 2, null, null));
    }

    private SnowDepthTimeBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        S();
    }
    @Override
    public final boolean C() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeText((u4.j_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeText(u4.j_2 timeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXAppDatabindingStringJavaLangStringOrbisTimeState = null;
        TimeDisplay orbisTimeState = mOrbisTimeState;
        java.lang.String androidCoreResGetStringOrbisTimeStateGet = null;

        // 0x7 covers every bit, so any change reformats the whole title.
        if ((dirtyFlags & 0x7L) != 0) {
                u4.j_2 timeText;
                if (orbisTimeState != null) {
                    timeText = orbisTimeState.timeText;
                } else {
                    timeText = null;
                }
                // Registers under id 0, which is the only case handled by Q.
                Y(timeText, 0);
                if (timeText != null) {
                    androidXAppDatabindingStringJavaLangStringOrbisTimeState = (String) timeText.m;
                }


                // The time text is passed as the format argument even when it is null, for example
                // when no state has been set.
                androidCoreResGetStringOrbisTimeStateGet = mboundView1.getResources().getString(StringResources.map_snow_depth_time_title, androidXAppDatabindingStringJavaLangStringOrbisTimeState);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            v4.d_2.a(this.mboundView1, androidCoreResGetStringOrbisTimeStateGet);
        }
    }

    @Override
    public final void setOrbisState(TimeDisplay state) {
        this.mOrbisTimeState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        g(142);
        S();
    }

}
