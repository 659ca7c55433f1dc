/*
 * Records the groups picked from a fixed snapshot of labels. It also works out which labels no
 * picked group contains. Groups can be added and removed in any order, and both sets are rebuilt
 * on every read.
 */
package com.sysazo.components.map3.render.manager.soldavo.grouping

import app.soldavo.SoldaVoGroup
import app.soldavo.SoldaVoLabel
import java.util.LinkedList

internal class NTSoldaVoGroupingData(
        private val groupingLabelList: MutableList<SoldaVoGroup>,
        private val allGroupingElements: List<SoldaVoLabel>
) {

    /**
     * Starts with no groups and copies the given labels, so later changes to the caller's
     * collection are not seen.
     */
    constructor(allElements: Collection<SoldaVoLabel>) : this(LinkedList(), ArrayList(allElements))

    /** 所属するグループの先頭ラベルを追加します。 **/
    fun addGroupLabel(leader: SoldaVoGroup) {
        // Adding the same group twice keeps two entries, while groupingLabelSet shows it once.
        groupingLabelList.add(leader)
    }

    /** グループの先頭ラベルの一覧を取得します。 **/
    val groupingLabelSet: Set<SoldaVoGroup>
        get() = groupingLabelList.toSet()

    /** グルーピングで選択されなかった残りのラベルの一覧を取得します。 **/
    val remainElementSet: Set<SoldaVoLabel>
        get() = HashSet(allGroupingElements).also { remain ->
            groupingLabelList.forEach {
                // すべての要素から選択した要素を削除して残ったものを取得します。
                remain.removeAll(it.labels.toSet())
            }
        }

    /** 所属するグループの先頭ラベルを削除します。 **/
    fun removeGroupLabel(leader: SoldaVoGroup) {
        // Only the first matching entry is removed, so a group added twice stays in
        // groupingLabelSet after one removal.
        groupingLabelList.remove(leader)
    }
}
