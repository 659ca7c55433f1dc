/*
 * Kodein type token capturing BillingVerifyRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import org.kodein.di.TypeReference

internal class BillingVerifyRepositoryToken : TypeReference<BillingVerifyRepository>() {
}
