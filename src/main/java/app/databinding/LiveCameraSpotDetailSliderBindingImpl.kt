/*
 * Binds a live camera detail view, made of an image, a progress slider and an included header
 * binding, to LiveCameraSpotDetailViewModel. Five observables are registered in slots 0 to 4:
 * progress, maxProgress, isImageLiveCamera, isVideoLiveCamera and bitmapTimestamp. A change in
 * slot n sets bit 2^n, setViewModel sets 32 and invalidateAll sets 64. executeBindings clears the
 * bits, works out only the values they select and writes those views. It then hands the view model
 * to headerBinding and runs that binding's pending work in the same pass. Lifecycle owner,
 * invalidation and pending state are all passed on to headerBinding.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import android.graphics.Bitmap
import com.google.android.material.slider.Slider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel
import app.ui.bindings.addChangeListener
import app.ui.bindings.setVisibleIf

class LiveCameraSpotDetailSliderBindingImpl(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : LiveCameraSpotDetailSliderBinding(component, view, bindings[1] as ImageView, bindings[2] as Slider) {
    // Bits 1, 2, 4, 8, 16: progress, max progress, image camera, video camera,
    // bitmap timestamp; 32: view model; 64: full rebind
    private var dirtyFlags = -1L
    /**
     * Slot 3 is filled by mapBindings from includedLayouts, which places the included header
     * layout's binding there.
     */
    private val headerBinding: LiveCameraSpotDetailBinding = bindings[3] as LiveCameraSpotDetailBinding
    private val headerLayout: LinearLayout

    init {
        imageView.tag = null
        slider.tag = null
        setContainedBinding(headerBinding)
        // bindings[0] is the root LinearLayout, and executeBindings makes it visible only for
        // image cameras.
        headerLayout = bindings[0] as LinearLayout
        headerLayout.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, includedLayouts, null)
    )

    /**
     * Pending means either this binding's own bits are set or the header binding still has work to
     * do.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The header is invalidated as well. Bit 64 satisfies every mask, so the next pass rewrites
     * every view and hands the view model to the header again.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * The slots match updateRegistration: 0 progress, 1 maxProgress, 2 isImageLiveCamera, 3
     * isVideoLiveCamera, 4 bitmapTimestamp. Only fieldId 0 marks a bit.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val observableInt: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                return true
            }
            1 -> {
                val observableInt2: ObservableInt = observable as ObservableInt
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                return true
            }
            2 -> {
                val observableBoolean: ObservableBoolean = observable as ObservableBoolean
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 4 }
                return true
            }
            3 -> {
                val observableBoolean2: ObservableBoolean = observable as ObservableBoolean
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 8 }
                return true
            }
            4 -> {
                val observableField: ObservableField<*> = observable as ObservableField<*>
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 16 }
                return true
            }
            else -> return false
        }
    }

    /**
     * Forwarding the owner lets the included header observe with the same lifecycle owner as this
     * binding.
     */
    public override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        headerBinding.setLifecycleOwner(owner)
    }

    /**
     * ORing in bit 32 keeps pending bits. Because every mask includes 32, all values are re-read
     * from the new view model.
     */
    public override fun setViewModel(liveCameraSpotDetailViewModel: LiveCameraSpotDetailViewModel?) {
        viewModel = liveCameraSpotDetailViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 32 }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        val maxProgressValue: Int
        val progressValue: Int
        val changeListener: Slider.OnChangeListener?
        val isImageCamera: Boolean
        val imageVisible: Boolean
        val first: Bitmap?
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val liveCameraSpotDetailViewModel = viewModel
        // 127 covers all seven bits. Each later mask is 96, the view-model and full bits, plus the
        // bit of one observable.
        if ((flags and 127L) != 0L) {
            if ((flags and 97L) != 0L) {
                val progress: ObservableInt? =
                    if (liveCameraSpotDetailViewModel != null) liveCameraSpotDetailViewModel.progress else null
                updateRegistration(0, progress)
                progressValue = progress?.get() ?: 0
            } else {
                progressValue = 0
            }
            if ((flags and 98L) != 0L) {
                val maxProgress: ObservableInt? =
                    if (liveCameraSpotDetailViewModel != null) liveCameraSpotDetailViewModel.maxProgress else null
                updateRegistration(1, maxProgress)
                maxProgressValue = maxProgress?.get() ?: 0
            } else {
                maxProgressValue = 0
            }
            // changeListener is a plain property, read only on a view-model or full rebind.
            if ((flags and 96L) != 0L && liveCameraSpotDetailViewModel != null) {
                changeListener = liveCameraSpotDetailViewModel.changeListener
            } else {
                changeListener = null
            }
            if ((flags and 100L) != 0L) {
                val imageLiveCamera: ObservableBoolean? =
                    if (liveCameraSpotDetailViewModel != null) liveCameraSpotDetailViewModel.isImageLiveCamera else null
                updateRegistration(2, imageLiveCamera)
                isImageCamera = imageLiveCamera?.get() ?: false
            } else {
                isImageCamera = false
            }
            if ((flags and 104L) != 0L) {
                val videoLiveCamera: ObservableBoolean? =
                    if (liveCameraSpotDetailViewModel != null) liveCameraSpotDetailViewModel.isVideoLiveCamera else null
                updateRegistration(3, videoLiveCamera)
                // The image is shown unless the camera is a video camera. A null view model or
                // null observable reads as false, so imageVisible comes out true.
                imageVisible = !(videoLiveCamera?.get() ?: false)
            } else {
                imageVisible = false
            }
            if ((flags and 112L) != 0L) {
                val bitmapTimestamp =
                    if (liveCameraSpotDetailViewModel != null) liveCameraSpotDetailViewModel.bitmapTimestamp else null
                updateRegistration(4, bitmapTimestamp)
                // bitmapTimestamp holds a Pair, and only its first element is used, as the bitmap.
                // A null field or pair yields null, which setImageBitmap uses to clear the image.
                val bitmapPair = if (bitmapTimestamp != null) bitmapTimestamp.get() as Pair<*, *>? else null
                first = if (bitmapPair != null) bitmapPair.first as Bitmap? else null
            } else {
                first = null
            }
        } else {
            progressValue = 0
            imageVisible = false
            maxProgressValue = 0
            isImageCamera = false
            first = null
            changeListener = null
        }
        if ((flags and 112L) != 0L) {
            this.imageView.setImageBitmap(first)
        }
        if ((flags and 104L) != 0L) {
            setVisibleIf(this.imageView, imageVisible)
        }
        // setValueTo runs before setValue, so when both change the new progress is set after the
        // maximum has already moved. Example: if only maxProgress changes, flags is 2, and 2 and
        // 97 is 0, so the value is not rewritten.
        if ((flags and 98L) != 0L) {
            this.slider.setValueTo(maxProgressValue.toFloat())
        }
        // The header gets the view model only on a view-model or full rebind. Field changes here
        // never reach it.
        if ((flags and 96L) != 0L) {
            this.slider.addChangeListener(changeListener!!)
            this.headerBinding.setViewModel(liveCameraSpotDetailViewModel)
        }
        if ((flags and 97L) != 0L) {
            this.slider.setValue(progressValue.toFloat())
        }
        if ((flags and 100L) != 0L) {
            // The root layout follows isImageCamera, while imageView follows the negated video
            // flag. The two visibilities are worked out independently.
            setVisibleIf(this.headerLayout, isImageCamera)
        }
        // Runs after headerBinding has received the view model, so the header's views update
        // within this same pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding)
    }

    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts

        init {
            // The size 4 matches the four binding slots. The entry for layout 0 places the
            // included header layout's binding in slot 3.
            val includedLayouts3 = ViewDataBinding.IncludedLayouts(4)
            includedLayouts = includedLayouts3
            includedLayouts3.setIncludes(
                0,
                arrayOf("live_camera_spot_detail_header_default_info"),
                intArrayOf(3),
                intArrayOf(R.layout.live_camera_spot_detail_header_default_info)
            )
        }
    }

    /**
     * Only id 142 is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            142 -> setViewModel(variable as LiveCameraSpotDetailViewModel?)
            else -> return false
        }
        return true
    }
}
