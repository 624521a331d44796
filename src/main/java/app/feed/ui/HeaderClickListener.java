/*
 * Forwards a click on the view it is attached to into performClick on the stored ImageView,
 * triggering that image's own click handling.
 */
package app.feed.ui;

import android.view.View;
import android.widget.ImageView;

public final class HeaderClickListener implements View.OnClickListener {
    public final ImageView imageView;

    public HeaderClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        this.imageView.performClick();
    }
}
