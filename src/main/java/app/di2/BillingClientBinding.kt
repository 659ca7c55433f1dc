package app.di2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import gs.n0_2
import js.a0_2
import org.kodein.di.Kodein

internal class BillingClientBinding(activity: AppCompatActivity) : (Kodein.b_2) -> Unit {
    /**
     * The activity is stored as a plain Activity for the module below.
     */
    private val activity: Activity = activity

    override fun invoke(receiver: Kodein.b_2) {
        // Each invoke builds a new BillingClientModule2 from the stored activity.
        receiver.e(n0_2.a(BillingClientTypeRef().superType)).a(a0_2(receiver.b(), receiver.a(), n0_2.a(BillingClientTypeRefAlt().superType), null, true, BillingClientModule2(activity)))
    }
}
