package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import j3.e0_2
import j3.f_2
import j3.g_2
import j3.z_2

/**
 * Unlike the other constraint sets here, this one never calls constrainAs0.a, so only these four
 * calls apply.
 */
internal class RoadInformationBoardJamItemConstraints5(private val space: g_2) :
    Function1<f_2, Unit> {
    public override fun invoke(constrainAs0: f_2) {
        z_2.a(constrainAs0.e, constrainAs0.c.c, 0f, 6)
        z_2.a(constrainAs0.g, constrainAs0.c.e, 0f, 6)
        e0_2.a(constrainAs0.d, space.d, 8f, 4)
        e0_2.a(constrainAs0.f, constrainAs0.c.d, 8f, 4)
    }
}
