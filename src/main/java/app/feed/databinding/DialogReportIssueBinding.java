/*
 * Holds the report dialog's views: the RecyclerView of issues to pick from, a text field for the
 * reason, and cancel and submit buttons. inflate builds dialog_report_issue and the private
 * constructor finds the four views once by id.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout dialog_report_issue.
 */
public final class DialogReportIssueBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView issuesList;
    @NonNull public final EditText reasonInput;
    @NonNull public final TextView cancelButton;
    @NonNull public final TextView submitButton;

    private DialogReportIssueBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        issuesList = rootView.findViewById(R.id.issuesList);
        reasonInput = rootView.findViewById(R.id.reasonInput);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        submitButton = rootView.findViewById(R.id.submitButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout params and the caller still
        // adds getRoot to its dialog or container itself; parent may be null, and the root must be
        // a LinearLayout.
        return new DialogReportIssueBinding((LinearLayout) inflater.inflate(R.layout.dialog_report_issue, parent, false));
    }
}
