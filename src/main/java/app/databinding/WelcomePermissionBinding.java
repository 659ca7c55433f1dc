package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * This binding has no variables or observed fields. Q always returns false, and h() only clears
 * the flag.
 */
public final class WelcomePermissionBinding extends ViewBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 and 2 must stay below the 3 passed to P in the constructor.
        sViewsWithIds.put(R.id.welcome_page_notification_permission_image, 1);
        sViewsWithIds.put(R.id.welcome_page_notification_permission_message, 2);
    }

    public long dirtyFlags = -1;

    public WelcomePermissionBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomePermissionBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);

        ImageView image = (ImageView) bindings[1];
        TextView message = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(w4.a_2.dataBinding, this);

        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (0 != this.dirtyFlags) return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 0;
        }

    }
}
