/*
 * Holds typed references to the home layout's views under a DrawerLayout root. inflate builds the
 * view tree without a parent, and the private constructor looks up each child by id once, so
 * callers pass getRoot to setContentView and then use the public fields.
 */
package master.feed.news.video.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import master.feed.news.video.R;

/**
 * View binding of layout activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull private final DrawerLayout rootView;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final LinearLayout bannerAd;
    @NonNull public final BottomNavigationView bottomNavigation;
    @NonNull public final NavigationView navigationView;
    @NonNull public final TextView tvPrivacyPolicy;
    @NonNull public final TextView tvTerms;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is itself the drawer, so drawerLayout and getRoot return the same object.
        drawerLayout = rootView;
        // Each lookup searches the whole tree under the root, so these ids may sit at any depth.
        ivMenu = rootView.findViewById(R.id.ivMenu);
        viewPager = rootView.findViewById(R.id.viewPager);
        bannerAd = rootView.findViewById(R.id.bannerAd);
        bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
        navigationView = rootView.findViewById(R.id.navigationView);
        tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
        tvTerms = rootView.findViewById(R.id.tvTerms);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root's layout params to setContentView;
        // the cast throws if the layout's root is not a DrawerLayout.
        return new ActivityHomeBinding((DrawerLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
