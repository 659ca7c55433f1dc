package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import j3.e0_2
import j3.f_2
import j3.g_2
import j3.v_2
import j3.y_2
import j3.z_2

/**
 * The first call is tied to sectionNames.e rather than the receiver's own c, and passes 6f instead
 * of 8f.
 */
internal class RoadInformationBoardJamItemConstraints2(private val sectionNames: g_2) :
    Function1<f_2, Unit> {
    public override fun invoke(constrainAs0: f_2) {
        z_2.a(constrainAs0.e, sectionNames.e, 6f, 4)
        e0_2.a(constrainAs0.d, constrainAs0.c.b, 8f, 4)
        constrainAs0.a(y_2(v_2.c))
    }
}
