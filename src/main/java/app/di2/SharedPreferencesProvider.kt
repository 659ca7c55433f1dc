/*
 * Kodein factory body that opens the SharedPreferences file named by the factory argument, in
 * MODE_PRIVATE, so each distinct name selects a separate file.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.bindings.SimpleBindingKodein

class SharedPreferencesProvider(private val context: Context) : (SimpleBindingKodein<Any?>, String) -> SharedPreferences {
    override fun invoke(binding: SimpleBindingKodein<Any?>, prefName: String): SharedPreferences {
        // Context.getSharedPreferences creates the file if it is missing and returns the same
        // instance for repeated calls with the same name.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }
}
