package app.di2

import com.android.billingclient.api.BillingClient

/**
 * Names the Builder type rather than BillingClient, matching what BillingClientFactory returns.
 */
class BillingClientKey : gs.i0_2<BillingClient.Builder>()
