/*
 * Holds the views of a feed article card layout and three bindable variables (the feed item, a
 * listener-typed item and a position) for a data-binding subclass to fill. The constructor first
 * hands the binding component, root view and local field count to ViewDataBinding. It then stores
 * the views it receives as final fields. No setter or binding pass is declared here, so the
 * bindable fields stay null until a subclass or caller assigns them.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: it declares no executeBindings or variable setters, so a concrete subclass must supply
 * the logic that reads the bindable fields and writes the views.
 */
public abstract class ArticleCardBase extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView likeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView commentIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final View separator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bookmarkIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;
    @NonNull
    public final android.widget.LinearLayout actionRow;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sourceIcon;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView verifiedIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authorText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView likesText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView commentsText;
    @NonNull
    public final View bottomDivider;
    /**
     * Bindable card model; it is null until assigned, so any binding code that reads it must
     * handle null.
     */
    @Bindable
    public app.feed.cards.FeedCard mFeedItem;
    /**
     * Typed as OnMatchActionListener, so the value bound here is the listener object itself.
     */
    @Bindable
    public app.feed.listeners2.OnMatchActionListener mReelItem;
    /**
     * Boxed Integer, so an unset position stays null instead of defaulting to 0.
     */
    @Bindable
    public Integer mPosition;

    /**
     * Arguments are matched by position only, and many share a type (AppCompatImageView,
     * AppCompatTextView, View). Swapping two of the same type still compiles but wires the wrong
     * view to the field.
     */
    public ArticleCardBase(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , View bottomDivider
        , androidx.appcompat.widget.AppCompatImageView headerIcon
        , androidx.appcompat.widget.AppCompatImageView likeIcon
        , androidx.appcompat.widget.AppCompatImageView commentIcon
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , View separator
        , androidx.appcompat.widget.AppCompatImageView bookmarkIcon
        , androidx.appcompat.widget.AppCompatImageView moreIcon
        , android.widget.ImageView mediaImage
        , android.widget.LinearLayout avatarRow
        , android.widget.LinearLayout actionRow
        , android.widget.TextView sourceText
        , androidx.appcompat.widget.AppCompatImageView sourceIcon
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , androidx.appcompat.widget.AppCompatImageView verifiedIcon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView bodyText
        , androidx.appcompat.widget.AppCompatImageView mediaIcon
        , androidx.appcompat.widget.AppCompatTextView timeText
        , androidx.appcompat.widget.AppCompatImageView footerIcon
        , android.widget.RelativeLayout footerRow
        , androidx.appcompat.widget.AppCompatTextView authorText
        , androidx.appcompat.widget.AppCompatTextView viewsText
        , androidx.appcompat.widget.AppCompatTextView likesText
        , androidx.appcompat.widget.AppCompatTextView commentsText
        ) {
        // The superclass must be built before any field is assigned; the local field count sizes
        // its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.separator = separator;
        this.bookmarkIcon = bookmarkIcon;
        this.moreIcon = moreIcon;
        this.actionRow = actionRow;
        this.sourceText = sourceText;
        this.sourceIcon = sourceIcon;
        this.avatar = avatar;
        this.verifiedIcon = verifiedIcon;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.authorText = authorText;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.commentsText = commentsText;
    }

}
