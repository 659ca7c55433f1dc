/*
 * Looks up the item at the given index and returns its content type; an index outside items
 * throws.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

class RoadInformationBoardListIndexContentType(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
