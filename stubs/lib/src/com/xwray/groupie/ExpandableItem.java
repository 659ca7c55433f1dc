// Stand-in for groupie's ExpandableItem: the header item of an ExpandableGroup is told its group.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
