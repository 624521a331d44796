/*
 * Abstract data-binding base for a live-match card. It keeps a card view, two circular team
 * images, series and team-name text, four innings-score text views and a divider, plus a bindable
 * FeedCard and swipe listener. A concrete subclass passes the views in through the constructor and
 * implements the three setters. Those setters are how the match, its handler and its list position
 * reach the layout.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.feed.listeners2.OnSwipeListener;
import app.feed.cards.FeedCard;

public abstract class LiveMatchBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView teamAImage;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView teamBImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView seriesView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teamANameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teamBNameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView innScore1View;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView innScore2View;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView innScore3View;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView innScore4View;
    @NonNull
    public final android.view.View divider;
    @Bindable
    public FeedCard mMatch;
    /**
     * Bindable OnSwipeListener for the card. The setter accepts null, so any code that invokes it
     * has to check for null first.
     */
    @Bindable
    public OnSwipeListener mMatchHandler;

    /**
     * Four arguments are stored under different names: statusView becomes innScore1View,
     * matchValueView becomes innScore2View, scoreOneView becomes innScore3View and scoreTwoView
     * becomes innScore4View. A caller must pass the views in that parameter order to land each one
     * in the intended field.
     */
    public LiveMatchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, de.hdodenhof.circleimageview.CircleImageView teamAImage, de.hdodenhof.circleimageview.CircleImageView teamBImage, androidx.appcompat.widget.AppCompatTextView statusView, androidx.appcompat.widget.AppCompatTextView matchValueView, androidx.appcompat.widget.AppCompatTextView scoreOneView, androidx.appcompat.widget.AppCompatTextView scoreTwoView, androidx.appcompat.widget.AppCompatTextView seriesView, androidx.appcompat.widget.AppCompatTextView teamANameView, androidx.appcompat.widget.AppCompatTextView teamBNameView, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.teamAImage = teamAImage;
        this.teamBImage = teamBImage;
        this.seriesView = seriesView;
        this.teamANameView = teamANameView;
        this.teamBNameView = teamBNameView;
        this.innScore1View = statusView;
        this.innScore2View = matchValueView;
        this.innScore3View = scoreOneView;
        this.innScore4View = scoreTwoView;
        this.divider = divider;
    }
    public abstract void setMatchHandler(@Nullable OnSwipeListener matchHandler);
    public abstract void setPosition(@Nullable java.lang.Integer position);
    public abstract void setLiveMatch(@Nullable FeedCard match);
}
