/*
 * Binds three ImageViews to the first three ObservableField entries of the view model's images
 * list, in reverse order: firstImage follows images.get(2), secondImage follows images.get(1) and
 * thirdImage follows images.get(0). Each entry is registered as its own observed field, so a
 * change in one slot redraws only its image. Bits 0x1, 0x2 and 0x4 stand for slots 0, 2 and 1, 0x8
 * for a new view model and 0x10 for full invalidation; setters and observers set them, and
 * executeBindings consumes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeGuidePointTrafficInfoViewModel;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

/**
 * Shows up to three icons from viewModel.images. Each slot is an ObservableField holding a
 * drawable resource id, and a missing slot or a null value turns its image's visibility off.
 */
public final class HighwayModeGuidePointBinding extends HighwayModeGuidePointTrafficInfoBinding {

    /**
     * Held as fields because mapBindings found them by tag at slots 1 to 3; slot 0 is the
     * LinearLayout root.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public long dirtyFlags = -1L;

    public HighwayModeGuidePointBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HighwayModeGuidePointBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // 3 is the number of observable fields this class registers, one for each image slot.
        super(root, 3, bindingComponent);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        firstImage = (ImageView) bindings[1];
        firstImage.setTag(null);
        secondImage = (ImageView) bindings[2];
        secondImage.setTag(null);
        thirdImage = (ImageView) bindings[3];
        thirdImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings includes, so a full invalidation
            // re-reads all three slots.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object _item, int fieldId) {
        ObservableField item = null;
        // id is the registration number from updateRegistration: 0 for images.get(0), 1 for
        // images.get(2) and 2 for images.get(1), so the bit set here must match that mapping.
        switch (id) {
            case 0: {
                item = (ObservableField) _item;
                boolean result = onChangeViewModelImages0(item, fieldId);
                if (result) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                }
                return result;
            }
            case 1: {
                item = (ObservableField) _item;
                boolean result = onChangeViewModelImages2(item, fieldId);
                if (result) {
                    synchronized(this) {
                        dirtyFlags |= 1L << 1;
                    }
                }
                return result;
            }
            case 2: {
                item = (ObservableField) _item;
                boolean result = onChangeViewModelImages1(item, fieldId);
                if (result) {
                    synchronized(this) {
                        dirtyFlags |= 1L << 2;
                    }
                }
                return result;
            }
        }
        return false;
    }

    /**
     * fieldId 0 means the whole ObservableField value changed; any other id is ignored and
     * reported as no change.
     */
    private boolean onChangeViewModelImages0(ObservableField ViewModelImages0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImages2(ObservableField ViewModelImages2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImages1(ObservableField ViewModelImages1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HighwayModeGuidePointTrafficInfoViewModel ViewModel) {
        // A new view model sets 0x8, which lies in all three slot masks, so each slot is fetched
        // again from the new list.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive mid-pass are kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List viewModelImages = null;
        boolean viewModelImages2Exists = false;
        ObservableField viewModelImages0 = null;
        boolean viewModelImages0Exists = false;
        ObservableField viewModelImages2 = null;
        Integer viewModelImages2Get = null;
        ObservableField viewModelImages1 = null;
        boolean viewModelImages1Exists = false;
        Integer viewModelImages1Get = null;
        Integer viewModelImages0Get = null;
        HighwayModeGuidePointTrafficInfoViewModel viewModel = this.viewModel;

        // 0x1f is the union of all bits, so viewModel.images is read only when some slot needs
        // refreshing.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.images
                viewModelImages = viewModel.getImages();
            }

                // 0x19 is slot 0's bit plus the view model and full invalidation. The size check
                // keeps a short list from throwing: with a one-element list, slot 0 is read while
                // slots 1 and 2 become null.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelImages != null) {
                        // read viewModel.images.get(0)
                        viewModelImages0 = (ObservableField) (viewModelImages.size() > 0 ? viewModelImages.get(0) : null);
                    }
                    // Registering null drops the observer on whatever field slot 0 held before, so
                    // a replaced or shrunk list stops driving this image.
                    updateRegistration(0, viewModelImages0);
                    if (viewModelImages0 != null) {
                        // read viewModel.images.get(0).value
                        viewModelImages0Get = (Integer) viewModelImages0.get();
                    }
                    // read viewModel.images.get(0).value != null
                    viewModelImages0Exists = viewModelImages0Get != null;
                }
                // 0x1a covers slot 2's bit, the view model and full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelImages != null) {
                        // read viewModel.images.get(2)
                        viewModelImages2 = (ObservableField) (viewModelImages.size() > 2 ? viewModelImages.get(2) : null);
                    }
                    updateRegistration(1, viewModelImages2);
                    if (viewModelImages2 != null) {
                        // read viewModel.images.get(2).value
                        viewModelImages2Get = (Integer) viewModelImages2.get();
                    }
                    // read viewModel.images.get(2).value != null
                    viewModelImages2Exists = viewModelImages2Get != null;
                }
                // 0x1c covers slot 1's bit, the view model and full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelImages != null) {
                        // read viewModel.images.get(1)
                        viewModelImages1 = (ObservableField) (viewModelImages.size() > 1 ? viewModelImages.get(1) : null);
                    }
                    updateRegistration(2, viewModelImages1);
                    if (viewModelImages1 != null) {
                        // read viewModel.images.get(1).value
                        viewModelImages1Get = (Integer) viewModelImages1.get();
                    }
                    // read viewModel.images.get(1).value != null
                    viewModelImages1Exists = viewModelImages1Get != null;
                }
        }
        // firstImage uses the same mask as the slot 2 read, so it is updated exactly when
        // viewModelImages2Get was recomputed. Example: a list of size one leaves slot 2 null, so
        // firstImage gets a null resource and a false visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.firstImage, viewModelImages2Get);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.firstImage, viewModelImages2Exists);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.secondImage, viewModelImages1Get);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.secondImage, viewModelImages1Exists);
        }
        // thirdImage shows slot 0, the list's first entry.
        if ((dirtyFlags & 0x19L) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.thirdImage, viewModelImages0Get);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.thirdImage, viewModelImages0Exists);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false; an object of another type under 142 fails the cast with
            // ClassCastException.
            case 142: setViewModel((HighwayModeGuidePointTrafficInfoViewModel) variable); return true;
            default: return false;
        }
    }
}
