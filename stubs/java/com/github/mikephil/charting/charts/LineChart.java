/* Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here):
 * the chart view the crypto layouts hold; it draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
