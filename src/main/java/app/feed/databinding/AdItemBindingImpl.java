/*
 * Binds an ad row's text into its views through dirty flags. setText records bit 0x2 and requests
 * a rebind; the constructor and invalidateAll set bit 0x4, which means a full refresh.
 * executeBindings later reads and clears the bits and updates only the views whose inputs changed.
 * A text change reloads the ad in container, while the font on textView is applied only on a full
 * refresh.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class AdItemBindingImpl extends AdItemBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public AdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into an array, with container at index 0 and
        // textView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Replaces the all-ones initial value with the full-refresh bit alone, so the
                // first pass applies every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    // variable ids: 3 item, 1 text
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((app.feed.cards.FeedCard) variable);
        }
        else if (1 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.feed.cards.FeedCard Item) {
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // There is no equality check, so setting the same text again still marks it dirty and
            // reloads the ad on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock. A setter that runs during this pass
        // therefore sets fresh bits that survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        int androidxAppReleaseVFontLangFontRobotoRegular = 0;

        if ((dirtyFlags & 0x4L) != 0) {

                androidxAppReleaseVFontLangFontRobotoRegular = R.font.roboto_regular;
        }
        // Mask 0x6 covers text and full refresh. After setText alone the flags are 0x2, so 0x2 &
        // 0x6 loads the ad, while 0x2 & 0x4 is zero and the font step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            app.feed.cards.FeedCard.loadAdLarge(this.container, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.textView, androidxAppReleaseVFontLangFontRobotoRegular);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
