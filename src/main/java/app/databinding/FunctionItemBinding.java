package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * This binds no variables. Q reports no changes, and the only dirty bit is 1, which N sets and h
 * clears.
 */
public final class FunctionItemBinding extends EmptyBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 hold the image and description views, and slot 0 holds the root. The total
        // 3 must equal the count passed to P.
        sViewsWithIds.put(R.id.function_image, 1);
        sViewsWithIds.put(R.id.function_description, 2);
    }

    public FunctionItemBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FunctionItemBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        S();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            // C stays true from construction until h clears the flag, because N sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
