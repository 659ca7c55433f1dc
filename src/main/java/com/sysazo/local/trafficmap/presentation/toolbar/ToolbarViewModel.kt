/*
 * Keeps toolbar state in data-binding observables (title, visibility, navigation icon, menu
 * resource) and turns menu and navigation clicks into two effects: a direct call on the optional
 * navigator, then an event emitted on a shared flow from viewModelScope. Clearing the view model
 * drops the navigator, so later clicks skip that call.
 */
package com.sysazo.local.trafficmap.presentation.toolbar

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.common.Text

open class ToolbarViewModel(
    private var navigator: ToolbarNavigator? = null,
    menuRes: Int? = null,
    visibleNavigationIcon: Boolean = true
) : ViewModel() {

    val title: ObservableField<Text> = ObservableField(Text.raw(""))
    val toolbarVisible: ObservableBoolean = ObservableBoolean(true)
    val visibleNavigationIcon: ObservableBoolean = ObservableBoolean(visibleNavigationIcon)
    val menuId: ObservableField<Int?> = ObservableField(menuRes)

    /**
     * With no replay or buffer, an item id emitted while nothing collects is dropped.
     */
    private val _selectedMenuItemEvent = MutableSharedFlow<Int>()
    val selectedMenuItemEvent = _selectedMenuItemEvent.asSharedFlow()
    private val _onClickNavigationEvent = MutableSharedFlow<Unit>()
    val onClickNavigationEvent = _onClickNavigationEvent.asSharedFlow()
    val onMenuItemListener = Toolbar.OnMenuItemClickListener { item ->
        // Read the current property, not the constructor argument, so it is null after onCleared
        val navigator = this.navigator
        navigator?.let {
            it.selectedMenuItem(item.itemId)
        }
        viewModelScope.launch {
            _selectedMenuItemEvent.emit(item.itemId)
        }
        // Returning true tells the toolbar the click was handled.
        true
    }

    fun setTitle(titleStringSource: Text) {
        title.set(titleStringSource)
    }

    fun changeVisibleNavigationIcon(visible: Boolean) {
        visibleNavigationIcon.set(visible)
    }

    override fun onCleared() {
        super.onCleared()
        // Both click handlers read this property, so from here on they skip the navigator call.
        this.navigator = null
    }

    fun onNavigationClick() {
        val navigator = navigator
        navigator?.let {
            it.backPage()
        }
        viewModelScope.launch {
            _onClickNavigationEvent.emit(Unit)
        }
    }

    fun setMenuIcon(menuRes: Int?) {
        this.menuId.set(menuRes)
    }
}
