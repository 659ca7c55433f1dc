package app.di2

import android.content.Context
import gs.DiUtils
import js.BindingDefinitionWithScope
import kotlin.jvm.functions.Function1
import org.kodein.di.Kodein

class BillingClientModule(private val context: Context) : Function1<Kodein.Builder, Unit> {
    override fun invoke(builder: Kodein.Builder) {
        // Binds BillingClientKey's type to a definition that yields BillingClientToken's type
        // through BillingClientFactory, using the captured context.
        builder.e(DiUtils.typeToken(BillingClientKey().superType))
            .bindTo(
                BindingDefinitionWithScope(
                    builder.b(),
                    builder.a(),
                    DiUtils.typeToken(BillingClientToken().superType),
                    null,
                    true,
                    BillingClientFactory(context)
                )
            )
    }
}
