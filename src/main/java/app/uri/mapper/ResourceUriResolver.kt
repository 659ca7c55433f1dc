package app.uri.mapper

import android.net.Uri
import androidx.core.net.toUri
import request.ContextHolder

class ResourceUriResolver : ModelDecoder {
    override fun decode(input: Any, holder: ContextHolder): Any? {
        val uri = input as Uri
        return if (uri.scheme == "android.resource" &&
                uri.authority?.isNotBlank() == true &&
                uri.pathSegments.size == 2) {
            val packageName = uri.authority.orEmpty()
            val type = uri.pathSegments[0]
            val name = uri.pathSegments[1]
            // Looks the name up in the named package's resources. A package that is not installed
            // makes getResourcesForApplication throw NameNotFoundException, which propagates.
            val resId = holder.context.packageManager.getResourcesForApplication(packageName)
                    .getIdentifier(name, type, packageName)
            // getIdentifier returns 0 when no resource has that type and name. That case is
            // reported as IllegalStateException rather than null.
            if (resId != 0) {
                "android.resource://${packageName}/$resId".toUri()
            } else {
                throw IllegalStateException("Invalid android.resource URI: $uri")
            }
        } else {
            null
        }
    }
}
