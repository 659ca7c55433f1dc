package app.databinding;

import android.view.View;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setCount(Integer integer);

    /**
     * count is a boxed Integer, so it can be null as well as any int value.
     */
    public Integer count;

    public abstract void setTitle(String str);

    public String title;

    public abstract void setSubtitle(String str);

    public String subtitle;

    public TextBaseBinding(View view, int i11, Object obj) {
        super((Object) obj, view, i11);
    }
}
