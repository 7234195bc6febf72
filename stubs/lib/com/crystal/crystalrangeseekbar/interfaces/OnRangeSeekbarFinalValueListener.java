// Stand-in for the Crystal range seekbar library (not served by any registry): written from
// this app's call sites.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the selected range when a thumb is let go.
 */
public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
