/*
 * Declares a binding that shows one String variable, text, in a single TextView; a plain String
 * needs no observable slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextValueBinding extends androidx.databinding.ViewDataBinding {
	public String text;
	@NonNull
	public final TextView textView;

	public TextValueBinding(Object _bindingComponent, View _root,
			TextView textView) {
		super(_bindingComponent, _root, 0);
		this.textView = textView;
	}

	public abstract void setText(@Nullable String text);
}
