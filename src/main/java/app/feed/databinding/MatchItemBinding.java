/*
 * Declares the abstract binding base for a match tile layout. It keeps six of the views handed to
 * its constructor as public final fields. It also declares setters for three bindable variables,
 * which a subclass implements.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnItemDragListener;
import app.feed.cards.FeedEntry;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MatchItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatTextView timeView;








    /**
     * These are the bindable variables of the layout, each with a matching abstract setter below.
     * They start null.
     */
    @Bindable
    public FeedEntry feedItem;

    @Bindable
    public Integer position;

    @Bindable
    public OnItemDragListener matchModel;

    /**
     * Parameters follow the layout's view order, and each kept view is stored under a field name
     * that differs from its parameter. For example, uuMatchLeagueBadge becomes avatarView and
     * mvMatchTile becomes container. Several neighbouring parameters share a type, so a swapped
     * argument would still compile.
     */
    public MatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView uuDragItemParent, CircleImageView uuMatchLeagueBadge, AppCompatImageView ivResultIndicator, AppCompatImageView ivConfirmIcon, FrameLayout mvMatchTile, AppCompatTextView uuMatchTileTitle, TextView uuMatchTileDesc, RelativeLayout uuMatchTileTopBar, AppCompatTextView uuMatchTileTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = uuMatchLeagueBadge;
        this.iconView = ivResultIndicator;
        this.container = mvMatchTile;
        this.titleView = uuMatchTileTitle;
        this.subtitleView = uuMatchTileDesc;
        this.timeView = uuMatchTileTime;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setFeedItem(@Nullable FeedEntry feedItem);

    public abstract void setMatchModel(@Nullable OnItemDragListener matchModel);
}
