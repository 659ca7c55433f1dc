package app.di2

import android.content.Context
import app.model.AuthPreferences
import js.o_2

class AuthPreferencesProvider(
    val context: Context,
) : (Any) -> Any {
    /**
     * The cast only checks the argument is an o_2. Each call builds a new AuthPreferences.
     */
    override fun invoke(value: Any): Any {
        (value as o_2)
        return AuthPreferences(context)
    }
}
