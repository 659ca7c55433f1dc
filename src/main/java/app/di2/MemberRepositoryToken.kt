/*
 * Kodein TypeReference that captures the MemberRepository type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import org.kodein.di.TypeReference

class MemberRepositoryToken : TypeReference<MemberRepository>()
