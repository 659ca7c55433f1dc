package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import j3.e0_2
import j3.f_2
import j3.v_2
import j3.y_2
import j3.z_2

/**
 * Stateless, so one shared instance serves every call; it reads only the receiver it is given.
 */
internal object RoadInformationBoardJamItemConstraints1 : Function1<f_2, Unit> {
    override fun invoke(constrainAs0: f_2) {
        z_2.a(constrainAs0.e, constrainAs0.c.c, 8f, 4)
        e0_2.a(constrainAs0.d, constrainAs0.c.b, 8f, 4)
        constrainAs0.a(y_2(v_2.c))
    }
}
