package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import j3.e0_2
import j3.f_2
import j3.g_2
import j3.v_2
import j3.y_2
import j3.z_2

/**
 * Only d and f are tied to other references, sectionNames.d and close.b; e and g follow the
 * receiver's own c with 0f.
 */
internal class RoadInformationBoardJamItemConstraints3(
    private val sectionNames: g_2,
    private val close: g_2,
) : Function1<f_2, Unit> {
    public override fun invoke(constrainAs0: f_2) {
        z_2.a(constrainAs0.e, constrainAs0.c.c, 0f, 6)
        z_2.a(constrainAs0.g, constrainAs0.c.e, 0f, 6)
        e0_2.a(constrainAs0.d, sectionNames.d, 0f, 6)
        e0_2.a(constrainAs0.f, close.b, 8f, 4)
        constrainAs0.a(y_2(v_2.c))
    }
}
