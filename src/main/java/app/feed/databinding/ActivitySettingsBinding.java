/*
 * Holds the settings screen's views: back and close buttons, an ImageView used as a toggle, a
 * TabLayout and a ViewPager2 for the settings pages. inflate builds activity_settings and the
 * constructor binds each view once by id. This class does not link settingsTabs to settingsPager.
 */
package app.feed.databinding;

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
 * View binding of layout activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView toggleSwitch;
    @NonNull public final TextView closeButton;
    @NonNull public final TabLayout settingsTabs;
    @NonNull public final ViewPager2 settingsPager;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        toggleSwitch = rootView.findViewById(R.id.toggleSwitch);
        closeButton = rootView.findViewById(R.id.closeButton);
        settingsTabs = rootView.findViewById(R.id.settingsTabs);
        settingsPager = rootView.findViewById(R.id.settingsPager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the root must be a LinearLayout for the cast.
        return new ActivitySettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_settings, null, false));
    }
}
