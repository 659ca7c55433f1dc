/*
 * Declares a file-private Kodein type token for RequestHeader bindings.
 */
package app.root

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import org.kodein.di.TypeReference

private val RequestHeaderOf = object : TypeReference<RequestHeader>() { }
