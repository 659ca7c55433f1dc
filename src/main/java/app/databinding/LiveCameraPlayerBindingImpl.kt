/*
 * Binds a live-camera player layout: the view model's exoPlayer is attached to the PlayerView,
 * isVideoLiveCamera drives the header layout through setVisibleIf, and the same view model is
 * handed to two included header bindings. Observable changes and setViewModel OR bits into
 * mDirtyFlags. executeBindings takes and clears them, updates only the matching views, and then
 * always runs the two child bindings. Pending checks, invalidation and the lifecycle owner are
 * passed on to both children so the whole tree stays in step.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.setVisibleIf
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts

class LiveCameraPlayerBindingImpl private constructor(lc: DataBindingComponent?, root: View, fields: Array<Any?>) : LiveCameraPlayerBinding(lc, root, fields[1] as PlayerView) {

    /**
     * The two header bindings fill include slots 2 and 3, set up in the companion object. Both are
     * given the view model and refreshed together.
     */
    val speedInfoHeader: LiveCameraSpotDetailHeaderWithSpeedInfoBinding?
    val headerLayout: LinearLayout
    val defaultInfoHeader: LiveCameraSpotDetailBinding?


    var mDirtyFlags: Long = -1L

    /**
     * Four slots: the header layout at 0, the player view at 1, and the two included bindings at 2
     * and 3.
     */
    constructor(root: View, lc: DataBindingComponent?) : this(lc, root, ViewDataBinding.mapBindings(lc, root, 4, includedLayouts, null))

    /**
     * Cases 0 and 1 use the same ids that executeBindings passes with updateRegistration for isVideoLiveCamera and
     * exoPlayer.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onFieldChangeIsVideoLiveCamera(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onFieldChangeExoPlayer(`object` as ObservableField<SimpleExoPlayer?>?, fieldId)
            }
        }
        return false
    }

    private fun onFieldChangeIsVideoLiveCamera(ViewModelIsVideoLiveCamera: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeExoPlayer(ViewModelExoPlayer: ObservableField<SimpleExoPlayer?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelIsVideoLiveCameraGet: Boolean = false
        var viewModelExoPlayerGetValue: SimpleExoPlayer? = null
        val viewModel: LiveCameraSpotDetailViewModel? = mViewModel
        // 0xd joins isVideoLiveCamera (0x1) with the view model (0x4) and full refresh (0x8), and
        // 0xe does the same for exoPlayer (0x2). A player change alone, bit 0x2, passes only 0xe,
        // so visibility and the headers' view model are left alone.
        if ((dirtyFlags and 0xfL) != 0L) {
        
                if ((dirtyFlags and 0xdL) != 0L) {

                        // read viewModel.isVideoLiveCamera
                        val viewModelIsVideoLiveCamera = viewModel?.isVideoLiveCamera
                    // Registration under id 0 pairs with case 0 in onFieldChange. A later view
                    // model's field replaces the one observed under that id.
                    updateRegistration(0, viewModelIsVideoLiveCamera)


                        // read viewModel.isVideoLiveCamera.get()
                        if (viewModelIsVideoLiveCamera != null) {
                            viewModelIsVideoLiveCameraGet = viewModelIsVideoLiveCamera.get()
                        }
                }
                if ((dirtyFlags and 0xeL) != 0L) {

                        // read viewModel.exoPlayer
                        val viewModelExoPlayer = viewModel?.exoPlayer
                    updateRegistration(1, viewModelExoPlayer)


                        // read viewModel.exoPlayer.get()
                        if (viewModelExoPlayer != null) {
                            // A missing view model or field leaves this null, and the player view
                            // is then given null.
                            viewModelExoPlayerGetValue = viewModelExoPlayer.get()
                        }
                }
        }
        if ((dirtyFlags and 0xeL) != 0L) {

                // The player is set whenever it differs, so a null player detaches the one set earlier.
                if(this.playerView.getPlayer() !== viewModelExoPlayerGetValue) {
                    this.playerView.setPlayer(viewModelExoPlayerGetValue)
                }
        }
        // Runs only for a new view model or a full refresh. Observable changes alone never reach
        // the headers' setViewModel.
        if ((dirtyFlags and 0xcL) != 0L) {
                this.speedInfoHeader!!.setViewModel(viewModel)
                this.defaultInfoHeader!!.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
                setVisibleIf(this.headerLayout, viewModelIsVideoLiveCameraGet)
        }
        // The children are executed on every pass, so values just set on them, and any changes
        // they have pending, take effect here.
        executeBindingsOn(this.speedInfoHeader)
        executeBindingsOn(this.defaultInfoHeader)
    }
    /**
     * Also true when either child has pending bindings, so one check on this binding covers the
     * whole tree.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (speedInfoHeader!!.hasPendingBindings()) {
            return true
        }
        if (defaultInfoHeader!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Sets 0x8 and invalidates both children before a single rebind request, so the next pass
     * redraws everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        speedInfoHeader!!.invalidateAll()
        defaultInfoHeader!!.invalidateAll()
        requestRebind()
    }

    /**
     * Each child gets the same owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        speedInfoHeader!!.setLifecycleOwner(lifecycleOwner)
        defaultInfoHeader!!.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * Sets bit 0x4, and 142 matches the id handled in setVariable.
     */
    override fun setViewModel(ViewModel: LiveCameraSpotDetailViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(142)
        super.requestRebind()
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVideoLiveCamera
        flag 1 (0x2L): viewModel.exoPlayer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    companion object {

        private val includedLayouts: IncludedLayouts
        init {
            // Four binding slots. The includes inside the view at slot 0 (headerLayout) fill slots
            // 2 and 3, in the order their layout names are listed.
            includedLayouts = IncludedLayouts(4)
            includedLayouts.setIncludes(0,
                arrayOf("live_camera_spot_detail_header_with_speed_info", "live_camera_spot_detail_header_default_info"),
                intArrayOf(2, 3),
                intArrayOf(R.layout.live_camera_spot_detail_header_with_speed_info, R.layout.live_camera_spot_detail_header_default_info))
        }
    }
    init {
        this.playerView.setTag(null)
        // Both children must be assigned before invalidateAll at the end of this block, because
        // invalidateAll dereferences them.
        this.speedInfoHeader = fields[2] as LiveCameraSpotDetailHeaderWithSpeedInfoBinding?
        setContainedBinding(this.speedInfoHeader)
        this.headerLayout = fields[0] as LinearLayout
        this.headerLayout.setTag(null)
        this.defaultInfoHeader = fields[3] as LiveCameraSpotDetailBinding?
        setContainedBinding(this.defaultInfoHeader)

        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as LiveCameraSpotDetailViewModel?)
            else -> return false
        }
        return true
    }
}
