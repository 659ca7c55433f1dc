/*
 * Looks up a Moshi JSON adapter for a given type, with no qualifier annotations and with name
 * passed as the field name.
 */
package app.util2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object QueryHelper {

    /**
     * アダプタ取得.
     */
    @JvmStatic
    fun query(
        moshi: Moshi,
        queryKind: Type,
        name: String,
        json: String,
    ): JsonAdapter<Any> {
        return moshi.adapter(
            queryKind,
            setOf(),
            name
        )
    }
}
