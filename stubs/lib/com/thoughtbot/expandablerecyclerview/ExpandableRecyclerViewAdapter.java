// Stand-in for thoughtbot's expandable-recycler-view library (not served by any registry):
// written from this app's call sites.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Lists groups, each followed by its items while it is expanded; all start collapsed and a tap on
 * a group row toggles it. Positions passed to the bind methods are flat adapter positions.
 */
@SuppressWarnings("rawtypes")
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int CHILD = 1;
    private static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * Expansion state is held only in this array, which starts all false, so every group starts
     * collapsed. This stub has no onSaveInstanceState or onRestoreInstanceState, unlike the
     * library's adapter, so the state does not survive recreation. It also has no expand/collapse
     * listener to report toggles.
     */
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(new GroupViewHolder.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(int flatPosition) {
                    return toggleGroup(flatPosition);
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = placeOf(position);
        ExpandableGroup group = groups.get(place[0]);
        if (place[1] < 0) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expanded[place[0]]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, place[1]);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + visibleChildren(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return placeOf(position)[1] < 0 ? GROUP : CHILD;
    }

    /**
     * Expands or collapses the group at a flat position; returns whether it is now expanded.
     */
    public boolean toggleGroup(int flatPosition) {
        int index = placeOf(flatPosition)[0];
        int childCount = groups.get(index).getItemCount();
        expanded[index] = !expanded[index];
        if (childCount > 0) {
            if (expanded[index]) {
                notifyItemRangeInserted(flatPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(flatPosition + 1, childCount);
            }
        }
        return expanded[index];
    }

    private int visibleChildren(int groupIndex) {
        return expanded[groupIndex] ? groups.get(groupIndex).getItemCount() : 0;
    }

    /**
     * The group index and child index (-1 for the group row itself) at a flat position.
     */
    private int[] placeOf(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            int children = visibleChildren(i);
            if (position < children) {
                return new int[]{i, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }
}
