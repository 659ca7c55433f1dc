/*
 * Kodein type token capturing MemberRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import org.kodein.di.TypeReference

internal class MemberRepositoryToken2 : TypeReference<MemberRepository>() {
}
