/*
 * A second token whose captured type argument is BillingLibraryRepository, like
 * BillingClientTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import org.kodein.di.TypeReference

class BillingClientTypeRefAlt : TypeReference<BillingLibraryRepository>()
