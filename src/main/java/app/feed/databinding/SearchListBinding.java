/*
 * Gathers the views of a search list screen under a LinearLayout root: a back button, a title, a
 * loading indicator, a result list, a search icon and a text input. The constructor only stores
 * the views it is given, and this class has no inflate or bind method, so whoever creates it must
 * find the views first. getRoot returns the root layout.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Each argument is stored in the field of the same name. The NonNull annotations are lint
     * hints and are not checked at run time.
     */
    public SearchListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar loadingIndicator,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
