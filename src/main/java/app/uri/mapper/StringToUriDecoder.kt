/*
 * Parses a String input with Uri.parse through toUri, without validation. Any other input type
 * fails the cast.
 */
package app.uri.mapper

import androidx.core.net.toUri
import request.ContextHolder

class StringToUriDecoder : ModelDecoder {
    override fun decode(input: Any, holder: ContextHolder): Any? = (input as String).toUri()
}
