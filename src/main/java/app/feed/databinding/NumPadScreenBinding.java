/*
 * Wraps the views of an inflated price-alert screen so that callers reach each view through a
 * typed field instead of a lookup. inflate inflates the layout, finds every view by id and hands
 * them to the constructor, which keeps them in fields. Three LinearLayout containers are taken as
 * arguments but not stored, so no field exposes them. getRoot hands back the scroll view that the
 * constructor received first.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.customview.CustomNumPad;

import master.feed.news.video.R;

/**
 * Holds the views of the number pad screen (layout fragment_crypto_alert_price, the crypto price
 * alert); getRoot returns the scroll view.
 */
public final class NumPadScreenBinding implements ViewBinding {

    /**
     * Outermost view of the layout, and the one getRoot returns.
     */
    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatTextView coinName;

    @NonNull
    public final AppCompatImageView coinSymbol;

    @NonNull
    public final CardView cryptoPriceAlert;

    @NonNull
    public final AppCompatTextView currPrice;

    @NonNull
    public final AppCompatTextView currPriceTitle;

    @NonNull
    public final AppCompatTextView editPrice;

    @NonNull
    public final AppCompatTextView enterTargetPrice;

    @NonNull
    public final CustomNumPad numPad;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView setPriceTitle;

    @NonNull
    public final AppCompatImageView thresholdIcon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    /**
     * Parameter order follows the inflate call below. The linearLayout, linearLayout2 and
     * linearLayout3 parameters sit between the views listed with them and are dropped. The NonNull
     * annotations are lint hints and are not checked at run time.
     */
    public NumPadScreenBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull AppCompatImageView backBtn,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView coinName,
            @NonNull AppCompatImageView coinSymbol,
            @NonNull CardView cryptoPriceAlert,
            @NonNull AppCompatTextView currPrice,
            @NonNull AppCompatTextView currPriceTitle,
            @NonNull LinearLayout linearLayout2,
            @NonNull AppCompatTextView editPrice,
            @NonNull AppCompatTextView enterTargetPrice,
            @NonNull LinearLayout linearLayout3,
            @NonNull CustomNumPad numPad,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView setPriceTitle,
            @NonNull AppCompatImageView thresholdIcon,
            @NonNull AppCompatTextView title,
            @NonNull View divider,
            @NonNull View separator
    ) {
        this.rootScrollView = rootScrollView;
        this.backBtn = backBtn;
        this.coinName = coinName;
        this.coinSymbol = coinSymbol;
        this.cryptoPriceAlert = cryptoPriceAlert;
        this.currPrice = currPrice;
        this.currPriceTitle = currPriceTitle;
        this.editPrice = editPrice;
        this.enterTargetPrice = enterTargetPrice;
        this.numPad = numPad;
        this.progressBar = progressBar;
        this.setPriceTitle = setPriceTitle;
        this.thresholdIcon = thresholdIcon;
        this.title = title;
        this.divider = divider;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static NumPadScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent rather
        // than the new view, so the ScrollView cast and the id lookups below then apply to parent.
        // With false, or with a null parent, they apply to the inflated layout.
        View root = inflater.inflate(R.layout.fragment_crypto_alert_price, parent, attachToParent);
        // Each findViewById result is passed as it comes, in exactly the order of the
        // constructor's parameters. The ScrollView cast throws ClassCastException if the root view
        // is of another type.
        return new NumPadScreenBinding((ScrollView) root, root.findViewById(R.id.backBtn), root.findViewById(R.id.linearLayout),
                root.findViewById(R.id.coinName), root.findViewById(R.id.coinSymbol), root.findViewById(R.id.cryptoPriceAlert),
                root.findViewById(R.id.currPrice), root.findViewById(R.id.currPriceTitle), root.findViewById(R.id.linearLayout2),
                root.findViewById(R.id.editPrice), root.findViewById(R.id.enterTargetPrice), root.findViewById(R.id.linearLayout3),
                root.findViewById(R.id.numPad), root.findViewById(R.id.progressBar), root.findViewById(R.id.setPriceTitle),
                root.findViewById(R.id.thresholdIcon), root.findViewById(R.id.title), root.findViewById(R.id.divider),
                root.findViewById(R.id.separator));
    }
}
