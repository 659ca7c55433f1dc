package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import gs.i0_2

/**
 * Same type argument as MemberRepositoryTypeToken and MemberRepositoryKeyToken.
 */
class MemberRepositoryBindingToken : i0_2<MemberRepository>()
