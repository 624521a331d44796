/*
 * Binds an upcoming-match card from the first entry in the bound FeedCard's item list: team
 * images, team names, series name and match date go into the card's views. All text views get a
 * regular font on a full rebind. setLiveMatch sets bit 0x1 and requests a rebind, while the
 * constructor and invalidateAll set 0x8, the full-rebind bit. executeBindings takes and clears the
 * flags, then reloads data when 0x9 matches and fonts when 0x8 does. The position and handler
 * setters do not request a rebind.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnSwipeListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import master.feed.news.video.R;

public class ItemUpcomingMatchBinding extends LiveMatchBaseBinding {

    /**
     * Only slot 10, the live view, is found by id. Slots 0 to 9 come from the layout's binding
     * tags and have those tags cleared below.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.viewLive, 10);
    }

    public ItemUpcomingMatchBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 11 slots: 0 is the card, 3 and 6 the team images, the other slots from 1 to 9 text
        // views, and 10 the live view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ItemUpcomingMatchBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (CircleImageView) bindings[3],
                (CircleImageView) bindings[6],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (View) bindings[10]);
        this.cardView.setTag(null);
        this.teamAImage.setTag(null);
        this.teamBImage.setTag(null);
        this.seriesView.setTag(null);
        this.teamANameView.setTag(null);
        this.teamBNameView.setTag(null);
        this.innScore1View.setTag(null);
        this.innScore2View.setTag(null);
        this.innScore3View.setTag(null);
        this.innScore4View.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A wrong value type throws ClassCastException at its cast.
        if (3 == variableId) {
            setLiveMatch((FeedCard) variable);
            return true;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (9 == variableId) {
            setMatchHandler((OnSwipeListener) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLiveMatch(@Nullable FeedCard liveMatch) {
        this.mMatch = liveMatch;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
    }

    @Override
    public void setMatchHandler(@Nullable OnSwipeListener matchHandler) {
        this.mMatchHandler = matchHandler;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the setters' lock, so a match set mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedCard liveMatch = this.mMatch;
        String teamBImageUrl = null;
        int mediumFont = 0;
        String teama_image = null;
        String matchdate_ist = null;
        String teamb = null;
        String teama = null;
        String seriesname = null;

        // 0x9 means match data (0x1) or full rebind (0x8). Example: after setLiveMatch alone the
        // flags are 0x1; 0x1 & 0x9 = 1 reloads the data, and 0x1 & 0x8 = 0 skips the fonts.
        if ((dirtyFlags & 0x9L) != 0L) {
            List<FeedEntry> items = null;
            if (liveMatch != null) {
                items = liveMatch.getItems();
            }
            FeedEntry matchDetail = null;
            if (items != null) {
                // getFromList returns null for an index outside the list. An empty item list
                // therefore leaves every string null instead of throwing.
                matchDetail = ViewDataBinding.getFromList(items, 0);
            }
            if (matchDetail != null) {
                seriesname = matchDetail.getSeriesname();
                teamBImageUrl = matchDetail.getTeamb_image();
                teama_image = matchDetail.getTeama_image();
                teamb = matchDetail.getTeamb();
                teama = matchDetail.getTeama();
                matchdate_ist = matchDetail.getMatchdate_ist();
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            mediumFont = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Texts go to the view fields as they stand: teamANameView shows the match date,
            // innScore2View the series name, and innScore3View and innScore4View the two team
            // names. seriesView, teamBNameView and innScore1View get only a font.
            FeedEntry.setImage(this.teamAImage, teama_image);
            FeedEntry.setImage(this.teamBImage, teamBImageUrl);
            TextViewBindingAdapter.setText(this.teamANameView, matchdate_ist);
            TextViewBindingAdapter.setText(this.innScore2View, seriesname);
            TextViewBindingAdapter.setText(this.innScore3View, teama);
            TextViewBindingAdapter.setText(this.innScore4View, teamb);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            FeedCard.setFontFamily(this.seriesView, mediumFont);
            FeedCard.setFontFamily(this.teamANameView, mediumFont);
            FeedCard.setFontFamily(this.teamBNameView, mediumFont);
            FeedCard.setFontFamily(this.innScore1View, mediumFont);
            FeedCard.setFontFamily(this.innScore2View, mediumFont);
            FeedCard.setFontFamily(this.innScore3View, mediumFont);
            FeedCard.setFontFamily(this.innScore4View, mediumFont);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone covers every step, since both masks tested in executeBindings include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
