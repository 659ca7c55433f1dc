/*
 * Binds a SoldaVioPositionModel, a MapDirectionListener and a rotation value to the map compass
 * and its icon. Each observable of the model and each setter owns a bit in mDirtyFlags (1 parts
 * visible, 2 north-up flag, 4 bearing, 8 distance, 16 listener, 32 model, 64 rotation, 128 full
 * invalidation), and executeBindings reruns only the branches whose mask holds a set bit. A click
 * moves the view mode along a cycle in _internalCallbackOnClick, which changes the model's
 * observables and reports the resulting MapDirection to the listener. Those changes come back
 * through onFieldChange and are applied in the next executeBindings.
 */
package app.databinding2

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import app.map.res.DrawableResources
import app.map2.MapDirectionListener
import app.map2.SoldaVioPositionModel
import app.ui.bindings.setAlphaVisibility
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.soldavio.view.map.widget.MapCompassView
import androidx.appcompat.content.res.AppCompatResources

/**
 * bindings[0] is the compass view and bindings[1] is its icon.
 */
class MapCompassBindingImpl private constructor(view: View?, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
MapCompassBinding(bindingComponent, view, bindings[0] as MapCompassView, bindings[1] as ImageView), OnClickListener.Listener {

    private var mDirtyFlags: Long = -1

    private val mClickHandler: OnClickListener

    init {
        this.compass.setTag(null)
        this.compassIcon.setTag(null)
        view!!.setTag(R.id.dataBinding, this)
        // The handler passes source id 1 back to _internalCallbackOnClick, and it is attached when
        // bit 128 is set.
        mClickHandler = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(view: View?, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }
    /**
     * Bit 128 is part of every view mask, so one full pass sets all views and attaches the click
     * handler.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * These ids match the updateRegistration slots in executeBindings: 0 parts visible, 1 north-up
     * flag, 2 bearing, 3 distance.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMapStateMapPartsVisible(
                observable as ObservableBoolean,
                fieldId
            )
            1 -> return onChangeMapStateVisibleFlag(
                observable as ObservableBoolean,
                fieldId
            )
            2 -> return onChangeMapStateBearing(
                observable as ObservableInt,
                fieldId
            )
            3 -> return onChangeMapStateDistance(
                observable as ObservableFloat,
                fieldId
            )
        }
        return false
    }

    private fun onChangeMapStateMapPartsVisible(
        mapStateMapPartsVisible: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeMapStateVisibleFlag(
        mapStateVisibleFlag: ObservableBoolean,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeMapStateBearing(
        mapStateBearing: ObservableInt,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeMapStateDistance(
        mapStateDistance: ObservableFloat,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Bit 64 only drives setAlphaVisibility, through mask 192 (64 and 128).
     */
    override fun setRotation(rotation: Float) {
        this.rotation = rotation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    /**
     * mapState and cameraState are needed together; with mapState set and cameraState null, the
     * cast throws. North up (flag true) becomes flag false, and since entering north up here sets
     * distance to 0, the result is HeadingUp2D. HeadingUp2D (flag false, distance 0) gets distance
     * 45 and becomes HeadingUp3D. HeadingUp3D sets the flag, distance 0 and bearing 0, giving
     * NorthUp2D, so three clicks return to the start.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val mapState = mapState
        val cameraState = cameraState
        if (mapState != null) {
            val listener: MapDirectionListener = cameraState!!
            val visibleFlag = mapState.visibleFlag
            val visibleFlagGet = visibleFlag.get()
            val distance = mapState.distance
            if (visibleFlagGet) {
                visibleFlag.set(false)
            } else if (distance.get() == 0.0f) {
                distance.set(45.0f)
            } else {
                visibleFlag.set(true)
                distance.set(0.0f)
            }
            listener.onDirectionChanged(
                if (visibleFlag.get()) {
                    mapState.bearing.set(0)
                    MapDirection.NorthUp2D
                } else if (distance.get() == 0.0f) {
                    MapDirection.HeadingUp2D
                } else {
                    MapDirection.HeadingUp3D
                }
            )
        }
    }

    /**
     * Bit 16 appears in no mask of executeBindings; the listener is read only when the compass is
     * clicked.
     */
    override fun setCameraState(cameraState: MapDirectionListener?) {
        this.cameraState = cameraState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(73)
        requestRebind()
    }

    /**
     * Bit 32 is in all four model masks, so a new model re-registers every observable and
     * refreshes every view that depends on it.
     */
    override fun setMapState(mapState: SoldaVioPositionModel?) {
        this.mapState = mapState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(142)
        requestRebind()
    }

    override fun executeBindings() {
        var distanceGet = 0.0f

        var mapStateBearingGet = 0
        var isTwoD = false
        var isNorth = false
        var compassIconDrawable: Drawable? = null
        var dirtyFlags = 0L
        synchronized(this) {

            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0

        }
        val mapState = mapState
        val progress: Float = rotation
        // 175 is the union of the four model masks. For example, a bearing change sets only bit 4,
        // so only the 164 branch (4, 32, 128) runs and only the icon's rotation changes.
        if (dirtyFlags and 175L != 0L) {
            if (dirtyFlags and 161L != 0L) {
                val mapStateMapPartsVisible = mapState?.mapPartsVisible
                updateRegistration(0, mapStateMapPartsVisible)
                // A null model or observable counts as false and is passed to setVisibleIf that
                // way.
                isTwoD = mapStateMapPartsVisible?.get() ?: false
            }
            if (dirtyFlags and 162L != 0L) {
                val mapStateVisibleFlag = mapState?.visibleFlag
                updateRegistration(1, mapStateVisibleFlag)
                isNorth = mapStateVisibleFlag?.get() ?: false
                dirtyFlags = if (isNorth) {
                    dirtyFlags or 512
                } else {
                    dirtyFlags or 256
                }

                // The north-up flag chooses between the north-up image and the needle image.
                compassIconDrawable =
                    AppCompatResources.getDrawable(
                        compassIcon
                            .context,
                        if (isNorth) DrawableResources.map_compass_northup
                        else DrawableResources.map_compass_needle
                    )
            }
            if (dirtyFlags and 164L != 0L) {
                val mapStateBearing = mapState?.bearing
                updateRegistration(2, mapStateBearing)
                mapStateBearingGet = mapStateBearing?.get() ?: 0
            }
            if (dirtyFlags and 168L != 0L) {
                val mapStateDistance = mapState?.distance
                updateRegistration(3, mapStateDistance)
                distanceGet = mapStateDistance?.get() ?: 0.0f

            }
        }
        if (dirtyFlags and 128L != 0L) {
            this.compass.setOnClickListener(mClickHandler)
        }
        if (dirtyFlags and 168L != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // distance is applied as the X rotation in degrees, so 45 tilts the compass for
                // the 3D mode and 0 keeps it flat.
                this.compass.rotationX = distanceGet
            }
        }
        if (dirtyFlags and 161L != 0L) {
            setVisibleIf(this.compass, isTwoD)
        }
        if (dirtyFlags and 192L != 0L) {
            this.compass.setAlphaVisibility(progress)
        }
        if (dirtyFlags and 164L != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The icon turns by the bearing in degrees, and clicking into north up resets that
                // bearing to 0.
                this.compassIcon.rotation = mapStateBearingGet.toFloat()
            }
        }
        if (dirtyFlags and 162L != 0L) {
            this.compassIcon
                .setImageDrawable(compassIconDrawable)

        }
    }

    /**
     * Id 1 expects a Float, 73 a listener or null, and 142 a model or null. Other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setRotation(variable as Float)
            73 -> setCameraState(variable as MapDirectionListener?)
            142 -> setMapState(variable as SoldaVioPositionModel?)
            else -> return false
        }
        return true
    }
}
