/*
 * Binding function that builds a Moshi instance, using the Context captured at construction for
 * the custom adapter factory.
 */
package app.di2

import android.content.Context
import com.sysazo.local.trafficmap.infra.net.adapter.DriveCustomAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MoshiProvider(private val context: Context) : (NoArgSimpleBindingKodein<Any?>) -> Moshi {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): Moshi {
        // The custom factory is registered with add and the reflection-based Kotlin factory with
        // addLast. Moshi therefore consults the custom adapters first and falls back to reflection
        // for any other Kotlin class.
        return Moshi.Builder()
            .add(DriveCustomAdapterFactory.instance(context))
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
