/*
 * Kodein type token capturing BillingLibraryRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import org.kodein.di.TypeReference

internal class BillingLibraryRepositoryToken : TypeReference<BillingLibraryRepository>() {
}
