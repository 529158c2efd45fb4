/*
 * Binds a chapter-list layout through a two-slot array from mapBindings: the root LinearLayout
 * fills slot 0 and the RecyclerView, found by id, fills slot 1. The RecyclerView is passed to
 * ChapterListBinding. With no bound variables, the dirty flag only records that invalidateAll
 * requested a rebind, and executeBindings clears it.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;

public class ChapterListFragmentBinding extends ChapterListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here must match the index that the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.quiz_guided_chapter_recycler_view, 1);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ChapterListFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ChapterListFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (RecyclerView) objects[1]);
        // Starts nonzero so the binding is already pending before invalidateAll stores 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
