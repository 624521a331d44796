/*
 * Abstract binding for a card layout made of a root LinearLayout and a CardView, with one bindable
 * FeedCard input. A subclass passes both views into the constructor and implements setItem.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @Bindable
    public FeedCard mItem;

    public CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout rootLayout, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

    public abstract void setItem(@Nullable FeedCard item);
}
