/*
 * Holds the five views of a comment sheet layout as fields so callers reach them without looking
 * them up. The LinearLayout passed first is what getRoot returns, and the constructor only stores
 * the references it is given.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CommentSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageView sendButton;

    /**
     * Parameter order differs from field order, with sendButton second, so callers must pass the
     * views in the order listed here.
     */
    public CommentSheetBinding(@NonNull LinearLayout rootView,
                               @NonNull EditText commentInput,
                               @NonNull AppCompatImageView sendButton,
                               @NonNull RecyclerView commentList,
                               @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.sendButton = sendButton;
        this.commentList = commentList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
