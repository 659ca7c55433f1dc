// Stand-in for groupie's GroupieAdapter: a GroupAdapter of GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
