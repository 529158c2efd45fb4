/*
 * Binds a multi-selection input. mapBindings gathers the root and three id-mapped views into a
 * four-slot array, and the private constructor casts them into the inherited fields. Slot 0 goes
 * straight into the public rootLayout field. Nothing data-driven is bound, so executeBindings only
 * zeroes mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under one lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;

public class MultiSelectionBindingImpl extends MultiSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The auto-complete text takes slot 1, the add button slot 2 and the RecyclerView slot 3.
        // The root is at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_selection_auto_complete, 1);
        sViewsWithIds.put(R.id.multi_selection_add_button, 2);
        sViewsWithIds.put(R.id.multi_selection_recycler_view, 3);
    }
    private long mDirtyFlags = -1L;

    public MultiSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MultiSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as the superclass's rootLayout argument, so this class
        // keeps no root field of its own.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (AutoCompleteTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            );
        // Uses the inherited field, which the superclass constructor has already assigned. It
        // clears the marker tag the root carried during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the requested pass sees every field set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock shared with invalidateAll, so an invalidation
        // arriving during this pass is not dropped.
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
