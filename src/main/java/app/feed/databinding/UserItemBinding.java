/*
 * Declares the views and bindable variables of a user row: an entry, a HashtagClickListener and a
 * position, each assigned through an abstract setter left to a subclass. The constructor keeps the
 * avatar, name and score views. The CardView and RelativeLayout arguments are accepted but not
 * stored, so no field exposes them.
 */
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
import app.feed.cards.FeedEntry;

public abstract class UserItemBinding extends ViewDataBinding {
    /**
     * The bindable fields start null until a setter assigns them.
     */
    @Bindable
    public FeedEntry playerItem;
    @Bindable
    public HashtagClickListener userModel;
    @Bindable
    public Integer position;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatTextView scoreText;

    public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CircleImageView avatarImage, TextView nameText, RelativeLayout rootLayout, AppCompatTextView scoreText) {
        // The superclass gets the binding component, the root view and the count of observed local
        // fields; only the view arguments after these are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }

    public abstract void setPlayerItem(@Nullable FeedEntry playerItem);

    public abstract void setUserModel(@Nullable HashtagClickListener userModel);

    public abstract void setPosition(@Nullable Integer position);
}
