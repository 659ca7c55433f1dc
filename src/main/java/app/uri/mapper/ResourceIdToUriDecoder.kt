package app.uri.mapper

import android.content.res.Resources
import androidx.core.net.toUri
import request.ContextHolder

class ResourceIdToUriDecoder : ModelDecoder {
    override fun decode(input: Any, holder: ContextHolder): Any? {
        val context = holder.context
        // Input must be a Number; any other type fails the cast.
        val resId = (input as Number).toInt()
        return try {
            // Only checks that the id exists: an unknown id throws NotFoundException, which yields
            // null.
            context.resources.getResourceEntryName(resId) ?: return null
            "android.resource://${context.packageName}/$resId".toUri()
        } catch (ignored: Resources.NotFoundException) {
            null
        }
    }
}
