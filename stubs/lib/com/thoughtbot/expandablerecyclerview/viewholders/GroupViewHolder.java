// Stand-in for thoughtbot's expandable-recycler-view library (not served by any registry):
// written from this app's call sites.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group row. A tap on the row toggles the group; expand() or collapse() is then
 * called to match, as it is whenever the row is bound.
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder {

    /**
     * Toggles the group at a flat position and returns whether it is now expanded.
     */
    public interface OnGroupClickListener {

        boolean onGroupClick(int flatPosition);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getBindingAdapterPosition();
                if (listener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener.onGroupClick(position)) {
                    expand();
                } else {
                    collapse();
                }
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void expand() {
    }

    public void collapse() {
    }
}
