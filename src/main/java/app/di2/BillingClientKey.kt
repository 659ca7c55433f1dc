package app.di2

import com.android.billingclient.api.BillingClient

/**
 * Kodein TypeReference subclass capturing BillingClient.Builder, not BillingClient itself, as its
 * type.
 */
class BillingClientKey : org.kodein.di.TypeReference<BillingClient.Builder>()
