/*
 * Turns an index into a key by applying key to items[index]; an out-of-range index throws.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

class RoadInformationBoardListIndexKey(private val key: Function1<Any?, Any>,
        private val items: List<Any?>) : Function1<Int, Any> {
    public override fun invoke(index: Int): Any = key.invoke(items[index])
}
