package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import master.feed.news.video.R;

public class StatsBinding extends StatsItemBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final RelativeLayout root;
    /**
     * Only the values 0 and 1 are used, and 1 means a rebind is pending.
     */
    public long pendingFlags = -1L;

    public StatsBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, viewIdMap));
    }

    private StatsBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (AppCompatTextView) views[1], (AppCompatTextView) views[2]);
        this.root = (RelativeLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.tvStats, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
