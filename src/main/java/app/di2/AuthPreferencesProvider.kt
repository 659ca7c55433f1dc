package app.di2

import android.content.Context
import app.model.AuthPreferences
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AuthPreferencesProvider(
    val context: Context,
) : (Any) -> Any {
    /**
     * The cast only checks the argument is an NoArgSimpleBindingKodein. Each call builds a new AuthPreferences.
     */
    override fun invoke(value: Any): Any {
        (value as NoArgSimpleBindingKodein<*>)
        return AuthPreferences(context)
    }
}
