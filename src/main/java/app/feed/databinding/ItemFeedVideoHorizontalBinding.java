/*
 * Binds a horizontal video card. The first media item of the entry's content goes to the icon, the
 * publisher name to the title, and the content title with its description to the badge; the
 * subtitle only receives a font. Entry, position and filter are set through setters that mark
 * dirty bits and request a rebind, but executeBindings reads only the entry, so position and
 * filter changes update no view. One PositionClickListener on the card calls back into
 * onPositionClick. That method reads the current filter and position at click time and forwards
 * the click to the filter's onItemLongClick.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import master.feed.news.video.R;

public class ItemFeedVideoHorizontalBinding extends NewsItemHeaderBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.explore_like_icon, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;

    public ItemFeedVideoHorizontalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemFeedVideoHorizontalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are 7 for entry, 12 for position and 9 for filter. Unknown ids return false, which
        // tells the caller that the variable does not belong to this layout.
        if (7 == variableId) {
            setEntry((app.feed.cards.FeedEntry) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setFilter((app.feed.listeners2.OnItemLongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable app.feed.cards.FeedEntry Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable app.feed.listeners2.OnItemLongClickListener Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x4 falls outside both masks in executeBindings (0x9 and 0x8), so the rebind
            // requested here changes no view; the new filter is only read on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedEntry entry = mEntry;
        int javaLangObjectRAndroidStringRobotoRegular = 0;
        java.lang.String contentMediaListGet0 = null;
        java.lang.String publisherName = null;
        java.lang.String contentParamDescription = null;
        java.lang.String contentParamTitle = null;
        app.feed.cards.FeedContent content = null;
        java.util.List<java.lang.String> contentMediaList = null;

        // Mask 0x9 is entry or full rebind. Each read is guarded, so a null entry, content or
        // media list leaves the values null, and the adapters receive null instead of throwing.
        if ((dirtyFlags & 0x9L) != 0) {

                if (entry != null) {
                    // read entry.publisherName
                    publisherName = entry.getPublisherName();
                    // read entry.content
                    content = entry.getContent();
                }

                if (content != null) {
                    // read content.mediaList
                    contentMediaList = content.getMediaList();
                    // read content.description
                    contentParamDescription = content.getDescription();
                    // read content.title
                    contentParamTitle = content.getTitle();
                }

                if (contentMediaList != null) {
                    // read content.mediaList[0]
                    contentMediaListGet0 = ViewDataBinding.getFromList(contentMediaList, 0);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read @font/roboto_regular
                javaLangObjectRAndroidStringRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.feed.cards.FeedEntry.setImage(this.iconView, contentMediaListGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, publisherName);
            app.feed.cards.FeedCard.setTitle(this.badgeView, contentParamTitle, contentParamDescription);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.titleView, javaLangObjectRAndroidStringRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.subtitleView, javaLangObjectRAndroidStringRobotoRegular);
            app.feed.cards.FeedCard.setFontFamily(this.badgeView, javaLangObjectRAndroidStringRobotoRegular);
            // Attached only on a full rebind; the listener field is final, so the same instance
            // stays attached across entry changes.
            this.cardView.setOnClickListener(itemClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // position
        java.lang.Integer position1 = mPosition;
        // filter
        app.feed.listeners2.OnItemLongClickListener filter = mFilter;



        // The listener id parameter is not consulted because only one listener exists. mFilter and
        // mPosition are read at click time, so a null filter makes the click do nothing, and a
        // null position is passed through as is.
        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {


            filter.onItemLongClick(view, position1);
        }
    }
    /* flag mapping
        0x1L: entry
        0x2L: position
        0x4L: filter
        0x8L: invalidate all
    flag mapping end*/
}
