// Stand-in for groupie's ExpandableGroup: a header group followed by child groups that are shown
// only while the group is expanded. Toggling tells the adapter which rows came or went.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }

    public void add(Group group) {
        int start = getItemCount();
        // Unlike groupie, whose ExpandableGroup registers itself as an observer of each added
        // child and passes the child's changes on, this stub never observes its children, so a
        // child that changes size later is not reported to the adapter.
        children.add(group);
        if (isExpanded) notifyInserted(start, group.getItemCount());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void onToggleExpanded() {
        int childCount = childItemCount();
        isExpanded = !isExpanded;
        int start = parent.getItemCount();
        if (isExpanded) {
            notifyInserted(start, childCount);
        } else {
            for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onItemRangeRemoved(this, start, childCount);
        }
    }

    private void notifyInserted(int start, int count) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onItemRangeInserted(this, start, count);
    }

    private int childItemCount() {
        int count = 0;
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public int getItemCount() {
        return parent.getItemCount() + (isExpanded ? childItemCount() : 0);
    }

    @Override
    public Item getItem(int position) {
        if (position < parent.getItemCount()) return parent.getItem(position);
        int offset = position - parent.getItemCount();
        for (Group child : children) {
            if (offset < child.getItemCount()) return child.getItem(offset);
            offset -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(Item item) {
        int offset = 0;
        List<Group> all = new ArrayList<>();
        all.add(parent);
        if (isExpanded) all.addAll(children);
        for (Group group : all) {
            int inner = group.getPosition(item);
            if (inner >= 0) return offset + inner;
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }
}
