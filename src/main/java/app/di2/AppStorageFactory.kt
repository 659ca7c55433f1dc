/*
 * Kodein singleton-builder function that returns a new AppStorage on each call and takes nothing
 * from the container.
 */
package app.di2

import android.content.Context
import app.model.AppStorage
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AppStorageFactory constructor(private val context: Context) :
    Function1<NoArgSimpleBindingKodein<*>, AppStorage> {
    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): AppStorage {
        return AppStorage()
    }
}
