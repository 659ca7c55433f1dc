/*
 * Toolbar callbacks: backPage must be implemented, and menu selection does nothing by default.
 */
package com.sysazo.local.trafficmap.presentation.toolbar

interface ToolbarNavigator {
    fun backPage()
    fun selectedMenuItem(menuId: Int) {}
}
