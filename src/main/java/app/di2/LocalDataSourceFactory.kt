package app.di2

import android.content.Context
import app.model.FlagStore

class LocalDataSourceFactory(
    private val context: Context
) : (js.o_2) -> Any {
    /**
     * Builds a new FlagStore on every call; nothing is cached here.
     */
    override fun invoke(receiver: js.o_2): Any {
        return FlagStore(context)
    }
}
