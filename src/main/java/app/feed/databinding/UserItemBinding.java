package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.adapter.HashtagClickListener;
import app.feed.core.model.card.FeedEntry;

/**
 * Item layout for one FeedEntry with a hashtag listener and list position.
 */
public abstract class UserItemBinding extends ViewDataBinding {
    @Bindable
    public FeedEntry playerItem;
    @Bindable
    public HashtagClickListener hashtagListener;
    @Bindable
    public Integer position;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView userModel;
    @NonNull
    public final AppCompatTextView scoreText;

    /**
     * The card view and root layout arguments are not kept as fields.
     */
    public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CircleImageView avatarImage, TextView userModel, RelativeLayout rootLayout, AppCompatTextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.userModel = userModel;
        this.scoreText = scoreText;
    }

    public abstract void setPlayerItem(@Nullable FeedEntry playerItem);

    public abstract void setHashtagListener(@Nullable HashtagClickListener hashtagListener);

    public abstract void setPosition(@Nullable Integer position);
}
