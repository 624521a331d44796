/*
 * An abstract data binding for a video news card. It keeps references to the card's buttons,
 * counters, images and text views, and declares a bindable card, action listener and position.
 * Subclasses set these three through the abstract setters and decide how changes reach the views.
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

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class YoutubeNewsItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatImageView commentButton;

  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Typed as plain View, so any view class can fill this slot without a cast error.
   */
  @NonNull
  public final View youtubeOverlay;

  @NonNull
  public final AppCompatImageView whatsappButton;

  @NonNull
  public final AppCompatImageView smallShareButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final CircleImageView publisherAvatar;

  @NonNull
  public final AppCompatImageView timeView;

  @NonNull
  public final AppCompatTextView publisherName;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView likeCountView;

  @NonNull
  public final AppCompatTextView commentCountView;

  @NonNull
  public final AppCompatTextView shareCountView;

  @NonNull
  public final AppCompatTextView viewCountView;

  /**
   * Set by the subclass's setFeedGroup. Assigning it directly skips whatever dirty-flag handling
   * that setter does.
   */
  @Bindable
  public FeedCard mFeedGroup;

  /**
   * Nullable because setFeedActions accepts null; code that reads it must check before calling.
   */
  @Bindable
  public OnMatchActionListener mFeedActions;

  /**
   * Boxed Integer, so an unset position stays null rather than zero.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The caller passes views in this parameter order. llTitle is stored as titleLayout; every other
   * stored view goes to the field of the same name.
   */
  public YoutubeNewsItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerTop, View dividerBottom, AppCompatImageView iconView,
      AppCompatImageView likeButton, AppCompatImageView commentButton,
      AppCompatImageView shareButton, View youtubeOverlay,
      AppCompatImageView whatsappButton, AppCompatImageView smallShareButton,
      ImageView ivYouTubeThumbnail, LinearLayout llYoutube, LinearLayout llTitle,
      TextView pButton, AppCompatImageView thumbnailView, CircleImageView publisherAvatar,
      AppCompatImageView timeView, AppCompatTextView publisherName, TextView titleView,
      AppCompatImageView divider, AppCompatTextView subtitleView, AppCompatImageView divider2,
      RelativeLayout rlYoutube, AppCompatTextView likeCountView, AppCompatTextView commentCountView,
      AppCompatTextView shareCountView, AppCompatTextView viewCountView) {
    // Hands the component, root and local field count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.shareButton = shareButton;
    this.youtubeOverlay = youtubeOverlay;
    this.whatsappButton = whatsappButton;
    this.smallShareButton = smallShareButton;
    this.titleLayout = llTitle;
    this.thumbnailView = thumbnailView;
    this.publisherAvatar = publisherAvatar;
    this.timeView = timeView;
    this.publisherName = publisherName;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.likeCountView = likeCountView;
    this.commentCountView = commentCountView;
    this.shareCountView = shareCountView;
    this.viewCountView = viewCountView;
  }

  public abstract void setFeedGroup(@Nullable FeedCard feedGroup);

  public abstract void setFeedActions(@Nullable OnMatchActionListener feedActions);

  public abstract void setPosition(@Nullable Integer position);
}
