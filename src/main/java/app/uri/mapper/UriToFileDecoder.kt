/*
 * Maps an absolute local path URI to a File, and returns null for any other URI or for one that
 * isBitmapUri accepts.
 */
package app.uri.mapper

import android.net.Uri
import java.io.File
import request.ContextHolder
import util.isBitmapUri

class UriToFileDecoder : ModelDecoder {
    override fun decode(input: Any, holder: ContextHolder): Any? {
        val uri = input as Uri
        return if (!uri.isBitmapUri() &&
                (uri.scheme == null || uri.scheme == "file") &&
                uri.path.orEmpty().startsWith('/') &&
                uri.pathSegments.firstOrNull() != null) {
            if (uri.scheme == "file") uri.path?.let(::File) else File(uri.toString())
        } else {
            null
        }
    }
}
