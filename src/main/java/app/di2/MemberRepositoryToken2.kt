package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import gs.i0_2

/**
 * Captures MemberRepository so the type argument is readable at runtime.
 */
internal class MemberRepositoryToken2 : i0_2<MemberRepository>() {
}
