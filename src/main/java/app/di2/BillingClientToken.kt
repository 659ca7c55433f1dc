package app.di2

import org.kodein.di.TypeReference

/**
 * Captures com.android.billingclient.api.c_2.a_2? as superType for lookups.
 */
class BillingClientToken : TypeReference<com.android.billingclient.api.c_2.a_2>() {}
