/*
 * Drives a bookmark icon and a text switcher from two observable booleans of a bookmark view
 * model, and routes clicks on the icon and on the whole layout to the model's listener. The view
 * model setter and changes to either observable set separate bits in mDirtyFlags.
 * executeBindings() reads both values again, re-registers the observables and touches only the
 * views whose inputs changed. Click listeners are attached only on a full invalidate, and each
 * click reads mViewModel at that moment, so a view model set later is still reached.
 */
package app.databinding;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel;
import com.sysazo.local.trafficmap.presentation.widget.CustomTextSwitcher;
import com.sysazo.local.trafficmap.presentation.widget.CustomTextSwitcherKt;

public final class BookmarkLayoutBinding extends TrafficTextBookmarkBinding implements OnClickListener.Listener {

    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final CustomTextSwitcher switcher;
    // OnClickListener
    public final OnClickListener mCallback23;
    public final OnClickListener mCallback24;

    public BookmarkLayoutBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BookmarkLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings holds 3 views: slot 0 is the root layout, slot 1 the switcher and slot 2 the
        // icon passed to the superclass.
        super(bindingComponent, root, (ImageView) bindings[2]);
        this.bookmarkIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switcher = (CustomTextSwitcher) bindings[1];
        this.switcher.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 for a bookmarked change, 0x2 for an animation change, 0x4 for a view
            // model set and 0x8 for a full refresh. 8 alone passes every mask in
            // executeBindings().
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each observable gets its own bit, so an animation change can skip reloading the
                // icon.
                return onChangeModelIsBookmarked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsAnimation((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsBookmarked(ObservableBoolean modelIsBookmarked, int fieldId) {
        // Only fieldId 0, meaning the value itself changed, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAnimation(ObservableBoolean modelIsAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TrafficTextBookmarkLayoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable() maps to setViewModel().
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficTextBookmarkLayoutViewModel viewModel = mViewModel;
        long modelDirtyFlags = dirtyFlags & 0xfL;
        boolean modelIsAnimationValue = false;
        Drawable bookmarkDrawable = null;
        String switchText;

        // Any of the four bits re-reads both observables, because the switcher always receives the
        // text and the animation flag together.
        if (modelDirtyFlags != 0) {
            ObservableBoolean modelIsBookmarked;
            ObservableBoolean modelIsAnimation;
            if (viewModel != null) {
                // read viewModel.isBookmarked
                modelIsBookmarked = viewModel.isBookmarked();
                // read viewModel.isAnimation
                modelIsAnimation = viewModel.isAnimation();
            } else {
                // Without a view model, both registrations below receive null, which drops
                // listeners on any earlier model, and both values fall back to false.
                modelIsAnimation = null;
                modelIsBookmarked = null;
            }
            // Ids 0 and 1 must match the cases in onFieldChange().
            updateRegistration(0, modelIsBookmarked);
            updateRegistration(1, modelIsAnimation);

            boolean modelIsBookmarkedValue;
            if (modelIsBookmarked != null) {
                modelIsBookmarkedValue = modelIsBookmarked.get();
            } else {
                modelIsBookmarkedValue = false;
            }
            if (modelDirtyFlags != 0) {
                dirtyFlags |= modelIsBookmarkedValue ? 0x20L : 0x10L;
            }
            // 0xd leaves out the animation bit, so an animation change alone only re-sends the
            // text and keeps the current icon drawable.
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= modelIsBookmarkedValue ? 0x80L : 0x40L;
            }
            if (modelIsAnimation != null) {
                modelIsAnimationValue = modelIsAnimation.get();
            }
            // Example: bookmarked true selects the registered message and vector_my_spot, and
            // false selects the unregistered message and vector_add_blue.
            switchText = switcher.getResources()
                    .getString(modelIsBookmarkedValue ? R.string.traffic_text_bookmark_registered_message
                    : R.string.traffic_text_bookmark_unregistered_message);
            if ((dirtyFlags & 0xdL) != 0) {
                bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkIcon.getContext(), modelIsBookmarkedValue ? R.drawable.vector_my_spot : R.drawable.vector_add_blue);
            }
        } else {
            // switchText is null here, but the switcher is only updated under the same 0xf mask,
            // so this null never reaches it.
            switchText = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are set only on a full refresh (bit 0x8), which the constructor's
            // invalidateAll() provides.
            this.bookmarkIcon.setOnClickListener(mCallback23);
            this.rootLayout.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.bookmarkIcon.setImageDrawable(bookmarkDrawable);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The animation value is passed with the text on each update, and it is false when
            // there is no view model.
            CustomTextSwitcherKt.setSwitchText(this.switcher, switchText, modelIsAnimationValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both source ids call the same onClickBookmark(), so a tap on the icon or anywhere on the
        // layout acts alike. With no view model or no listener, the tap does nothing.
        switch(sourceId) {
            case 1: {
                TrafficTextBookmarkLayoutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TrafficTextBookmarkLayoutViewModel.BookmarkLayoutClickListener viewModelListener = viewModel.getListener();
                    if (viewModelListener != null) {
                        viewModelListener.onClickBookmark();
                    }
                }
                break;
            }
            case 2: {
                TrafficTextBookmarkLayoutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    TrafficTextBookmarkLayoutViewModel.BookmarkLayoutClickListener viewModelListener = viewModel.getListener();
                    if (viewModelListener != null) {
                        viewModelListener.onClickBookmark();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning this binding has no such variable.
        switch (variableId) {
            case 142: setViewModel((TrafficTextBookmarkLayoutViewModel) variable); return true;
            default: return false;
        }
    }
}
