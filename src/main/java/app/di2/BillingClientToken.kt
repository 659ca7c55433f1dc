package app.di2

import org.kodein.di.TypeReference

/**
 * Captures com.android.billingclient.api.BillingClient.Builder as superType for lookups.
 */
class BillingClientToken : TypeReference<com.android.billingclient.api.BillingClient.Builder>() {}
