/*
 * Binds a row of three text views inside a LinearLayout and gives each the regular Roboto font;
 * there are no variables. The constructor and invalidateAll raise bit 1. executeBindings takes and
 * clears the flags under the lock and applies the font only when that bit is set, so a second
 * execution without an invalidation changes nothing.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import master.feed.news.video.R;

import app.feed.cards.FeedCard;

public class RegularTextPairBinding extends TextPairBinding2 {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView2;
    public long mDirtyFlags = -1;

    public RegularTextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 firstText, 2 the middle text view (which has no
        // superclass field) and 3 secondText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RegularTextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int mboundView2FontFamily;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With the bit clear the font stays 0 and the block below is skipped, so 0 never reaches
        // setFontFamily.
        if ((1 & dirtyFlags) != 0) {
            mboundView2FontFamily = R.font.roboto_regular;
        } else {
            mboundView2FontFamily = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            FeedCard.setFontFamily(this.mboundView2, mboundView2FontFamily);
            FeedCard.setFontFamily(this.firstText, mboundView2FontFamily);
            FeedCard.setFontFamily(this.secondText, mboundView2FontFamily);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
