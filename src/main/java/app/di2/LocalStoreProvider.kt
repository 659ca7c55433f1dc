/*
 * Singleton-builder function that creates a LocalStore from the Context passed at construction,
 * reading nothing from the container.
 */
package app.di2

import android.content.Context
import app.model.LocalStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LocalStoreProvider constructor(private val context: Context) :
    Function1<NoArgSimpleBindingKodein<*>, LocalStore> {
    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): LocalStore {
        return LocalStore(context)
    }
}
