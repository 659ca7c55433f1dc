/*
 * Drives press-and-hold repeat for up and down controls and exposes the selected label for
 * binding. startRepeat sets a pressed flag and posts a repeater that calls the listener every 250
 * ms while that flag and the matching enabled flag hold. handleTouch clears the flags, so the next
 * run ends the loop. Position changes refresh the label and both enabled flags from the navigator,
 * and map mode changes set visibleFlag.
 */
package app.map2

import android.os.Handler
import android.view.MotionEvent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.color.LabelResult
import app.color.MapPosition
import app.event.EventDetailNavigator
import com.sysazo.local.trafficmap.data.setting.MapMode

/**
 * 長押しによる連続操作。
 */
class SoldaVioTouchModel : BaseViewModel() {

    private var upPressed: Boolean = false
    private var downPressed: Boolean = false

    /**
     * Handler() uses the Looper of the thread that creates this model, so every repeater run
     * happens there.
     */
    private val handler = Handler()

    var listener: TrafficLifecycleCallbacks? = null

    private val upRepeater = object: Runnable {
        override fun run() {
            // The check runs before each step, so clearing the pressed flag or disabling up ends
            // the loop without removing the posted callback.
            if (upPressed && upEnabled.get()) {
                listener?.onShow()
                handler.postDelayed(this, 250)
            }
        }
    }
    private val downRepeater = object: Runnable {
        override fun run() {
            if (downPressed && downEnabled.get()) {
                listener?.onHide()
                handler.postDelayed(this, 250)
            }
        }
    }

    val downEnabled = ObservableBoolean(true)

    val upEnabled = ObservableBoolean(true)

    val selectedParts = ObservableField<LabelResult>()

    val selectedName = ObservableField<String>()

    val visibleFlag = ObservableBoolean(true)

    /** 長押しで連続操作を始める。up は onShow、それ以外は onHide を繰り返す。 */
    fun startRepeat(up: Boolean): Boolean {
        if (up) {
            upPressed = true
            // Each call posts another chain, so two calls while held give two steps per 250 ms.
            handler.post(upRepeater)
        } else {
            downPressed = true
            handler.post(downRepeater)
        }
        return true
    }

    /** タッチイベントハンドリング */
    fun handleTouch(event: MotionEvent) {
        // Both flags are cleared on down, up and cancel, while other actions such as moves leave
        // them as they are.
        if (event.action == MotionEvent.ACTION_DOWN) {
            upPressed = false
            downPressed = false
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            upPressed = false
            downPressed = false
        }
    }

    override fun onPositionChanged(position: MapPosition, soldaVioCallBack: EventDetailNavigator) {
            val labelResult = soldaVioCallBack.currentLabelResult()

            selectedParts.set(labelResult)

            // At the top, up is disabled, which also stops a running up repeater on its next run.
            upEnabled.set(soldaVioCallBack.isTop().not())

            downEnabled.set(soldaVioCallBack.isBottom().not())

            // If there is no label or its value is null, selectedName keeps its previous
            // value.
            selectedParts.get()?.let {
                it.value?.toString()?.let {
                    selectedName.set(it)
                }
            }
    }

    override fun onMapModeChanged(mode: MapMode) {
        visibleFlag.set(MapMode.isVisibleMapPartsFromMapMode(mode))
    }
}
