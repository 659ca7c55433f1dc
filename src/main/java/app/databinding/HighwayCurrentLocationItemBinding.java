/*
 * Abstract binding that pairs a name TextView and an icon ImageView with a
 * HighwayCurrentLocationItemViewModel, with subclasses supplying setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayCurrentLocationItemViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class HighwayCurrentLocationItemBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.ImageView iconImage;
    public HighwayCurrentLocationItemViewModel viewModel;

    /**
     * Takes the icon before the name, unlike the field order, and tells the base class the
     * subclass may observe 2 fields.
     */
    public HighwayCurrentLocationItemBinding(View _root, android.widget.ImageView iconImage, android.widget.TextView nameText, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
        this.nameText = nameText;
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(HighwayCurrentLocationItemViewModel viewModel);
}
