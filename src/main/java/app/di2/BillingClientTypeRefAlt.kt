package app.di2

import app.billing.BillingClientType
import gs.i0_2

/**
 * Second token for BillingClientType, used as the bound instance type.
 */
class BillingClientTypeRefAlt : i0_2<BillingClientType>()
