/*
 * Wraps the otp_view layout, which has a LinearLayout root. inflate builds the view tree, and the
 * private constructor finds the subtitle, the resend text, the four digit fields and the progress
 * bar by id. It keeps each one as a field, and getRoot returns the root. Callers reach the views
 * only through inflate, which creates the tree before any lookup happens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout otp_view.
 */
public final class OtpViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatTextView tvSubTitle;
    @NonNull public final AppCompatTextView tvResend;
    @NonNull public final AppCompatEditText etOne;
    @NonNull public final AppCompatEditText etTwo;
    @NonNull public final AppCompatEditText etThree;
    @NonNull public final AppCompatEditText etFour;
    @NonNull public final ProgressBar pbLoading;

    /**
     * Each lookup searches only under rootView, so the ids resolve inside this layout's own tree.
     */
    private OtpViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
        tvResend = rootView.findViewById(R.id.tvResend);
        etOne = rootView.findViewById(R.id.etOne);
        etTwo = rootView.findViewById(R.id.etTwo);
        etThree = rootView.findViewById(R.id.etThree);
        etFour = rootView.findViewById(R.id.etFour);
        pbLoading = rootView.findViewById(R.id.pbLoading);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and the parent only supplies layout params.
        // That way the root can be cast here and attached separately below.
        View root = inflater.inflate(R.layout.otp_view, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast needs the layout's top element to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new OtpViewBinding((LinearLayout) root);
    }
}
