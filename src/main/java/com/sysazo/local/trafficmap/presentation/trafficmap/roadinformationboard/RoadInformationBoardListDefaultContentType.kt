/*
 * Content type function that returns null for every item.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

object RoadInformationBoardListDefaultContentType : Function1<Any?, Nothing?> {
    public override fun invoke(item: Any?): Nothing? = null
}
