/*
 * A Kodein type token for BillingLibraryRepository, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import org.kodein.di.TypeReference

class BillingClientTypeRef : TypeReference<BillingLibraryRepository>()
