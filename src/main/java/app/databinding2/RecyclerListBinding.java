/*
 * Declares a binding for one RecyclerView with two variables, a list of strings in items and an
 * ImageClickListener in header. Neither is observed, so no slots are reserved.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.tracking.detail.ImageClickListener;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
	public List<String> items;
	public ImageClickListener header;
	@NonNull
	public final RecyclerView recyclerView;

	public RecyclerListBinding(Object _bindingComponent, View _root,
			RecyclerView recyclerView) {
		super(_bindingComponent, _root, 0);
		this.recyclerView = recyclerView;
	}

	public abstract void setItems(@Nullable List<String> items);
	public abstract void setHeader(@Nullable ImageClickListener header);
}
