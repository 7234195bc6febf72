// Stand-in for thoughtbot's expandable-recycler-view library (not served by any registry):
// written from this app's call sites.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * A titled group whose items show as child rows while it is expanded.
 */
public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
