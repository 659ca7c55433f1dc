package app.di2

import android.content.Context
import app.model.LocalStore
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

/**
 * Creates a LocalStore from the context given at construction.
 */
class ContextStorageFactory constructor(private val context: Context) :
    Function1<SingletonBuilder, LocalStore?> {
    override fun invoke(singletonBuilder: SingletonBuilder): LocalStore? {
        return LocalStore(context)
    }
}
