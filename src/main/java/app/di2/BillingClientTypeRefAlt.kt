package app.di2

import app.billing.BillingClientType
import org.kodein.di.TypeReference

/**
 * Second token for BillingClientType, used as the bound instance type.
 */
class BillingClientTypeRefAlt : TypeReference<BillingClientType>()
