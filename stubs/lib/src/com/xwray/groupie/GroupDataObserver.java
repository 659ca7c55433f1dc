// Stand-in for groupie's GroupDataObserver: told when a group's items are inserted or removed
// (positions relative to that group).
package com.xwray.groupie;

public interface GroupDataObserver {
    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
