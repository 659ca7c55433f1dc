/*
 * Tracks how a fixed set of spot letterings is split into groups, each keyed by a leader
 * LetteringGroup and holding a set of member letterings. Groups are created with addGroup and then
 * grown or shrunk by the element methods. Lookups scan the groups in insertion order, and
 * getRemainElementSet reports the candidates that no group holds.
 */
package com.sysazo.components.map3.render.manager.mapspot.grouping;

import app.lettering.LetteringGroup;
import app.lettering.MapSpotLettering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * スポット径路クラスタレンダーマネージャクラスタリング対象データクラス
 *
 */
public class NTMapSpotLetteringGroupingData {

    /**
     * Snapshot of the candidates taken at construction; it never changes afterwards and only
     * getRemainElementSet reads it.
     */
    private final List<MapSpotLettering> mAllGroupingElements;
    /**
     * Insertion order matters: getOwnGrouped returns the earliest-added group that contains an
     * element.
     */
    private final Map<LetteringGroup, Set<MapSpotLettering>> mGroupingElementMap;


    /**
     * コンストラクタ
     *
     * @param allRenderableClusterElements
     */
    public NTMapSpotLetteringGroupingData(Collection<MapSpotLettering> allRenderableClusterElements) {
        mGroupingElementMap = new LinkedHashMap<>();
        mAllGroupingElements = new ArrayList<>(allRenderableClusterElements);
    }

    /**
     * 既存グループに要素を追加
     *
     * @param groupLeader リーダーラベル
     * @param element        追加する要素
     */
    public void addElementToExistGroup(final LetteringGroup groupLeader, final MapSpotLettering element) {
        // An unknown leader is ignored rather than given a new group; only addGroup creates
        // groups.
        if (mGroupingElementMap.get(groupLeader) == null) {
            //リーダーラベルが存在しない
            return;
        }
        mGroupingElementMap.get(groupLeader).add(element);
    }

    /**
     * グループを追加
     *
     * @param groupLeader リーダーラベル
     * @param group       要素セット
     */
    public void addGroup(final LetteringGroup groupLeader, final Set<MapSpotLettering> group) {
        // The caller's set itself is stored, so later element additions and removals change that
        // same set; adding an existing leader replaces its set.
        mGroupingElementMap.put(groupLeader, group);
    }

    /**
     * リーダーラベルで指定されたグループセットを取得
     *
     * @param groupLeader リーダーラベル
     * @return グループセット
     */
    public Set<MapSpotLettering> getGroupedElementSet(final LetteringGroup groupLeader) {
        return mGroupingElementMap.get(groupLeader);
    }

    /**
     * リーダーとなっているラベルのセットを取得
     *
     * @return
     */
    public Set<LetteringGroup> getLeaderLabelSet() {
        return mGroupingElementMap.keySet();
    }

    public Map.Entry<LetteringGroup, Set<MapSpotLettering>> getOwnGrouped(final MapSpotLettering element) {
        for (final Map.Entry<LetteringGroup, Set<MapSpotLettering>> groupedElement : mGroupingElementMap.entrySet()) {
            if (groupedElement.getValue().contains(element)) {
                return groupedElement;
            }
        }
        return null;
    }

    public LetteringGroup getOwnGroupedLabel(final MapSpotLettering element) {
        // The element must belong to a group; otherwise getOwnGrouped returns null and getKey
        // throws NullPointerException.
        return getOwnGrouped(element).getKey();
    }

    /**
     * グルーピング対象となっていない残りの要素リストを取得
     *
     * @return
     */
    public Set<MapSpotLettering> getRemainElementSet() {
        // Example: candidates [a, b, c] with groups {L1: {a}, L2: {c, d}} leave {b}. d is ignored
        // because it was never a candidate, and duplicate candidates collapse in this HashSet.
        final Set<MapSpotLettering> remainElements = new HashSet<MapSpotLettering>(mAllGroupingElements);
        for (final Set<MapSpotLettering> groupingElementSet : mGroupingElementMap.values()) {
            remainElements.removeAll(groupingElementSet);
        }
        return remainElements;
    }

    public boolean isGrouped(final MapSpotLettering element) {
        for (final Set<MapSpotLettering> groupedElementSet : mGroupingElementMap.values()) {
            if (groupedElementSet.contains(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 既存グループからラベルを削除
     *
     * @param groupLeader リーダーラベル
     * @param element        削除する要素
     */
    public void removeElementFromExistCluster(final LetteringGroup groupLeader, final MapSpotLettering element) {
        if (mGroupingElementMap.get(groupLeader) == null) {
            //リーダーラベルが存在しない
            return;
        }
        mGroupingElementMap.get(groupLeader).remove(element);
    }

    public void removeGroup(final LetteringGroup groupLeader) {
        // This runs even when the leader has no group, so groupLeader must be non-null.
        groupLeader.listener = null;
        mGroupingElementMap.remove(groupLeader);
    }

}
