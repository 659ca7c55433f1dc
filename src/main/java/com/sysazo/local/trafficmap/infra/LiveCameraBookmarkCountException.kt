package com.sysazo.local.trafficmap.infra

/**
 * カメラ登録上限超過
 */
class LiveCameraBookmarkCountException : Throwable() {}
