/*
 * Binds a history section item row. mapBindings puts the root and six id-mapped views into a
 * seven-slot array, and the private constructor casts those slots into the inherited fields. No
 * data expressions are bound, so executeBindings only clears mDirtyFlags. invalidateAll sets the
 * flag and hasPendingBindings reads it, all under this object's lock.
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

public class HistorySectionItemBindingImpl extends HistorySectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider takes slot 1 and columns 1 to 5 take slots 2 to 6. For example, column5's id
        // maps to 6, which is read as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_history_section_item_divider, 1);
        sViewsWithIds.put(R.id.row_history_section_col1, 2);
        sViewsWithIds.put(R.id.row_history_section_col2, 3);
        sViewsWithIds.put(R.id.row_history_section_col3, 4);
        sViewsWithIds.put(R.id.row_history_section_col4, 5);
        sViewsWithIds.put(R.id.row_history_section_col5, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HistorySectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistorySectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Columns come from slots 2 to 6 and the divider last from slot 1, which follows the
        // superclass parameter order. The column5 slot must hold an ImageView, or its cast throws.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (View) bindings[1]
            );
        // The root slot must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the rebind it schedules works on a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings turn false, while a concurrent
        // invalidateAll still re-arms them for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // A nonzero flag marks the binding pending until the scheduled executeBindings pass resets
        // it.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
