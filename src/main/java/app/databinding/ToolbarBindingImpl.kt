/*
 * Binds a Toolbar and its subtitle TextView to a ToolbarViewModel and to a separately set title
 * string. The model's four observables (menu id, title, toolbar visibility and navigation icon
 * visibility) use dirty bits 0x1 to 0x8; a new model sets 0x10, the title variable 0x20 and a full
 * invalidation 0x40. executeBindings reads the bits, re-registers the observables it re-reads and
 * updates only the affected parts of the toolbar. The subtitle uses the model title when it
 * resolves to non-empty text and the bound title otherwise. Navigation clicks reach the model when
 * they happen.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.bindings.setVisibleIf
import com.sysazo.local.trafficmap.generated.callback.OnClickListener
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel

class ToolbarBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : ToolbarBinding(bindingComponent, view, bindings[0] as Toolbar,
        bindings[1] as TextView), OnClickListener.Listener {

    /**
     * Maps two slots, the toolbar and the subtitle, with no id-only views.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
    )

    /**
     * Replaced with 0x40 by invalidateAll in init.
     */
    var mDirtyFlags = -1L

    val navigationClickListener: OnClickListener

    init {
        toolbar.tag = null
        subtitleView.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        navigationClickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?,
                               fieldId: Int): Boolean {
        // The index is the updateRegistration slot: 0 menuId, 1 title, 2 toolbarVisible, 3
        // visibleNavigationIcon. Only fieldId 0 sets the bit and triggers a rebind.
        when (localFieldId) {
            0 -> {
                any as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                any as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                any as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                any as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Bit 0x20 is only in the subtitle mask 0x72, so a new title touches only the subtitle view.
     */
    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(123)
        requestRebind()
    }

    /**
     * Forwards any click, whatever its source id, to the current model; if no model is set, the
     * click is dropped.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val model = viewModel
        model?.onNavigationClick()
    }

    override fun setViewModel(viewModel: ToolbarViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(127)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = this.viewModel
        val title = this.title
        var onMenuItemListener: Toolbar.OnMenuItemClickListener? = null
        var toolbarVisible = false
        var navigationIcon: Drawable? = null
        var menuId: Int? = null
        var resolvedTitle: String? = null
        var hasTitle = false
        // 0x7f covers every bit that a setter or an observable can set.
        if ((0x7fL and dirtyFlags) != 0L) {
            // The menu item listener is not observable, so it is refreshed only on a new model or
            // a full invalidation.
            if ((dirtyFlags and 0x50L) != 0L && model != null) {
                onMenuItemListener = model.onMenuItemListener
            }

            if ((dirtyFlags and 0x51L) != 0L) {
                val menuIdField = model?.menuId
                updateRegistration(0, menuIdField)
                // With no model, menuId stays null, which leaves the current menu in place below.
                menuId = menuIdField?.get()
            }

            // The model title is re-read when the bound title changes too, because choosing
            // between the two needs hasTitle. Example: a model title that resolves to empty text
            // gives hasTitle false and bit 0x80, so the subtitle falls back to the bound title.
            val titleFlags = dirtyFlags and 0x72L
            if (titleFlags != 0L) {
                val titleField = model?.title
                updateRegistration(1, titleField)
                val text = titleField?.get()
                resolvedTitle = text?.resolve(root.context)
                hasTitle = !TextUtils.isEmpty(resolvedTitle)
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasTitle) 0x100L else 0x80L
                }
            }

            if ((dirtyFlags and 0x54L) != 0L) {
                val toolbarVisibleField = model?.toolbarVisible
                updateRegistration(2, toolbarVisibleField)
                // A null model or observable counts as hidden.
                toolbarVisible = toolbarVisibleField?.get() ?: false
            }

            val iconFlags = dirtyFlags and 0x58L
            if (iconFlags != 0L) {
                val visibleNavigationIconField = model?.visibleNavigationIcon
                updateRegistration(3, visibleNavigationIconField)
                val visibleNavigationIcon = visibleNavigationIconField?.get() ?: false
                if (iconFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visibleNavigationIcon) 0x400L else 0x200L
                }
                // When the icon is hidden, null is passed, which removes the navigation icon.
                navigationIcon = if (visibleNavigationIcon) {
                    AppCompatResources.getDrawable(this.toolbar.context, R.drawable.vector_arrow_blue)
                } else {
                    null
                }
            }
        }

        val textFlags = 0x72L and dirtyFlags
        // A non-empty title from the view model takes precedence over the bound title.
        val subtitle = if (textFlags != 0L) (if (hasTitle) resolvedTitle else title) else null

        // The background color and navigation listener are set only on a full invalidation; the
        // listener reads viewModel at click time.
        if ((0x40L and dirtyFlags) != 0L) {
            this.toolbar.setBackgroundColor(
                ViewDataBinding.getColorFromResource(this.toolbar, R.color.app_top_bar_color))
            this.toolbar.setNavigationOnClickListener(navigationClickListener)
        }

        if ((0x54L and dirtyFlags) != 0L) {
            setVisibleIf(this.toolbar, toolbarVisible)
        }

        if ((0x51L and dirtyFlags) != 0L) {
            val currentToolbar = this.toolbar
            if (menuId != null) {
                // Clearing first keeps items from piling up, since inflateMenu adds to the
                // existing menu.
                currentToolbar.menu.clear()
                currentToolbar.inflateMenu(menuId)
            }
        }

        if ((0x58L and dirtyFlags) != 0L) {
            this.toolbar.setNavigationIcon(navigationIcon)
        }

        if ((dirtyFlags and 0x50L) != 0L) {
            this.toolbar.setOnMenuItemClickListener(onMenuItemListener)
        }

        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            123 -> setTitle(variable as String?)
            127 -> setViewModel(variable as ToolbarViewModel?)
            else -> return false
        }
        return true
    }
}
