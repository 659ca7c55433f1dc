package cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import cache.options.ContextHolder

/**
 * Builds cache keys for [Uri] models.
 */
class UriKeyFactory : CacheKeyProvider {
    /**
     * The model must be a Uri, or the cast throws ClassCastException. Non-resource URIs key on
     * their string alone, so they share one entry across night modes.
     */
    override fun createKey(model: Any, holder: ContextHolder): String {
        val uri = model as Uri
        var key: String
        if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
            // Resource URIs get the night mode bits appended, so light and dark variants get separate keys.
            key =
                uri.toString() + "-" + (holder.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            key = uri.toString()
        }
        return key
    }
}
