/*
 * Holds the views of the score-card screen's layout, each found once by id when the layout is
 * inflated. The static inflate method builds the layout and passes its root to the private
 * constructor. The constructor keeps the root and one public field per child view for the screen's
 * code to use. getRoot returns that root.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import master.feed.news.video.R;

/**
 * View binding of layout activity_details_score_card (a match's commentary and scorecard).
 */
public final class ActivityDetailsScoreCardBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView title;
    @NonNull public final TextView refresh;
    @NonNull public final TextView share;
    @NonNull public final TextView whatsappShare;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 vpCommentary;
    @NonNull public final LinearLayout bannerAd;

    private ActivityDetailsScoreCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backBtn = rootView.findViewById(R.id.backBtn);
        title = rootView.findViewById(R.id.title);
        refresh = rootView.findViewById(R.id.refresh);
        share = rootView.findViewById(R.id.share);
        whatsappShare = rootView.findViewById(R.id.whatsappShare);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        vpCommentary = rootView.findViewById(R.id.vpCommentary);
        bannerAd = rootView.findViewById(R.id.bannerAd);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, for the caller to
        // place; the cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityDetailsScoreCardBinding((LinearLayout) inflater.inflate(R.layout.activity_details_score_card, null, false));
    }
}
