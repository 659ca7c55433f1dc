/*
 * Declares a single no-argument handler for the loading error button click.
 */
package com.sysazo.local.trafficmap.presentation.widget.loadinglayout

interface LoadingRetryCallback {

    fun onClickLoadingErrorButton()
}
