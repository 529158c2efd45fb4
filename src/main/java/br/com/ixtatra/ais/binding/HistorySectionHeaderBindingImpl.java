/*
 * Binds a history section header row. mapBindings collects the root and seven id-mapped views into
 * an eight-slot array, and the private constructor casts those slots into the inherited column,
 * divider and label fields. No data expressions are bound, so executeBindings only resets
 * mDirtyFlags. invalidateAll raises the flag and hasPendingBindings reports it, each under the
 * same lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class HistorySectionHeaderBindingImpl extends HistorySectionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider takes slot 1, the label slot 2, and columns 1 to 5 take slots 3 to 7. For
        // example, column3's id maps to 5, and column3 is read from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_history_section_header_divider, 1);
        sViewsWithIds.put(R.id.row_history_section_header_label, 2);
        sViewsWithIds.put(R.id.row_history_section_header_col1, 3);
        sViewsWithIds.put(R.id.row_history_section_header_col2, 4);
        sViewsWithIds.put(R.id.row_history_section_header_col3, 5);
        sViewsWithIds.put(R.id.row_history_section_header_col4, 6);
        sViewsWithIds.put(R.id.row_history_section_header_col5, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HistorySectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistorySectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads the columns from slots 3 to 7 first, then the divider from 1 and the label from 2.
        // This matches the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is cast to LinearLayout, so any other root type throws here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Run once the fields are set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock that invalidateAll and hasPendingBindings
        // also use, so the three calls stay consistent across threads.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This sets 1 and asks for a rebind that will
                // clear it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the first invalidateAll until the next executeBindings pass zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
