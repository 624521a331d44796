/*
 * Looks up the views of the news_feed_screen layout by id and keeps typed references to them.
 * inflate builds the view tree with no parent and passes it to bind. bind casts the root to
 * RelativeLayout and calls findViewById once per id, in the constructor's parameter order. The
 * constructor stores the found views in public final fields, and getRoot returns the root. Nothing
 * here changes a view after binding; callers attach the root and act on the fields.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.customview.SearchFeedView;
import com.calvetec.newsfeedsdk.utils.ExpandableGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import im.delight.android.webview.AdvancedWebView;
import master.feed.news.video.R;

public final class NewsFeedScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, so adding it to a parent shows the
   * whole screen.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ExpandableGridView gridView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Three progress bars are looked up under the distinct ids progressBar, loadingBar and
   * topProgressBar. Nothing here sets their visibility, so callers decide which one to show.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SearchFeedView searchView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar topProgressBar;

  /**
   * topDivider and bottomDivider are typed as plain View, so any view class found under these ids
   * binds without a cast error.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Parameters match the findViewById calls in bind one for one and in the same order. Adding a
   * view therefore means adding a parameter and a lookup at the same position.
   */
  public NewsFeedScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull AppBarLayout appBar, @NonNull ScrollView contentScrollView,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull ExpandableGridView gridView,
      @NonNull LinearLayout toolbarLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView backButton, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout emptyState, @NonNull EditText searchInput,
      @NonNull SearchFeedView searchView, @NonNull FrameLayout webContainer,
      @NonNull LinearLayout filterLayout, @NonNull AppCompatImageView refreshButton,
      @NonNull AppCompatImageView shareButton, @NonNull Spinner sortSpinner,
      @NonNull AppCompatImageView closeButton, @NonNull TextView errorText,
      @NonNull TextView hintText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout1, @NonNull LinearLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ProgressBar topProgressBar, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull AdvancedWebView webView) {
    // Each assignment copies a reference only; the views stay owned by the inflated tree.
    this.rootView = rootView;
    this.content = content;
    this.appBar = appBar;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.gridView = gridView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.loadingBar = loadingBar;
    this.emptyState = emptyState;
    this.searchInput = searchInput;
    this.searchView = searchView;
    this.webContainer = webContainer;
    this.filterLayout = filterLayout;
    this.refreshButton = refreshButton;
    this.shareButton = shareButton;
    this.sortSpinner = sortSpinner;
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.hintText = hintText;
    this.tabLayout = tabLayout;
    this.bottomLayout = bottomLayout;
    this.topProgressBar = topProgressBar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout passed to bind, not the inner content
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot set to false. The root's layout_ attributes are
    // therefore not turned into LayoutParams, and the caller must add the root to a container
    // itself.
    return bind(inflater.inflate(R.layout.news_feed_screen, null, false));
  }

  /** The views of layout news_feed_screen, by their ids. */
  @NonNull
  public static NewsFeedScreenBinding bind(@NonNull View root) {
    // findViewById searches the root and its descendants and returns null for an absent id. Each
    // argument's cast is inferred from the generic return type. Casting the root throws
    // ClassCastException if the layout's top view is not a RelativeLayout.
    return new NewsFeedScreenBinding((RelativeLayout) root, root.findViewById(R.id.content), root.findViewById(R.id.appBar),
        root.findViewById(R.id.contentScrollView), root.findViewById(R.id.titleText), root.findViewById(R.id.headerLayout),
        root.findViewById(R.id.appbarLayout), root.findViewById(R.id.gridView), root.findViewById(R.id.toolbarLayout),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.backButton), root.findViewById(R.id.loadingBar),
        root.findViewById(R.id.emptyState), root.findViewById(R.id.searchInput), root.findViewById(R.id.searchView),
        root.findViewById(R.id.webContainer), root.findViewById(R.id.filterLayout), root.findViewById(R.id.refreshButton),
        root.findViewById(R.id.shareButton), root.findViewById(R.id.sortSpinner), root.findViewById(R.id.closeButton),
        root.findViewById(R.id.errorText), root.findViewById(R.id.hintText), root.findViewById(R.id.toolbar),
        root.findViewById(R.id.toolbarLayout1), root.findViewById(R.id.tabLayout), root.findViewById(R.id.topLayout),
        root.findViewById(R.id.bottomLayout), root.findViewById(R.id.topProgressBar), root.findViewById(R.id.topDivider),
        root.findViewById(R.id.bottomDivider), root.findViewById(R.id.webView));
  }

}
