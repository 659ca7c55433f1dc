/*
 * Binds the live camera spot detail screen to a LiveCameraSpotDetailViewModel and seven included
 * bindings. setViewModel() sets 0x80. executeBindings() reads the model's title, bookmark flag and
 * search status and registers each observable under a local field id, so later changes reach
 * onFieldChange() and set that field's bit. It then hands the model to four includes and the
 * status to three, shows the scroll view only on success, and restyles the bookmark button. Two
 * click listeners made in the constructor call back through _internalCallbackOnClick() into
 * whichever view model is current at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;
import app.common.Text;

public final class FragmentLiveCameraSpotDetailBindingImpl extends FragmentLiveCameraSpotDetailBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings() which include tags fill which of the 12 bindings slots and with which
     * layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sparseIdIncludes;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the seven includes counts as pending here, because their passes
        // run inside this binding's executeBindings().
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.playerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 256 is 0x100, a bit contained in every mask tested in executeBindings(). The next pass therefore rebinds
     * everything, including the click listeners that only 0x100 sets. Every include is reset as
     * well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        this.playerBinding.invalidateAll();
        this.bodyBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId must match the index passed with each observed object in executeBindings(): 3 for title, 4
     * for bookmark, 6 for search status. Unknown ids report no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFooterBinding((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding((LiveCameraSpotDetailSliderBinding) object, fieldId);
            case 2:
                return onChangePlayerBinding((LiveCameraPlayerBinding) object, fieldId);
            case 3:
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeBookmark((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeBodyBinding((LiveCameraSpotDetailStreamingLayoutBinding) object, fieldId);
            case 6:
                return onChangeSearchStatus((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object change id of data binding; any other id reports no change,
     * and so do the other handlers below.
     */
    private boolean onChangeFooterBinding(ToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(LiveCameraSpotDetailSliderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerBinding(LiveCameraPlayerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is in masks 0x1d8, 0x188 and 0x1d8's outer test only: flags 0x8 give 0x8 & 0x188
     * non-zero but 0x8 & 0x190 and 0x8 & 0x1c0 both 0, so only the title is recomputed and pushed
     * to the footer.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 selects the 0x190 blocks: the bookmark flag is reread and the bookmark button is
     * restyled.
     */
    private boolean onChangeBookmark(ObservableBoolean bookmark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBodyBinding(LiveCameraSpotDetailStreamingLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 selects the 0x1c0 blocks: the status is reread, pushed to three includes and used for
     * the scroll view's visibility.
     */
    private boolean onChangeSearchStatus(androidx.databinding.ObservableField searchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include gets the same owner, so their observations follow this screen's lifecycle.
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        this.playerBinding.setLifecycleOwner(lifecycleOwner);
        this.bodyBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 0x80 is in every mask of executeBindings() except the 0x100-only block. A new view model rebinds all
     * content but leaves the listeners alone.
     */
    @Override
    public final void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // 142 matches the single case of setVariable().
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        int bookmarkColor = 0;
        int bookmarkTextColor = 0;
        boolean isSuccess = false;
        SearchStatus searchStatus = null;
        androidx.databinding.ObservableField titleField = null;
        int bookmarkBackgroundColor = 0;
        Text titleText = null;
        String bookmarkText = null;
        Drawable bookmarkDrawable = null;
        boolean isBookmark = false;
        ObservableBoolean bookmarkField = null;
        androidx.databinding.ObservableField searchStatusField = null;
        synchronized (this) {
            // Copy and clear happen in one locked step, so a change arriving during the pass sets
            // a bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every block of this pass uses the same model; with null, every field read
        // below stays null or false.
        LiveCameraSpotDetailViewModel model = this.mViewModel;
        // 0x1d8 is the union of the three inner masks (0x188, 0x190, 0x1c0), so the model is read
        // only when the title, bookmark, status, model or full-refresh bit is set.
        if ((dirtyFlags & 0x1d8L) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {
                if (model != null) {
                    titleField = model.getTitle();
                }

                // Index 3 must stay in step with case 3 of onFieldChange(). A null titleField is passed as
                // well.
                updateRegistration(3, titleField);

                if (titleField != null) {
                    titleText = (Text) titleField.get();
                }
                if (titleText != null) {
                    // Resolved with the root's context; a null field or value leaves title null,
                    // which the footer then receives.
                    title = titleText.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    bookmarkField = model.isBookmark();
                }

                // Index 4 must stay in step with case 4 of onFieldChange(); the field is
                // registered even when null.
                updateRegistration(4, bookmarkField);

                if (bookmarkField != null) {
                    isBookmark = bookmarkField.get();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (isBookmark) {
                        dirtyFlags |= 0x55400L;
                    } else {
                        dirtyFlags |= 0x2AA00L;
                    }
                }

                // Bookmarked: transparent fill colour, white background colour, black text, the on
                // icon and the on label. Not bookmarked: main colour fill, transparent background
                // colour, main text colour, the off icon and the off label.
                bookmarkColor = isBookmark ? androidx.databinding.ViewDataBinding.getColorFromResource(bookmarkButton, R.color.transparent) : androidx.databinding.ViewDataBinding.getColorFromResource(bookmarkButton, R.color.app_main_color);
                bookmarkTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(bookmarkButton, isBookmark ? R.color.text_black : R.color.text_main_color);
                bookmarkBackgroundColor = isBookmark ? androidx.databinding.ViewDataBinding.getColorFromResource(bookmarkButton, R.color.btn_background_white) : androidx.databinding.ViewDataBinding.getColorFromResource(bookmarkButton, R.color.transparent);
                bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkButton.getContext(), isBookmark ? R.drawable.vector_bookmark_on : R.drawable.vector_bookmark_off);
                bookmarkText = isBookmark ? bookmarkButton.getResources().getString(R.string.live_camera_spot_detail_bookmark_button_on) : bookmarkButton.getResources().getString(R.string.live_camera_spot_detail_bookmark_button_off);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (model != null) {
                    searchStatusField = model.getSearchStatus();
                }
                // Index 6 must stay in step with case 6 of onFieldChange().
                updateRegistration(6, searchStatusField);

                if (searchStatusField != null) {
                    searchStatus = (SearchStatus) searchStatusField.get();
                }
                // A null status compares unequal to Success, so the scroll view is hidden until a
                // successful search.
                isSuccess = searchStatus == SearchStatus.Success;
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // These four includes receive the model on a new model or a full refresh only, not on
            // field changes.
            headerBinding.setViewModel(model);
            this.bodyBinding.setViewModel(model);
            this.playerBinding.setViewModel(model);
            footerBinding.setViewModel(model);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The same status goes to the toolbar, loading and error includes in one step, so they
            // never show different states.
            this.toolbarBinding.setSearchStatus(searchStatus);
            this.loadingBinding.setStatus(searchStatus);
            this.errorBinding.setSearchStatus(searchStatus);
            ViewUtilsKt.setVisibleIf(this.scrollView, isSuccess);
        }
        // The listeners and the confirm button background are set only on a full refresh: once
        // after construction and again after each invalidateAll().
        if ((dirtyFlags & 0x100L) != 0) {
            this.confirmMapButton.setOnClickListener(confirmMapClickListener);

            // Both ripple colours are the main colour; the radius comes from a dimension resource,
            // in pixels.
            ViewUtilsKt.setRippleBackground(confirmMapButton, androidx.databinding.ViewDataBinding.getColorFromResource(confirmMapButton, R.color.app_main_color), androidx.databinding.ViewDataBinding.getColorFromResource(confirmMapButton, R.color.app_main_color), this.confirmMapButton.getResources().getDimension(R.dimen.live_camera_button_radius));
            bookmarkButton.setOnClickListener(bookmarkClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            if (bookmarkDrawable != null) {
                // setCompoundDrawablesRelative() uses the drawable's current bounds, so they are
                // set to its intrinsic size first or the icon could draw with no size.
                bookmarkDrawable.setBounds(0, 0, bookmarkDrawable.getIntrinsicWidth(), bookmarkDrawable.getIntrinsicHeight());
            }
            // Keeps the top, end and bottom drawables already on the button while the start
            // drawable is replaced.
            Drawable[] drawables = bookmarkButton.getCompoundDrawablesRelative();

            bookmarkButton.setCompoundDrawablesRelative(bookmarkDrawable, drawables[1], drawables[2], drawables[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarkButton, bookmarkText);
            this.bookmarkButton.setTextColor(bookmarkTextColor);
            ViewUtilsKt.setRippleBackground(bookmarkButton, bookmarkColor, bookmarkBackgroundColor, this.bookmarkButton.getResources().getDimension(R.dimen.live_camera_button_radius));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The footer gets the title only when the title, model or full-refresh bit is set.
            footerBinding.setTitle(title);
        }
        // Each include's executeBindingsOn() is called on every pass, whatever bits were set.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(this.playerBinding);
        executeBindingsOn(this.bodyBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.errorBinding);
    }

    /**
     * Ids 1 and 2 match the OnClickListener instances built in the constructor. With no view model
     * the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        LiveCameraSpotDetailViewModel model;
        switch (i) {
            case 1:
                model = this.mViewModel;
                if (model != null) {
                    model.onClickConfirmMap();
                    return;
                } else {
                    return;
                }
            case 2:
                model = this.mViewModel;
                if (model != null) {
                    model.onClickBookmark();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    static {
        String[] strArr = new String[]{"toolbar", "live_camera_spot_detail_loading_view", "live_camera_spot_detail_error_view", "live_camera_spot_detail_no_data_view"};
        // 12 slots: 0 root, 1 to 4 bound views, 5 to 11 includes.
        sparseIdIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);

        // Slot 0 includes land at bindings 5, 9, 10 and 11, and slot 2 includes at 6, 7 and 8. The
        // constructor casts those indexes, so both must change together.
        sparseIdIncludes.setIncludes(0, strArr, new int[]{5, 9, 10, 11}, new int[]{R.layout.toolbar, R.layout.live_camera_spot_detail_loading_view, R.layout.live_camera_spot_detail_error_view,
                R.layout.live_camera_spot_detail_no_data_view});

        sparseIdIncludes.setIncludes(2, new String[]{"live_camera_spot_detail_image_layout", "live_camera_spot_detail_video_layout", "live_camera_spot_detail_streaming_layout"}, new int[]{6, 7, 8}, new int[]{R.layout.live_camera_spot_detail_image_layout, R.layout.live_camera_spot_detail_video_layout, R.layout.live_camera_spot_detail_streaming_layout});

    }

    public long dirtyFlags;


    public FragmentLiveCameraSpotDetailBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No sparse id views are passed, so only views carrying binding tags and the includes fill
        // the 12 slots.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, sparseIdIncludes, null));
    }

    private FragmentLiveCameraSpotDetailBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        // Slots passed to the base: 6 header, 8 body, 7 player, 5 footer.
        super(bindingComponent,
                view,
                (LiveCameraSpotDetailSliderBinding) bindings[6],
                (LiveCameraSpotDetailStreamingLayoutBinding) bindings[8],
                (LiveCameraPlayerBinding) bindings[7],
                (ToolbarBinding) bindings[5]);

        // setContainedBinding() links an include's change notifications to this binding; each
        // include is linked this way.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.bodyBinding != null) {
            setContainedBinding(this.bodyBinding);
        }
        if (this.playerBinding != null) {
            setContainedBinding(this.playerBinding);
        }
        // All bits are set here; invalidateAll() at the end replaces this with 0x100.
        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 9, 10 and 11 hold the toolbar, loading and error includes declared in the static
        // block.
        this.toolbarBinding = (LiveCameraSpotDetailSearchStatusBinding) bindings[9];

        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.loadingBinding = (SearchStatusBinding) bindings[10];


        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        this.errorBinding = (LiveCameraSpotDetailSearchStatusBinding) bindings[11];

        if (this.errorBinding != null) {
            setContainedBinding(this.errorBinding);
        }
        // Slots 1 to 4 hold the scroll view, error layout, confirm button and bookmark button.
        this.scrollView = (ScrollView) bindings[1];


        this.scrollView.setTag(null);
        this.errorLayout = (FrameLayout) bindings[2];
        this.errorLayout.setTag(null);
        this.confirmMapButton = (TextView) bindings[3];

        this.confirmMapButton.setTag(null);
        this.bookmarkButton = (TextView) bindings[4];

        this.bookmarkButton.setTag(null);
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }

        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 select the cases in _internalCallbackOnClick(); both listeners exist before
        // invalidateAll() asks for the 0x100 pass that attaches them.
        this.confirmMapClickListener = new OnClickListener(this, 1);
        this.bookmarkClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public final ScrollView scrollView;

    public final FrameLayout errorLayout;

    public final TextView confirmMapButton;
    public final TextView bookmarkButton;

    /**
     * Attached to the confirm button only in passes with bit 0x100.
     */
    public final OnClickListener confirmMapClickListener;
    public final LiveCameraSpotDetailSearchStatusBinding errorBinding;
    public final SearchStatusBinding loadingBinding;
    public final OnClickListener bookmarkClickListener;
    public final LiveCameraSpotDetailSearchStatusBinding toolbarBinding;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value that is not a LiveCameraSpotDetailViewModel fails the cast; null is accepted
            // and clears the model.
            case 142: setViewModel((LiveCameraSpotDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
