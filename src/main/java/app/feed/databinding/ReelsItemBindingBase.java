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

/**
 * Base for a reel tile: the publisher's picture, the reel's image, its title and date, bound to
 * the reel's entry, its position and the listener its taps go to.
 */
public abstract class ReelsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final AppCompatImageView reelsCompanyLogo;
    @NonNull
    public final AppCompatTextView reelsLayout;
    @NonNull
    public final TextView tvPublishedDate;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * The bound values are open fields so the subclass setters can store them; nothing here checks
     * them.
     */
    @Bindable
    public FeedEntry mItem;
    @Bindable
    public Integer mPosition;
    @Bindable
    public OnItemDragListener mListener;

    /**
     * The card, the picture's frame, the tile's frame and the top bar are taken but not kept.
     */
    public ReelsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView profileCard,
            CircleImageView profileImage, AppCompatImageView badgeIcon, AppCompatImageView reelsCompanyLogo,
            FrameLayout tileLayout, AppCompatTextView reelsLayout, TextView tvPublishedDate, RelativeLayout imageLayout,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only these five views are kept and final; each is set once here.
        this.profileImage = profileImage;
        this.reelsCompanyLogo = reelsCompanyLogo;
        this.reelsLayout = reelsLayout;
        this.tvPublishedDate = tvPublishedDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Each setter must accept null, as its parameter is nullable.
     */
    public abstract void setItem(@Nullable FeedEntry item);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setListener(@Nullable OnItemDragListener listener);
}
