// Stand-in for groupie-databinding's BindableItem: an item whose row is a data-binding layout. The
// binding is made once per row view and handed to bind(binding, position).
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder> {
    @Override
    public GroupieViewHolder createViewHolder(View itemView) {
        DataBindingUtil.bind(itemView);
        return new GroupieViewHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        T binding = DataBindingUtil.getBinding(viewHolder.itemView);
        bind(binding, position);
        binding.executePendingBindings();
    }

    public abstract void bind(T binding, int position);
}
