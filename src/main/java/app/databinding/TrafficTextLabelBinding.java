package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Label binding with one title text fed by setText.
 */
public final class TrafficTextLabelBinding extends TitleTextBinding {

    public long mDirtyFlags;

    public TrafficTextLabelBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 2, null, null));
    }

    private TrafficTextLabelBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // -1 marks every bit dirty until N() replaces it with 2.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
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
            // 2 is the full-rebind bit. Together with setText's 0x1 it forms the 0x3 mask tested
            // in h().
            mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        g(33);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // The title is written on a new text or a full rebind, even when the text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            v4.d_2.a(titleText, text);
        }
    }
}
