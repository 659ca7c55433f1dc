/*
 * Declares a binding that holds a ShapeableImageView and one String variable, imageUrl, set
 * through setImageUrl(). A plain String needs no observable slots.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends androidx.databinding.ViewDataBinding {
	public String imageUrl;
	@NonNull
	public final ShapeableImageView imageView;

	public ShapeImageBinding(Object _bindingComponent, View _root,
			ShapeableImageView imageView) {
		super(_bindingComponent, _root, 0);
		this.imageView = imageView;
	}

	public abstract void setImageUrl(@Nullable String imageUrl);
}
