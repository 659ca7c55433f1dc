package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Puts one string into a single TextView. Dirty bits: 0x1 text, 0x2 full refresh.
 */
public final class SearchErrorTextBinding extends StringVariableBinding {

    public long mDirtyFlags = -1L;
    public final TextView textView;

    public SearchErrorTextBinding(View root, u4.f_2 bindingComponent) {
        // One slot only, because the root itself is the TextView.
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 1, null, null));
    }

    private SearchErrorTextBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        // Nothing is observed, hence 0 fields and a Q() that always returns false.
        super(root, 0, bindingComponent);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        g(43);
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String textJavaLangString = text;
        // Either bit rewrites the text, null included. What null shows depends on v4.d_2.a.
        if ((dirtyFlags & 0x3L) != 0L) {
            v4.d_2.a(this.textView, textJavaLangString);
        }
    }
}
