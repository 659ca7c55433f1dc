/*
 * Container creator that builds a new FlagStore from the captured context each call, returned
 * typed as Any.
 */
package app.di2

import android.content.Context
import app.model.FlagStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class FlagStoreProvider(
    private val context: Context
) : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Any {
        return FlagStore(context)
    }
}
