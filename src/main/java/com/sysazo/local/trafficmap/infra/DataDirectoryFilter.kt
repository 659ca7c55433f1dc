/*
 * Accepts only directories, and only those whose name is not "trafficmap".
 */
package com.sysazo.local.trafficmap.infra

import java.io.File

internal object DataDirectoryFilter : Function1<File, Boolean> {
    override fun invoke(file: File): Boolean {
        return file.isDirectory && file.name != "trafficmap"
    }
}
