// Stand-in for the Crystal range seekbar library (not served by any registry): written from
// this app's call sites.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the selected range at once when set, and on every change.
 */
public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
