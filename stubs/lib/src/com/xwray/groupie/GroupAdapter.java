// Stand-in for groupie's GroupAdapter (not served here): a RecyclerView adapter over a list of
// groups, flattened into rows. update() diffs the new rows against the old ones with the items'
// isSameAs / hasSameContentAs, and groups that change size move the rows after them.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private Item lastItemForViewType;

    /** Replaces all groups; only the rows that differ are changed on screen. */
    public void update(Collection<? extends Group> newGroups) {
        final List<Item> oldItems = flatten(groups);
        final List<Item> newItems = flatten(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).isSameAs(oldItems.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).hasSameContentAs(oldItems.get(oldPosition));
            }
        });
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) group.registerGroupDataObserver(this);
        diff.dispatchUpdatesTo(this);
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    public Item getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + getItemCount() + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getViewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(view);
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewType != null && lastItemForViewType.getViewType() == viewType) return lastItemForViewType;
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        // Calls the two-argument bind directly, unlike groupie's GroupAdapter, which goes through
        // the item's full bind. That full bind also ties the item to the holder, passes payloads
        // and wires click listeners. This stub does none of that.
        getItem(position).bind((GroupieViewHolder) holder, position);
    }

    private int adapterPosition(Group group) {
        int offset = 0;
        for (Group g : groups) {
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int start = adapterPosition(group);
        if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int start = adapterPosition(group);
        if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
    }
}
