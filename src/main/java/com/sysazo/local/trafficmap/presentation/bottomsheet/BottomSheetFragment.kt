/*
 * Turns a subclass-supplied binding into a screen with a bottom sheet, and shifts the map center
 * up so the map stays visible above the sheet. onCreateView runs setupBottomSheet, and a
 * configuration change runs it again after rebuilding the views. setupBottomSheet stores the
 * behavior, measures the sheet on its first layout, and on each state change passes the state to
 * the subclass hook and recomputes the map offset. The last state is kept in
 * currentBottomSheetState, so a rebuilt sheet reopens where it was; it starts half-expanded when
 * there is no earlier state. Leaving the view resets the map center.
 */
package com.sysazo.local.trafficmap.presentation.bottomsheet

import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.trafficmap.presentation.bottomsheet.BottomSheetDimens.getBottomSheetHalfExpandRatio
import com.sysazo.local.trafficmap.widget.LockableBottomSheetBehavior
import com.sysazo.local.trafficmap.presentation.compoundmap.CompoundMapFragment
import androidx.databinding.ViewDataBinding
import app.ui2.statusBarHeight
import kotlin.math.roundToInt

abstract class BottomSheetFragment<T : ViewDataBinding> : CompoundMapFragment(), BottomSheetNavigator {

    /**
     * Replaced on each setupBottomSheet call. While it is null, reads of the state return null,
     * setting the state does nothing and no offset is applied.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Sheet height in pixels, recorded on the first layout pass. It is 0 until then, so
     * halfExpandHeight returns 0 before layout.
     */
    private var bottomSheetHeight: Int = 0
    /**
     * Last state reported by the callback. It outlives view rebuilds and is applied to the new
     * behavior.
     */
    private var currentBottomSheetState: Int? = null

    val bottomSheetState: Int?
        get() = behavior?.state

    // Moves the map center by a percentage of the screen height, depending on the sheet state
    private fun updateOffsetRatio(state: Int, isAnimation: Boolean = true) {
        // Screen height in pixels. Without an activity the method returns and the map stays where
        // it is.
        val deviceHeight = activity?.run {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.y
        } ?: return

        val statusBarHeight = (activity ?: return).statusBarHeight
        val currentHeight = behavior?.peekHeight ?: return

        // The offset is a percentage of the screen height and is negative when the sheet is taller
        // than the status bar. For example, a status bar of 60, a peek height of 300 and a screen
        // of 2000 give (60-300)/2000*100 = -12. Expanded, dragging and settling states give null
        // and leave the center unchanged.
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                ((statusBarHeight - currentHeight).toDouble() / deviceHeight * 100).roundToInt()
            BottomSheetBehavior.STATE_HIDDEN -> 0
            BottomSheetBehavior.STATE_HALF_EXPANDED ->
                ((statusBarHeight - halfExpandHeight()).toDouble() / deviceHeight * 100).roundToInt()
            else -> null
        }?.let {
            mapStateController.mCurrentState.mapApis.mapApi.map?.setCenterPoint(getOffsetRatioX(), it, isAnimation)
        }
    }

    private fun setupBottomSheet(binding: T) {
        val bottomSheet = getBottomSheet(binding)
        // Measure the sheet once it has been laid out, then stop listening
        bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // Runs only on the first layout pass. halfExpandHeight depends on the height recorded
            // here, so the offset is applied at this point, without animation.
            override fun onGlobalLayout() {
                bottomSheetHeight = bottomSheet.height
                behavior?.let {
                    updateOffsetRatio(it.state, false)
                }

                val observer = bottomSheet.viewTreeObserver
                // Removing a listener from an observer that is no longer alive throws, hence the
                // check.
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })

        behavior = BottomSheetBehavior.from(bottomSheet).apply {
            // Fit-to-contents must be off for the half-expanded state and halfExpandedRatio to
            // apply.
            isFitToContents = false

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                // The state is recorded first so a rebuild can restore it; then the subclass hook
                // runs, then the map offset is updated.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    currentBottomSheetState = newState
                    onStateChanged(newState)
                    updateOffsetRatio(newState)
                }
            })

            halfExpandedRatio = getBottomSheetHalfExpandRatio(resources)
            // Restores the state from before a rebuild, or starts half-expanded on first creation.
            state = currentBottomSheetState ?: BottomSheetBehavior.STATE_HALF_EXPANDED
            (this as? LockableBottomSheetBehavior)?.setLocked(!isSwipeEnable())
            // Also gives the subclass the initial state, not just later changes.
            onStateChanged(state)
        }
    }

    /**
     * Requests are dropped while swiping is disabled, so a locked sheet keeps its state.
     */
    override fun setBottomSheetState(state: Int) {
        if (isSwipeEnable()) {
            behavior?.state = state
        }
    }

    open fun onStateChanged(newState: Int) = Unit

    open fun isSwipeEnable(): Boolean = true

    open fun getOffsetRatioX(): Int = 0

    fun peekHeight(): Float? = behavior?.peekHeight?.toFloat()

    /**
     * Height of the half-expanded sheet in pixels; for example, a height of 1600 with a ratio of
     * 0.5 gives 800.
     */
    fun halfExpandHeight(): Float =
        bottomSheetHeight.toFloat() * getBottomSheetHalfExpandRatio(resources)

    abstract fun createFragmentBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): T

    abstract fun getBottomSheet(binding: T): View

    /**
     * Final, so every subclass view goes through setupBottomSheet.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createFragmentBinding(inflater, container, false).also {
            setupBottomSheet(it)
        }.root
    }

    /**
     * Inflates the layout again into the existing root for the new configuration and repeats the
     * setup; currentBottomSheetState carries the sheet's state across.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (view as ViewGroup).run {
            removeAllViews()
            setupBottomSheet(createFragmentBinding(layoutInflater, this, true))
        }
    }

    /**
     * Clears both center offsets so the map is no longer shifted once this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapStateController.mCurrentState.mapApis.mapApi.map?.setCenterPoint(0, 0, false)
    }
}
