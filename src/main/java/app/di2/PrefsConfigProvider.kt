package app.di2

import android.content.Context
import app.model.PrefsConfig
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PrefsConfigProvider(
    val context: Context,
) : (Any) -> Any {
    /**
     * The cast only checks the argument is an NoArgSimpleBindingKodein. Each call builds a new PrefsConfig.
     */
    override fun invoke(value: Any): Any {
        (value as NoArgSimpleBindingKodein<*>)
        return PrefsConfig(context)
    }
}
