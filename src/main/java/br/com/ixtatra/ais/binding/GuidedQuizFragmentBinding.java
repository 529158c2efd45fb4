/*
 * Binds a paged quiz layout whose root is a FrameLayout. mapBindings fills a five-slot array with
 * that root in slot 0 and the container, previous button, page number and next button in slots 1
 * to 4. The constructor passes those views to GuidedQuizBinding and then marks itself dirty.
 * executeBindings clears that mark, because no variables are bound.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class GuidedQuizFragmentBinding extends GuidedQuizBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guided_quiz_container, 1);
        sViewsWithIds.put(R.id.quiz_guided_button_previous, 2);
        sViewsWithIds.put(R.id.guided_page_number, 3);
        sViewsWithIds.put(R.id.quiz_guided_button_next, 4);
    }
    /**
     * Typed to match the view in slot 0. A cast to a different layout class would throw
     * ClassCastException during construction.
     */
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public GuidedQuizFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private GuidedQuizFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // Superclass order: the page number comes from slot 3, the container from 1, next from 4
        // and previous from 2.
        super(component, view, 0, (TextView) objects[3], (FrameLayout) objects[1], (Button) objects[4], (Button) objects[2]);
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
