/* Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served here):
 * a line's points and its label. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    final List<Entry> values;
    final String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public int getEntryCount() {
        // Null values throw here; MPAndroidChart's DataSet replaces null with an empty list.
        return values.size();
    }
}
