/*
 * Abstract binding for a layout with a single image view. It declares three bindable variables: a
 * match-action handler, a position and a feed card. Their setters are left to a concrete subclass.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class ItemImageBinding2 extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView image;

	/**
	 * These public fields are only written by the subclass setters, so callers should use
	 * setHandler, setPosition and setItem instead.
	 */
	@Bindable
	public OnMatchActionListener handler;

	@Bindable
	public Integer position;

	@Bindable
	public FeedCard item;


	public ItemImageBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}

	public abstract void setHandler(@Nullable OnMatchActionListener handler);

	public abstract void setPosition(@Nullable Integer position);

	public abstract void setItem(@Nullable FeedCard item);
}
