/*
 * Exposes a setter-style extension that assigns the view model and so triggers recomposition.
 */
@file:JvmMultifileClass
@file:JvmName("LiveCameraBookmarkListViewKt")

package com.sysazo.local.trafficmap.presentation.livecamera.bookmark

fun LiveCameraBookmarkListView.setViewModel(viewModel: LiveCameraBookmarkListViewModel) {
    this.viewModel = viewModel
}
