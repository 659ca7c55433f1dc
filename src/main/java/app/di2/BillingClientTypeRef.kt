package app.di2

import app.billing.BillingClientType
import org.kodein.di.TypeReference

/**
 * Type token for BillingClientType, kept in the superclass signature at runtime.
 */
class BillingClientTypeRef : TypeReference<BillingClientType>()
