package app.databinding;

import android.view.View;

/**
 * This passes all three arguments straight through and adds no fields or setters.
 */
public abstract class ViewBindingBase extends u4.m_2 {

    public ViewBindingBase(View view, int i11, Object obj) {
        super(view, i11, obj);
    }
}
