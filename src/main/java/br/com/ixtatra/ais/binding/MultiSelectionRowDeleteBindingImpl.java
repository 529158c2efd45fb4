/*
 * Binds a multi-selection row that carries a delete button. mapBindings gathers the root and two
 * id-mapped views into a three-slot array, and the private constructor casts those slots into the
 * inherited fields. No data expressions are bound, so executeBindings only clears mDirtyFlags.
 * invalidateAll sets the flag and hasPendingBindings tests it, under the same lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class MultiSelectionRowDeleteBindingImpl extends MultiSelectionRowDeleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1 and the delete button slot 2. The delete button comes first
        // among the constructor's parameters, so it is read from bindings[2] ahead of bindings[1].
        sViewsWithIds.put(R.id.view_multi_selection_row_text_view, 1);
        sViewsWithIds.put(R.id.view_multi_selection_row_delete_button, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public MultiSelectionRowDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MultiSelectionRowDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold an ImageButton and slot 1 a TextView, or the casts throw.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        // The root slot is cast to LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so the scheduled pass sees a fully assigned binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps this pass consistent with invalidateAll and
        // hasPendingBindings on other threads.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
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
