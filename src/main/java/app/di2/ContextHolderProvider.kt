/*
 * Kodein provider that wraps the context given at construction in a new ContextHolder on each call
 * and ignores the receiver.
 */
package app.di2

import android.content.Context
import app.model.ContextHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ContextHolderProvider(private val context: Context) : (NoArgSimpleBindingKodein<*>) -> ContextHolder {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): ContextHolder =
        ContextHolder(context)
}
