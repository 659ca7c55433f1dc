package app.di2

import android.content.Context
import app.model.ContextStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ContextStoreProvider(
    val context: Context,
) : (Any) -> Any {
    /**
     * The cast only checks the argument is an NoArgSimpleBindingKodein. Each call builds a new ContextStore.
     */
    override fun invoke(value: Any): Any {
        (value as NoArgSimpleBindingKodein<*>)
        return ContextStore(context)
    }
}
