/*
 * Kodein type token capturing MemberRepository; the use case providers resolve members through
 * MemberRepositoryKey instead.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import org.kodein.di.TypeReference

class MemberRepositoryType : TypeReference<MemberRepository>()
