/*
 * Binds an app.model.Language value to a selectable language row and forwards row clicks to a
 * position-change listener. setVariable stores mCount, mStats or mCounter, sets one dirty bit for
 * each and requests a rebind. executeBindings reads the Language held in mStats and updates the
 * radio icon and two texts when bit 0x2 or the full-refresh bit 0x8 is set. The click callback
 * reads mCount and mCounter only when the row is clicked.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class LanguageItemBindingImpl extends LanguageItemBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    // click listener
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public LanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: container is index 0, icon is index 3, and indices 1 and 2 are
        // the two text views handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new app.ui.click.PositionClickListener(this, 1);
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

    // variable ids: 12 position, 8 model, 9 listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable 12 goes to mCount, 8 to mStats and 9 to mCounter, each with its own bit. Any
        // other id returns false and leaves the flags unchanged.
        boolean variableSet = true;
        if (12 == variableId) {
            this.mCount = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (8 == variableId) {
            this.mStats = (app.model.Language) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.mCounter = (app.feed.listeners2.OnPositionChangeListener) variable;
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
        java.lang.String modelNativeName = null;
        int androidxAppReleaseVFontLangFontRobotoRegular = 0;
        boolean isSelected = false;
        app.model.Language model = mStats;
        java.lang.String modelLanguage = null;

        // Mask 0xa is model plus full refresh. Setting only variable 12 gives flags 0x1, which
        // matches neither mask, so the views keep their content and only the value a click reports
        // changes.
        if ((dirtyFlags & 0xaL) != 0) {

                // Without a Language, isSelected stays false and both texts receive null.
                if (model != null) {
                    // read model.selected
                    isSelected = model.isSelected();
                    // read model.nativeName
                    modelNativeName = model.getNativeName();
                    // read model.language
                    modelLanguage = model.getLanguage();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                androidxAppReleaseVFontLangFontRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            app.model.Language.setSelectedRadio(this.icon, isSelected);
            // valueText shows the language field and labelText shows the native name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelNativeName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener and fonts depend on no variable, so they are applied only on a full
            // refresh.
            this.container.setOnClickListener(mCallback9);
            app.feed.cards.FeedCard.setFontFamily(this.valueText, androidxAppReleaseVFontLangFontRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.labelText, androidxAppReleaseVFontLangFontRobotoRegular);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int index, android.view.View v) {
        // position
        java.lang.Integer position = mCount;
        // listener
        app.feed.listeners2.OnPositionChangeListener listener = mCounter;
        // listener != null
        boolean listenerJavaLangObjectNull;

        // A null mCounter makes the click a no-op. mCount is passed as stored and is null until
        // variable 12 is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onPositionChanged(v, position);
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
