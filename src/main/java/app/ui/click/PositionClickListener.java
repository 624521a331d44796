/*
 * Click listener that binds a fixed int position to a PositionClickCallback, so one callback can
 * serve many views and learn which position was clicked along with the view.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onPositionClick(this.position, view);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
