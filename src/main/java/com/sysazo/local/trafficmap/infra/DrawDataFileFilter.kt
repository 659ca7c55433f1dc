/*
 * Accepts any file, or even a directory, whose extension is exactly "json", matched
 * case-sensitively.
 */
package com.sysazo.local.trafficmap.infra

import java.io.File

internal object DrawDataFileFilter : Function1<File, Boolean> {
    override fun invoke(file: File): Boolean {
        return file.extension == "json"
    }
}
