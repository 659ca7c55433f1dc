/*
 * Declares an abstract binding with three bindable variables (a count, a title and a subtitle),
 * each a public field paired with an abstract setter; the subclass supplies the local field count.
 */
package app.databinding;

import android.view.View;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setCount(Integer integer);

    public Integer count;

    public abstract void setTitle(String title);

    public String title;

    public abstract void setSubtitle(String subtitle);

    public String subtitle;

    public TextBaseBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
