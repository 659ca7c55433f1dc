package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * No variables or observed fields. The only bit is 0x1, set by N().
 */
public final class WelcomePagePermissionBinding extends ViewBindingBase2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_page_positioning_permission_image, 1);

        sViewsWithIds.put(R.id.welcome_page_positioning_permission_message, 2);
    }

    public WelcomePagePermissionBinding(View root, u4.f_2 bindingComponent) {
        // Three slots: the root and two id-only views for the image and the message.
        Object[] bindings = u4.m_2.P(bindingComponent, root, 3, null, sViewsWithIds);
        ImageView permissionImage = (ImageView) bindings[1];
        TextView permissionMessage = (TextView) bindings[2];
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
