package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableBoolean
import app.common.Text
import bindingadapter.setVisibleIf
import clicklistener.ClickListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel
import u4.f_2
import u4.j_2
import u4.m_2

/**
 * Binds the free-word toolbar to its view model. bindings[0] is the Toolbar, [1] the title
 * container, [2] the title text and [3] the clear button.
 */
class ToolbarFreeWordBinding private constructor(bindingComponent: f_2?,
        root: View, bindings: Array<Any?>) : TrafficMapToolbarBinding(bindingComponent, root, bindings[0] as Toolbar?), ClickListener.ClickHandler {
    /**
     * Pending-change bits: 0x1 hasWord, 0x2 menuId, 0x4 toolbarVisible, 0x8 hint, 0x10 navigation
     * icon, 0x20 free-word text, 0x40 view model and 0x80 full refresh. Bits 0x100 to 0x2000 only
     * ever appear in the local copy inside h().
     */
    var dirtyFlags: Long = -1
    val toolbarContainer: LinearLayout
    val titleText: TextView
    val clearButton: ImageView

    val titleClickListener: ClickListener
    val clearClickListener: ClickListener
    val navigationClickListener: ClickListener

    constructor(view: View, bindingComponent: f_2?) : this(bindingComponent, view, m_2.P(bindingComponent, view, 4, null, null))

    override fun N() {
        synchronized(this) {
            // This assigns rather than ORs. 0x80 is part of every mask tested in h(), so it alone
            // rebinds every view.
            dirtyFlags = 0x80L
        }
        S()
    }

    /**
     * True while any change bit is still waiting for h().
     */
    override fun C(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun Q(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // localFieldId is the slot passed as the second argument of Y() in h(). These constants
        // must keep matching those calls.
        when (localFieldId) {
            VM_NAVIGATION_ICON_VISIBLE -> {
                return onChangeVmNavigationIconVisible(`object` as ObservableBoolean?, fieldId)
            }
            VM_FREE_WORD_HINT_TEXT_RES -> {
                return onChangeVmFreeWordHintTextRes(`object` as j_2<*>?, fieldId)
            }
            VM_FREE_WORD_TEXT -> {
                return onChangeVmFreeWordText(`object` as j_2<*>?, fieldId)
            }
            VM_TOOLBAR_VISIBLE -> {
                return onChangeVmToolbarVisible(`object` as ObservableBoolean?, fieldId)
            }
            VM_MENU_ID -> {
                return onChangeVmMenuId(`object` as j_2<*>?, fieldId)
            }
            VM_HAS_WORD -> {
                return onChangeVmHasWord(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangeVmNavigationIconVisible(vmNavigationIconVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeVmFreeWordHintTextRes(vmFreeWordHintTextRes: j_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeVmFreeWordText(vmFreeWordText: j_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun onChangeVmToolbarVisible(vmToolbarVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeVmMenuId(vmMenuId: j_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeVmHasWord(vmHasWord: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: TrafficMapViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        // notify that the bound view model variable changed
        g(127)
        S()
    }

    override fun onClick(sourceView: Int) {
        // sourceView is the id each ClickListener gets in init: 1 navigation, 2 title area, 3
        // clear. With no view model the click is dropped.
        when (sourceView) {
            1 -> {
                val viewModel: ToolbarViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onNavigationClick()
                }
            }
            2 -> {
                val viewModel: ToolbarFreeWordViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickTitleArea()
                }
            }
            3 -> {
                val viewModel: ToolbarFreeWordViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.onClickFreeWordClear()
                }
            }
            else -> {
            }
        }
    }

    override fun h() {
        var dirtyFlags: Long = 0
        // Flags are read and cleared in one locked step. A change that arrives while this pass
        // runs sets bits again, and the next pass picks them up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: ToolbarFreeWordViewModel? = this.viewModel
        var titleTextColor = 0
        var freeWordHint: String? = null
        var freeWordText: String? = null
        var freeWordString: String? = null
        var viewModelMenuIdGet: Int? = null
        var viewModelToolbarVisibleGet = false
        var navigationIcon: Drawable? = null
        var viewModelHasWordGet = false
        var onMenuItemClickListener: Toolbar.OnMenuItemClickListener? = null
        if (dirtyFlags and 0xffL != 0L) {
            // 0xe9 covers hasWord, hint, text, view model and full refresh, since any of them can
            // change which string the title shows.
            if (dirtyFlags and 0xe9L != 0L) {
                val viewModelHasWord: ObservableBoolean? = if (viewModel != null) viewModel.hasWord else null
                Y(viewModelHasWord, 0)
                viewModelHasWordGet = if (viewModelHasWord != null) viewModelHasWord.m else false
                if (dirtyFlags and 0xc1L != 0L) {
                    // 0x800/0x400 and 0x2000/0x1000 record which side of hasWord was taken. Only
                    // the taken side is read below, so only one of text or hint is passed to Y()
                    // and resolved.
                    dirtyFlags = if (viewModelHasWordGet) dirtyFlags or 0x800L else dirtyFlags or 0x400L
                }
                if (dirtyFlags and 0xe9L != 0L) {
                    dirtyFlags = if (viewModelHasWordGet) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
                if (dirtyFlags and 0xc1L != 0L) {
                    // The title uses text_white when a word is set and text_white_60 while the
                    // hint is shown.
                    titleTextColor = m_2.y(titleText,
                            if (viewModelHasWordGet) R.color.text_white else R.color.text_white_60)
                } else {
                    titleTextColor = 0
                }
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val viewModelMenuId: j_2<*>? = if (viewModel != null) viewModel.menuId else null
                Y(viewModelMenuId, 1)
                viewModelMenuIdGet = if (viewModelMenuId != null) viewModelMenuId.m as Int? else null
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val viewModelToolbarVisible: ObservableBoolean? = if (viewModel != null) viewModel.toolbarVisible else null
                Y(viewModelToolbarVisible, 2)
                viewModelToolbarVisibleGet = if (viewModelToolbarVisible != null) viewModelToolbarVisible.m else false
            }
            // The menu click listener is a plain property, not an observable. It is reapplied only
            // when the view model changes or on a full refresh.
            if (dirtyFlags and 0xc0L != 0L) {
                if (viewModel != null) {
                    onMenuItemClickListener = viewModel.onMenuItemListener
                }
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelVisibleNavigationIcon: ObservableBoolean? = if (viewModel != null) viewModel.visibleNavigationIcon else null
                Y(viewModelVisibleNavigationIcon, 4)
                val viewModelVisibleNavigationIconGet = if (viewModelVisibleNavigationIcon != null) viewModelVisibleNavigationIcon.m else false
                if (dirtyFlags and 0xd0L != 0L) {
                    dirtyFlags = if (viewModelVisibleNavigationIconGet) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
                if (viewModelVisibleNavigationIconGet) {
                    // This stays null while the icon is hidden, so setNavigationIcon(null) below
                    // removes the icon.
                    navigationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.context, R.drawable.vector_arrow_blue)
                }
            }
        }
        if (dirtyFlags and 0x1000L != 0L) {
            val viewModelFreeWordHintTextRes: j_2<*>? = if (viewModel != null) viewModel.freeWordHintTextRes else null
            Y(viewModelFreeWordHintTextRes, 3)
            val viewModelFreeWordHintTextResGet: Text? = if (viewModelFreeWordHintTextRes != null) viewModelFreeWordHintTextRes.m as Text? else null
            if (viewModelFreeWordHintTextResGet != null) {
                freeWordHint = viewModelFreeWordHintTextResGet.resolve(p.context)
            }
        }
        // For example, a change of 0x20 alone matches 0xe9, so hasWord is reread. If hasWord is
        // true, 0x2000 is set and only freeWordText is resolved. 0xc1 does not match, so the title
        // colour is left alone.
        if (dirtyFlags and 0x2000L != 0L) {
            val viewModelFreeWordText: j_2<*>? = if (viewModel != null) viewModel.freeWordText else null
            Y(viewModelFreeWordText, 5)
            val viewModelFreeWordTextGet: Text? = if (viewModelFreeWordText != null) viewModelFreeWordText.m as Text? else null
            if (viewModelFreeWordTextGet != null) {
                freeWordText = viewModelFreeWordTextGet.resolve(p.context)
            }
        }
        if (dirtyFlags and 0xe9L != 0L) {
            freeWordString = if (viewModelHasWordGet) freeWordText else freeWordHint
        }
        // Click listeners and the bar background are set only on a full refresh.
        if (dirtyFlags and 0x80L != 0L) {
            toolbarContainer.setOnClickListener(titleClickListener)
            clearButton.setOnClickListener(clearClickListener)
            toolbar.setBackgroundColor(m_2.y(toolbar, R.color.app_top_bar_color))
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
        if (dirtyFlags and 0xe9L != 0L) {
            v4.d_2.a(titleText, freeWordString)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            titleText.setTextColor(titleTextColor)
            setVisibleIf(clearButton, viewModelHasWordGet)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            setVisibleIf(toolbar, viewModelToolbarVisibleGet)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            if (viewModelMenuIdGet != null) {
                // Clearing first keeps a new menu id from adding its items to the old ones. A null
                // id leaves the current menu untouched.
                toolbar.menu.clear()
                toolbar.m(viewModelMenuIdGet)
            }
        }
        if (dirtyFlags and 0xd0L != 0L) {
            toolbar.setNavigationIcon(navigationIcon)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }

    companion object {
        private val VM_HAS_WORD = 0
        private val VM_MENU_ID = 1
        private val VM_TOOLBAR_VISIBLE = 2
        private val VM_FREE_WORD_HINT_TEXT_RES = 3
        private val VM_NAVIGATION_ICON_VISIBLE = 4
        private val VM_FREE_WORD_TEXT = 5
    }

    /**
     * The listeners are created before N(), so the full pass that N() schedules has them to
     * attach.
     */
    init {
        toolbarContainer = bindings[1] as LinearLayout
        toolbarContainer.setTag(null)
        titleText = bindings[2] as TextView
        titleText.setTag(null)
        clearButton = bindings[3] as ImageView
        clearButton.setTag(null)
        toolbar.setTag(null)
        root.setTag(w4.a_2.dataBinding, this)
        titleClickListener = ClickListener(this, 2)
        clearClickListener = ClickListener(this, 3)
        navigationClickListener = ClickListener(this, 1)
        N()
    }
}
