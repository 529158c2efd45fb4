/*
 * Binds the resumed-quiz layout. The root FrameLayout fills slot 0 of a three-slot array, and the
 * RecyclerView and Button fill slots 1 and 2 by id. The two views are passed to
 * ResumedQuizBinding. A dirty-flag word, set by invalidateAll and cleared by executeBindings under
 * the object's lock, is all the binding state.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import br.com.ixtatra.ais.R;

public class ResumedQuizFragmentBinding extends ResumedQuizBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resumed_quiz_recycler_view, 1);
        sViewsWithIds.put(R.id.quiz_resumed_button, 2);
    }
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public ResumedQuizFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ResumedQuizFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // The Button comes first in the superclass signature, so slot 2 is passed before slot 1.
        super(component, view, 0, (Button) objects[2], (RecyclerView) objects[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) objects[0];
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
        // Locks so that a flag written by invalidateAll on another thread is visible here. Any
        // nonzero value counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
