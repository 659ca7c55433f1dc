package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository

/**
 * Kodein TypeReference subclass capturing MemberRepository; MainBindings uses it as the created
 * type.
 */
class MemberRepositoryKey : org.kodein.di.TypeReference<MemberRepository>()
