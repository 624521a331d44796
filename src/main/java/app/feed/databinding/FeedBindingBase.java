/*
 * Abstract base for a data-bound feed item. It keeps fifteen view references plus three bindable
 * variables: a FeedCard, a position and an OnMatchActionListener. A concrete subclass assigns
 * these variables through the abstract setters and applies them in its own binding pass. The
 * constructor hands the binding component, root and local field count to ViewDataBinding before
 * storing the views, because Java requires the super call first.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.cards.FeedCard;
import app.feed.listeners2.OnMatchActionListener;

public abstract class FeedBindingBase extends ViewDataBinding {

    @NonNull
    public final View actionDivider;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView authorBlock;

    @NonNull
    public final AppCompatImageView bookmarkIcon;

    @NonNull
    public final View bottomDivider;

    /**
     * Bindable and not final, so a subclass can replace it after construction; it holds null until
     * a value is assigned.
     */
    @Bindable
    public OnMatchActionListener callback;

    @NonNull
    public final AppCompatImageView commentIcon;

    @NonNull
    public final CircleImageView commentText;

    @NonNull
    public final AppCompatTextView filterIcon;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final View frameDivider;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final TextView network;

    @NonNull
    public final TextView networkName;

    @NonNull
    public final AppCompatTextView networkStatusView;

    @NonNull
    public final AppCompatTextView reactionCount;

    /**
     * Boxed, so it can stay null before any position is assigned; code that needs an int has to
     * unbox it with a null default.
     */
    @Bindable
    public Integer position;

    /**
     * Not final, unlike the view fields, because the card changes as the item is rebound while the
     * views stay fixed.
     */
    @Bindable
    public FeedCard viewModel;

    public FeedBindingBase(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           View actionDivider,
                           View bottomDivider,
                           AppCompatImageView actionIcon,
                           AppCompatImageView bookmarkIcon,
                           AppCompatImageView commentIcon,
                           View frameDivider,
                           AppCompatImageView moreIcon,
                           ImageView newsTitle,
                           LinearLayout footer,
                           TextView networkName,
                           AppCompatImageView authorBlock,
                           CircleImageView commentText,
                           AppCompatTextView filterIcon,
                           TextView network,
                           AppCompatImageView reactionButton,
                           AppCompatTextView networkStatusView,
                           AppCompatImageView postWidget,
                           RelativeLayout postWidgetLayout,
                           AppCompatTextView reactionCount) {
        super(bindingComponent, root, localFieldCount);
        this.actionDivider = actionDivider;
        this.bottomDivider = bottomDivider;
        this.actionIcon = actionIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.commentIcon = commentIcon;
        this.frameDivider = frameDivider;
        this.moreIcon = moreIcon;
        this.footer = footer;
        this.networkName = networkName;
        this.authorBlock = authorBlock;
        this.commentText = commentText;
        this.filterIcon = filterIcon;
        this.network = network;
        this.networkStatusView = networkStatusView;
        this.reactionCount = reactionCount;
    }

    /**
     * All three setters take nullable arguments, so an implementation has to accept null as a way
     * to clear the variable.
     */
    public abstract void setCallback(@Nullable OnMatchActionListener onMatchActionListener);

    public abstract void setPosition(@Nullable Integer num);

    public abstract void setViewModel(@Nullable FeedCard feedCard);
}
