/*
 * Reads one binary glTF model from the app's assets into memory for a resource consumer. The key
 * and name returned here are handed back into loadBytes by GlbSourceLayer, which builds the asset
 * path from them and reads the stream fully. Any failure is reported to the optional listener, and
 * null is returned instead of throwing.
 */
package callout

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * アセットフォルダからＧＬＢを取得するためのリソースソース
 *
 */
class AssetGlbSource(
    val context: Context,
    private val folder: String,
    private val fileName: String
) : ResourceSource {

    companion object {}

    /**
     * The folder doubles as the key, so a caller passing getKey() and getName() back into
     * loadBytes opens folder/fileName.glb.
     */
    override fun getKey(): String = folder

    override fun getName(): String = fileName

    /**
     * Set after construction; while it is null, load failures only show up as a null result.
     */
    var listener: ResourceSource.ErrorListener? = null

    /**
     * Uses the folder and name parameters, not this source's own folder and file name.
     */
    override fun loadBytes(folder: String, name: String): ByteArray? {
        // Builds the asset path, for example folder "models" and name "tree" give
        // "models/tree.glb"; a blank folder gives "tree.glb" at the asset root.
        val filename = if (folder.isNotBlank()) {
            buildString {
                append(folder).append(File.separator).append(name).append(".glb")
            }
        } else {
            "$name.glb"
        }
        return try {
            // Copies the stream in 8192-byte chunks until read returns -1; both streams are closed
            // by use even when a read throws.
            context.resources.assets.open(filename).use { stream ->
                val buffer = ByteArray(8192)
                var read = stream.read(buffer)
                ByteArrayOutputStream().use { output ->
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        read = stream.read(buffer)
                    }
                    output.toByteArray()
                }
            }
        } catch (e: Exception) {
            // Any exception from opening or reading ends here: the listener gets the requested
            // folder and name, and the caller gets null.
            listener?.onError(folder, name, e)
            null
        }
    }
}
