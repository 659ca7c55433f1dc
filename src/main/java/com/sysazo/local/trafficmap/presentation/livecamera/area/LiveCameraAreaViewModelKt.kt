/*
 * Defines a private page-count constant of three for this file.
 */
@file:JvmName("LiveCameraAreaViewModelKt")

package com.sysazo.local.trafficmap.presentation.livecamera.area

private const val PAGE_NUM = 3
