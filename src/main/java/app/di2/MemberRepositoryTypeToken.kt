package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import gs.i0_2

/**
 * Same type argument as MemberRepositoryBindingToken and MemberRepositoryKeyToken.
 */
class MemberRepositoryTypeToken : i0_2<MemberRepository>()
