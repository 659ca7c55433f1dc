package app.di2

import android.content.Context
import com.android.billingclient.api.BillingClient

class BillingClientFactory(
    private val context: Context
) : (js.o_2) -> Any {
    /**
     * Returns an unbuilt BillingClient.Builder, matching BillingClientKey's type; each call gives
     * a fresh builder.
     */
    override fun invoke(receiver: js.o_2): Any {
        return BillingClient.newBuilder(context)
    }
}
