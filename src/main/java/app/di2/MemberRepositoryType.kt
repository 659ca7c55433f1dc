package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import gs.i0_2

/**
 * Subclassing fixes the type argument to MemberRepository, so it survives erasure.
 */
class MemberRepositoryType : i0_2<MemberRepository>()
