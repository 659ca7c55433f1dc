/*
 * Binds the live camera spot detail screen: a web view given the YouTube video and channel ids, a
 * layout whose visibility follows the streaming flag, and two included headers that both get the
 * view model. executeBindings() reads two ObservableField ids and an ObservableBoolean from the
 * view model and registers each in its own slot, so a later change comes back through
 * onFieldChange() as one dirty bit. setViewModel(), invalidateAll() and those callbacks set bits
 * and request a rebind; each pass clears the flags, updates just the views whose masks match, then
 * runs both headers' pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModelKt;

import app.ui.bindings.ViewUtilsKt;

public final class LiveCameraSpotDetailBindingImpl extends LiveCameraSpotDetailStreamingLayoutBinding {

    public final static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public final static SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds the two header includes in slots 2 and 3. sViewsWithIds maps
        // web_view_layout to slot 4, giving the 5 slots passed to mapBindings().
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] includes = { "live_camera_spot_detail_header_with_speed_info",
                "live_camera_spot_detail_header_default_info"
        };
        sIncludes.setIncludes(0, includes, new int[] { 2, 3 }, new int[] { R.layout.live_camera_spot_detail_header_with_speed_info,
                R.layout.live_camera_spot_detail_header_default_info });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 4);
    }
    public final LiveCameraSpotDetailHeaderWithSpeedInfoBinding header;
    public final LinearLayout layout;
    public final LiveCameraSpotDetailBinding defaultHeader;
    /**
     * Bits: 0x1 channel id, 0x2 video id, 0x4 streaming flag, 0x8 view model, 0x10 everything. The
     * -1 start becomes 0x10 once the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public LiveCameraSpotDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveCameraSpotDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the web view, handed to the parent class, which keeps it as webView.
        super(bindingComponent, root, (WebView) bindings[1]);
        ConstraintLayout webViewLayout = (ConstraintLayout) bindings[4];
        this.header = (LiveCameraSpotDetailHeaderWithSpeedInfoBinding) bindings[2];
        androidx.databinding.ViewDataBinding dataBinding = this.header;
        // Each header is linked as a child of this binding only if its include slot was filled.
        if (dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.defaultHeader = (LiveCameraSpotDetailBinding) bindings[3];
        androidx.databinding.ViewDataBinding dataBinding2 = this.defaultHeader;
        if (dataBinding2 != null) {
            setContainedBinding(dataBinding2);
        }
        this.webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either header counts as pending for this binding.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.defaultHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings(), so assigning it forces a full
            // pass.
            this.mDirtyFlags = 0x10L;
        }
        // Both headers are invalidated too so their own bindings rerun.
        this.header.invalidateAll();
        this.defaultHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // Case numbers must match the slots given to updateRegistration() in executeBindings(): 0 is the channel id, 1 the video
        // id, 2 the streaming flag.
        switch (index) {
            case 0:
                return onChangeLiveCameraSpotDetailComponent((androidx.databinding.ObservableField) object, propertyId);
            case 1:
                return onChangeLiveCameraSpotDetailComponent1((androidx.databinding.ObservableField) object, propertyId);
            case 2:
                return onChangeLiveCameraSpotDetailComponent2((ObservableBoolean) object, propertyId);
            default:
                return false;
        }
    }

    private boolean onChangeLiveCameraSpotDetailComponent(androidx.databinding.ObservableField observableField, int index) {
        // Each of the three handlers sets only its own bit, and only for property id 0; other ids
        // return false and no rebind is requested.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveCameraSpotDetailComponent1(androidx.databinding.ObservableField observableField, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveCameraSpotDetailComponent2(ObservableBoolean observableBoolean, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        // Both headers get the same lifecycle owner as this binding.
        this.defaultHeader.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // 142 is the id that setVariable() routes to this method.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change during the update sets
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String youtubeVideoIdGet = null;
        String youtubeChannelIdGet = null;
        LiveCameraSpotDetailViewModel viewModel = this.viewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxIsStreamingLiveCameraGet = false;
        androidx.databinding.ObservableField youtubeVideoId = null;
        androidx.databinding.ObservableField youtubeChannelId = null;
        ObservableBoolean isStreamingLiveCamera = null;
        // 0x1f is any bit at all; the inner checks decide which fields to reread.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is 0x10 | 0x8 | 0x2 | 0x1: a full refresh, a new view model or a change to
            // either id. Both ids are reread together because the web view needs both, so a video
            // id change (0x2) also refetches the channel id.
            if ((dirtyFlags & 0x1bL) != 0) {
                youtubeChannelId = viewModel != null ? viewModel.getYoutubeChannelId() : null;
                // Registering slot 0 with the current field, or null, makes its later changes
                // arrive as onFieldChange() case 0 and drops the listener on any earlier field.
                updateRegistration(0, youtubeChannelId);
                youtubeVideoId = viewModel != null ? viewModel.getYoutubeVideoId() : null;
                updateRegistration(1, youtubeVideoId);
                // A missing view model or field leaves the id null, and that null is passed on to
                // the web view.
                youtubeChannelIdGet = youtubeChannelId != null ? (String) youtubeChannelId.get() : null;
                youtubeVideoIdGet = youtubeVideoId != null ? (String) youtubeVideoId.get() : null;
            }
            // 0x1c is 0x10 | 0x8 | 0x4: a full refresh, a new view model or a change to the
            // streaming flag.
            if ((dirtyFlags & 0x1cL) != 0) {
                isStreamingLiveCamera = viewModel != null ? viewModel.isStreamingLiveCamera() : null;
                updateRegistration(2, isStreamingLiveCamera);
                // A missing flag keeps the default false.
                if (isStreamingLiveCamera != null) {
                    androidDatabindingViewDataBindingSafeUnboxIsStreamingLiveCameraGet = isStreamingLiveCamera.get();
                }
            }
        }
        // 0x18 passes only a new view model or a full refresh on to the headers; an id or flag
        // change leaves them alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setViewModel(viewModel);
            this.defaultHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewUtilsKt.setVisibleIf(this.layout, androidDatabindingViewDataBindingSafeUnboxIsStreamingLiveCameraGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, a channel id change sets 0x1, and 0x1 & 0x1b = 0x1, so the URL is
            // rebuilt from both ids, while 0x1 & 0x1c = 0 keeps the layout's visibility as it was.
            LiveCameraSpotDetailViewModelKt.setYoutubeUrl(this.webView, youtubeVideoIdGet, youtubeChannelIdGet);
        }
        // Both headers' pending bindings run here, after they received the view model above.
        executeBindingsOn(this.header);
        executeBindingsOn(this.defaultHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, as this layout has no other variable.
            case 142: setViewModel((LiveCameraSpotDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
