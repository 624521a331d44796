package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class IconsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstIconView;
    @NonNull
    public final AppCompatImageView secondIconView;
    /**
     * Unlike the other three variables, anchorView has no abstract setter here.
     */
    @Bindable
    public View anchorView;
    @Bindable
    public FeedCard section;
    @Bindable
    public Integer position;
    @Bindable
    public OnMatchActionListener sectionActions;

    public IconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        AppCompatImageView ivShare, AppCompatImageView ivOpt) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first view passed in becomes firstIconView and the second becomes secondIconView.
        this.firstIconView = ivShare;
        this.secondIconView = ivOpt;
    }

    public abstract void setSection(@Nullable FeedCard section);

    public abstract void setSectionActions(@Nullable OnMatchActionListener sectionActions);

    public abstract void setPosition(@Nullable Integer position);

}
