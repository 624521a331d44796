/*
 * Binds an Interest model to a channel row and forwards row clicks to a touch listener.
 * setVariable stores the position, model or listener, sets one dirty bit for each and requests a
 * rebind. executeBindings updates the image, title background and subtitle when the model bit 0x2
 * or the full-refresh bit 0x8 is set. Position and listener are read in this class only by
 * onPositionClick, which runs through the single PositionClickListener installed on container.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class ChannelItemBindingImpl extends ChannelItemBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    // views
    @NonNull
    public final LinearLayout container;
    // click listener
    @Nullable
    public final android.view.View.OnClickListener mCallback29;

    public ChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are mapped: container at index 0, titleView at 1, imageView at 2 and
        // subtitleView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new app.ui.click.PositionClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 12 position, 6 model, 9 listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id writes its field directly, sets its own bit and notifies observers with
        // the same id. An unknown id leaves the flags untouched and returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            this.mPosition = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.mModel = (app.model.Interest) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.mListener = (app.feed.listeners2.OnItemTouchListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelThumbnailsXxxhdpi = null;
        java.lang.String modelLabel = null;
        app.model.Interest model = mModel;
        boolean isSelected = false;
        app.model.Thumbnail modelThumbnails = null;
        int androidxAppReleaseVFontLangFontRobotoRegular = 0;

        // Mask 0xa is model plus full refresh. For example, setVariable(12, 5) leaves the flags at
        // 0x1, so 0x1 & 0xa and 0x1 & 0x8 are both zero and no view changes, yet a later click
        // reports position 5.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null model leaves isSelected false and both the thumbnail URL and the label
                // null. Those defaults are still pushed to the views below.
                if (model != null) {
                    // read model.selected
                    isSelected = model.isSelected();
                    // read model.thumbnails
                    modelThumbnails = model.getThumbnails();
                    // read model.label
                    modelLabel = model.getLabel();
                }

                // A model without thumbnails yields a null image URL instead of failing.
                if (modelThumbnails != null) {
                    // read model.thumbnails.xxxhdpi
                    modelThumbnailsXxxhdpi = modelThumbnails.getXxxhdpi();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                androidxAppReleaseVFontLangFontRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            app.model.Interest.loadImage(this.imageView, modelThumbnailsXxxhdpi, isSelected);
            app.model.Interest.setBackgroundView(this.titleView, isSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelLabel);
            app.model.Interest.setSelectedText(this.subtitleView, isSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listener and font are set only on a full refresh. mCallback29 is final and reads the
            // current listener and position at click time.
            this.container.setOnClickListener(mCallback29);
            app.feed.cards.FeedCard.setFontFamily(this.subtitleView, androidxAppReleaseVFontLangFontRobotoRegular);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int index, android.view.View v) {
        // position
        java.lang.Integer position = mPosition;
        // listener
        app.feed.listeners2.OnItemTouchListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull;

        // A missing listener makes the click a no-op. The position is passed as stored, so it is
        // null until variable 12 has been set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemTouch(v, position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
