package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ViewUtilsKt;
import callback.ClickListener;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;
import app.common.Text;

/**
 * Binds the live camera spot detail screen: its own views plus seven included bindings. dirtyFlags
 * bits are 0x1 footer, 0x2 header, 0x4 player, 0x8 title, 0x10 bookmark, 0x20 body, 0x40 search
 * status, 0x80 view model and 0x100 full refresh.
 */
public final class LiveCameraSpotDetailBinding8 extends LiveCameraSpotDetailBinding7 implements ClickListener.ClickHandler {

    public static final u4.m_2.e_2 sparseIdIncludes;

    /**
     * Reports pending work if this binding has dirty bits or any include reports some. The lock is
     * released before the includes are asked.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.C()) {
            return true;
        }
        if (headerBinding.C()) {
            return true;
        }
        if (this.playerBinding.C()) {
            return true;
        }
        if (this.bodyBinding.C()) {
            return true;
        }
        if (this.toolbarBinding.C()) {
            return true;
        }
        if (this.loadingBinding.C()) {
            return true;
        }
        if (this.errorBinding.C()) {
            return true;
        }
        return false;
    }

    /**
     * 256 is 0x100, a bit contained in every mask tested in h(). The next pass therefore rebinds
     * everything, including the click listeners that only 0x100 sets. Every include is reset as
     * well.
     */
    @Override
    public final void N() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        footerBinding.N();
        headerBinding.N();
        this.playerBinding.N();
        this.bodyBinding.N();
        this.toolbarBinding.N();
        this.loadingBinding.N();
        this.errorBinding.N();
        S();
    }

    /**
     * localFieldId must match the index passed with each observed object in h(): 3 for title, 4
     * for bookmark, 6 for search status. Unknown ids report no change.
     */
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeFooterBinding((IncludedButtonBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding((LiveCameraSpotDetailSliderBinding) object, fieldId);
            case 2:
                return onChangePlayerBinding((LiveCameraPlayerBinding) object, fieldId);
            case 3:
                return onChangeTitle((u4.j_2) object, fieldId);
            case 4:
                return onChangeBookmark((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeBodyBinding((LiveCameraSpotDetailBinding6) object, fieldId);
            case 6:
                return onChangeSearchStatus((u4.j_2) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method marks the binding dirty only for fieldId 0. Any other field id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeFooterBinding(IncludedButtonBinding binding, int fieldId) {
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

    private boolean onChangeTitle(u4.j_2 title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookmark(ObservableBoolean bookmark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBodyBinding(LiveCameraSpotDetailBinding6 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchStatus(u4.j_2 searchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every include receives the same owner as this binding, so a new include needs a line here
     * too.
     */
    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        footerBinding.W(lifecycleOwner);
        headerBinding.W(lifecycleOwner);
        this.playerBinding.W(lifecycleOwner);
        this.bodyBinding.W(lifecycleOwner);
        this.toolbarBinding.W(lifecycleOwner);
        this.loadingBinding.W(lifecycleOwner);
        this.errorBinding.W(lifecycleOwner);
    }

    /**
     * 0x80 is in every mask of h() except the 0x100-only block. A new view model rebinds all
     * content but leaves the listeners alone.
     */
    @Override
    public final void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        g(142);
        S();
    }

    /**
     * The flags are copied and cleared under the lock. Changes made while this runs set fresh bits
     * and are handled on the next pass.
     */
    @Override
    public final void h() {
        long dirtyFlags = 0;
        String title = null;
        int bookmarkColor = 0;
        int bookmarkTextColor = 0;
        boolean isSuccess = false;
        SearchStatus searchStatus = null;
        u4.j_2 titleField = null;
        int bookmarkBackgroundColor = 0;
        Text titleText = null;
        String bookmarkText = null;
        Drawable bookmarkDrawable = null;
        boolean isBookmark = false;
        ObservableBoolean bookmarkField = null;
        u4.j_2 searchStatusField = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveCameraSpotDetailViewModel model = this.viewModel;
        // 0x1D8 is 0x100 | 0x80 | 0x40 | 0x10 | 0x8: a full refresh, a new view model, or a change
        // to search status, bookmark or title. For example, a bookmark-only change (0x10) enters
        // here and the 0x190 block, but skips 0x188 and 0x1C0.
        if ((dirtyFlags & 0x1d8L) != 0) {
            if ((dirtyFlags & 0x188L) != 0) {
                if (model != null) {
                    titleField = model.getTitle();
                }

                // Index 3 must stay in step with case 3 of Q(). A null titleField is passed as
                // well.
                Y(titleField, 3);

                if (titleField != null) {
                    titleText = (Text) titleField.m;
                }
                // With no model or no Text, title stays null and the footer is given null.
                if (titleText != null) {
                    title = titleText.getString(p.getContext());
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    bookmarkField = model.isBookmark();
                }

                Y(bookmarkField, 4);

                // A null view model or field leaves isBookmark false, so the button shows the off
                // state.
                if (bookmarkField != null) {
                    isBookmark = bookmarkField.m;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (isBookmark) {
                        dirtyFlags |= 0x55400L;
                    } else {
                        dirtyFlags |= 0x2AA00L;
                    }
                }

                bookmarkColor = isBookmark ? u4.m_2.y(bookmarkButton, R.color.transparent) : u4.m_2.y(bookmarkButton, R.color.app_main_color);
                bookmarkTextColor = u4.m_2.y(bookmarkButton, isBookmark ? R.color.text_black : R.color.text_main_color);
                bookmarkBackgroundColor = isBookmark ? u4.m_2.y(bookmarkButton, R.color.btn_background_white) : u4.m_2.y(bookmarkButton, R.color.transparent);
                bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkButton.getContext(), isBookmark ? R.drawable.vector_bookmark_on : R.drawable.vector_bookmark_off);
                bookmarkText = isBookmark ? bookmarkButton.getResources().getString(R.string.live_camera_spot_detail_bookmark_button_on) : bookmarkButton.getResources().getString(R.string.live_camera_spot_detail_bookmark_button_off);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (model != null) {
                    searchStatusField = model.getSearchStatus();
                }
                Y(searchStatusField, 6);

                if (searchStatusField != null) {
                    searchStatus = (SearchStatus) searchStatusField.m;
                }
                // A null status is not Success, so the scroll view stays hidden until the search
                // succeeds.
                isSuccess = searchStatus == SearchStatus.Success;
            }
        }
        // Includes get the view model only on a full refresh or a model change, not on field
        // changes.
        if ((dirtyFlags & 0x180L) != 0) {
            headerBinding.setViewModel(model);
            this.bodyBinding.setViewModel(model);
            this.playerBinding.setViewModel(model);
            footerBinding.setViewModel(model);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.toolbarBinding.setSearchStatus(searchStatus);
            this.loadingBinding.setStatus(searchStatus);
            this.errorBinding.setSearchStatus(searchStatus);
            ViewUtilsKt.setVisibleIf(this.scrollView, isSuccess);
        }
        // The listeners and the confirm button background are set only on a full refresh: once
        // after construction and again after each N().
        if ((dirtyFlags & 0x100L) != 0) {
            this.confirmMapButton.setOnClickListener(confirmMapClickListener);

            ViewUtilsKt.setRippleBackground(confirmMapButton, u4.m_2.y(confirmMapButton, R.color.app_main_color), u4.m_2.y(confirmMapButton, R.color.app_main_color), this.confirmMapButton.getResources().getDimension(R.dimen.live_camera_button_radius));
            bookmarkButton.setOnClickListener(bookmarkClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // setCompoundDrawablesRelative does not size drawables, so bounds are set to the
            // intrinsic size first.
            if (bookmarkDrawable != null) {
                bookmarkDrawable.setBounds(0, 0, bookmarkDrawable.getIntrinsicWidth(), bookmarkDrawable.getIntrinsicHeight());
            }
            // Only the start drawable is replaced. Top, end and bottom (indexes 1 to 3) are kept
            // as they are.
            Drawable[] drawables = bookmarkButton.getCompoundDrawablesRelative();

            bookmarkButton.setCompoundDrawablesRelative(bookmarkDrawable, drawables[1], drawables[2], drawables[3]);
            v4.d_2.a(this.bookmarkButton, bookmarkText);
            this.bookmarkButton.setTextColor(bookmarkTextColor);
            ViewUtilsKt.setRippleBackground(bookmarkButton, bookmarkColor, bookmarkBackgroundColor, this.bookmarkButton.getResources().getDimension(R.dimen.live_camera_button_radius));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            footerBinding.setTitle(title);
        }
        // Each include's l() is called on every pass, whatever bits were set.
        footerBinding.l();
        headerBinding.l();
        this.playerBinding.l();
        this.bodyBinding.l();
        this.toolbarBinding.l();
        this.loadingBinding.l();
        this.errorBinding.l();
    }

    /**
     * Ids 1 and 2 match the ClickListener instances built in the constructor. With no view model
     * the click is ignored.
     */
    @Override
    public final void onClick(int i) {
        LiveCameraSpotDetailViewModel model;
        switch (i) {
            case 1:
                model = this.viewModel;
                if (model != null) {
                    model.onClickConfirmMap();
                    return;
                } else {
                    return;
                }
            case 2:
                model = this.viewModel;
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
        // These are the names for the four includes under slot 0, in the same order as the index
        // and layout arrays below.
        String[] strArr = new String[]{"toolbar", "live_camera_spot_detail_loading_view", "live_camera_spot_detail_error_view", "live_camera_spot_detail_no_data_view"};
        sparseIdIncludes = new u4.m_2.e_2(12);

        // Slot 0 includes land at objArr 5, 9, 10 and 11, and slot 2 includes at 6, 7 and 8. The
        // constructor casts those indexes, so both must change together.
        sparseIdIncludes.a(0, new int[]{5, 9, 10, 11}, new int[]{R.layout.toolbar, R.layout.live_camera_spot_detail_loading_view, R.layout.live_camera_spot_detail_error_view,
                R.layout.live_camera_spot_detail_no_data_view}, strArr);

        sparseIdIncludes.a(2, new int[]{6, 7, 8}, new int[]{R.layout.live_camera_spot_detail_image_layout, R.layout.live_camera_spot_detail_video_layout, R.layout.live_camera_spot_detail_streaming_layout}, new String[]{"live_camera_spot_detail_image_layout", "live_camera_spot_detail_video_layout", "live_camera_spot_detail_streaming_layout"});

    }

    public long dirtyFlags;


    public LiveCameraSpotDetailBinding8(View view, u4.f_2 bindingComponent) {
        // 12 matches the value given to sparseIdIncludes; the highest index used is 11.
        this(view, bindingComponent, u4.m_2.P(bindingComponent, view, 12, sparseIdIncludes, null));
    }

    private LiveCameraSpotDetailBinding8(View view, u4.f_2 bindingComponent, Object[] objArr) {

        super(bindingComponent,
                view,
                (LiveCameraSpotDetailSliderBinding) objArr[6],
                (LiveCameraSpotDetailBinding6) objArr[8],
                (LiveCameraPlayerBinding) objArr[7],
                (IncludedButtonBinding) objArr[5]);

        if (this.headerBinding != null) {
            this.headerBinding.v = this;
        }
        if (this.bodyBinding != null) {
            this.bodyBinding.v = this;
        }
        if (this.playerBinding != null) {
            this.playerBinding.v = this;
        }
        // All bits are set here; N() at the end replaces this with 0x100.
        this.dirtyFlags = -1;

        ((ConstraintLayout) objArr[0]).setTag(null);
        this.toolbarBinding = (SearchStatusBinding3) objArr[9];

        if (this.toolbarBinding != null) {
            this.toolbarBinding.v = this;
        }
        this.loadingBinding = (SearchStatusBinding) objArr[10];


        if (this.loadingBinding != null) {
            this.loadingBinding.v = this;
        }
        this.errorBinding = (SearchStatusBinding5) objArr[11];

        if (this.errorBinding != null) {
            this.errorBinding.v = this;
        }
        this.scrollView = (ScrollView) objArr[1];


        this.scrollView.setTag(null);
        this.errorLayout = (FrameLayout) objArr[2];
        this.errorLayout.setTag(null);
        this.confirmMapButton = (TextView) objArr[3];

        this.confirmMapButton.setTag(null);
        this.bookmarkButton = (TextView) objArr[4];

        this.bookmarkButton.setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.v = this;
        }

        view.setTag(w4.a_2.dataBinding, this);
        // Ids 1 and 2 are the values onClick() switches on.
        this.confirmMapClickListener = new ClickListener(this, 1);
        this.bookmarkClickListener = new ClickListener(this, 2);
        N();
    }

    public final ScrollView scrollView;

    public final FrameLayout errorLayout;

    public final TextView confirmMapButton;
    public final TextView bookmarkButton;

    public final ClickListener confirmMapClickListener;
    public final SearchStatusBinding5 errorBinding;
    public final SearchStatusBinding loadingBinding;
    public final ClickListener bookmarkClickListener;
    public final SearchStatusBinding3 toolbarBinding;
}
