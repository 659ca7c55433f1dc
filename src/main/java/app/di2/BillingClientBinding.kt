/*
 * Registers a singleton for the BillingClientTypeRef token. BillingClientModule2 creates the
 * instance from the activity passed to the constructor.
 */
package app.di2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

internal class BillingClientBinding(activity: AppCompatActivity) : (Kodein.Builder) -> Unit {
    /**
     * Kept only as an Activity, so BillingClientModule2 gets nothing specific to
     * AppCompatActivity.
     */
    private val activity: Activity = activity

    override fun invoke(receiver: Kodein.Builder) {
        receiver.Bind(TT(BillingClientTypeRef()), null, null).with(Singleton(receiver.scope, receiver.contextType, TT(BillingClientTypeRef()), null, true, BillingClientModule2(activity)))
    }
}
