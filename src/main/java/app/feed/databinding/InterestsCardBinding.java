package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.listeners2.OnViewAttachListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class InterestsCardBinding extends SectionBinding implements PositionClickListener.PositionClickCallback {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final View.OnClickListener titleClickListener;
    @Nullable
    public final View.OnClickListener interestsClickListener;
    /**
     * Pending bits: 0x1 section, 0x2 interest listener and 0x4 full rebind. They are read and
     * cleared only under the object lock.
     */
    public long dirtyFlags = -1L;

    public InterestsCardBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The mapped array goes to a private constructor so that the final view fields can all be
        // assigned from it.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private InterestsCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) views[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) views[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 tell onPositionClick which listener fired. Id 1 is attached to the root and
        // id 2 to the recycler view.
        titleClickListener = new PositionClickListener(this, 1);
        interestsClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            // Starts with the full-rebind bit, so the first pass attaches both click listeners,
            // sets the title font and fills the list.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSection(@Nullable FeedCard section) {
        this.section = section;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setInterestListener(@Nullable OnViewAttachListener interestListener) {
        this.interestListener = interestListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedCard section = this.section;
        OnViewAttachListener interestListener = this.interestListener;
        int fontFamily = 0;
        List<FeedEntry> sectionItems = null;

        // Mask 0x7 covers any change. A null section leaves the items null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (section != null) {
                // read section.items
                sectionItems = section.getItems();
            }
        }
        // Click listeners and the font never change, so they are applied only on a full rebind and
        // not on a section or listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(this.titleClickListener);
            fontFamily = R.font.roboto_regular;
            FeedCard.setFontFamily(this.titleView, fontFamily);
            this.recyclerView.setOnClickListener(this.interestsClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on either a new section or a new listener, because the list needs both.
            // Example: after setInterestListener alone the bits are 0x2, so the list is set again
            // with the same items and the new listener.
            FeedCard.setInterestsCard(this.recyclerView, sectionItems, interestListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setSection((FeedCard) variable);
        } else if (9 == variableId) {
            setInterestListener((OnViewAttachListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        switch (position) {
            // Both ids do the same thing: they forward the clicked view to the current listener
            // when it is not null. An id other than 1 or 2 does nothing.
            case 2: {
                OnViewAttachListener interestListener = this.interestListener;
                boolean interestListenerJavaLangObjectNull = (interestListener) != (null);

                if (interestListenerJavaLangObjectNull) {
                    interestListener.onViewAttached(view);
                }
                break;
            }
            case 1: {
                OnViewAttachListener interestListener = this.interestListener;
                boolean interestListenerJavaLangObjectNull = (interestListener) != (null);

                if (interestListenerJavaLangObjectNull) {
                    interestListener.onViewAttached(view);
                }
                break;
            }
        }
    }
}
