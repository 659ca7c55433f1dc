package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A single TextView bound to a nullable string. No slots are reserved, since nothing observable is
 * watched.
 */
public abstract class TextValueBinding extends u4.m_2 {
	public String text;
	@NonNull
	public final TextView textView;

	public TextValueBinding(Object _bindingComponent, View _root,
			TextView textView) {
		super(_root, 0, _bindingComponent);
		this.textView = textView;
	}

	public abstract void setText(@Nullable String text);
}
