package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import j3.e0_2
import j3.f_2
import j3.g_2
import j3.v_2
import j3.y_2
import j3.z_2

/**
 * Only e follows jamInfoItem, with 8f; d, f and g are tied to the receiver's own c with 0f.
 */
internal class RoadInformationBoardJamItemConstraints6(
  private val jamInfoItem: g_2,
) : Function1<f_2, Unit> {
    public override fun invoke(constrainAs0: f_2) {
        z_2.a(constrainAs0.e, jamInfoItem.e, 8f, 4)
        z_2.a(constrainAs0.g, constrainAs0.c.e, 0f, 6)
        e0_2.a(constrainAs0.d, constrainAs0.c.b, 0f, 6)
        e0_2.a(constrainAs0.f, constrainAs0.c.d, 0f, 6)
        constrainAs0.a(y_2(v_2.c))
    }
}
