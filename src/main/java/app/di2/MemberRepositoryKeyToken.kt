/*
 * TypeReference subclass fixed to MemberRepository; it adds no members.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import org.kodein.di.TypeReference

class MemberRepositoryKeyToken : TypeReference<MemberRepository>()
