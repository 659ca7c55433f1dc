package app.di2

import android.content.Context
import app.model.AppStorage
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

class AppStorageFactory constructor(private val context: Context) :
    Function1<SingletonBuilder, AppStorage?> {
    /**
     * Returns a new AppStorage built with no constructor arguments.
     */
    override fun invoke(singletonBuilder: SingletonBuilder): AppStorage? {
        return AppStorage()
    }
}
