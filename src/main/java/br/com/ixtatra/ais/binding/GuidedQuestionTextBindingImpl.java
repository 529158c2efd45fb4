/*
 * Binds a text question row. mapBindings gathers the root and two id-mapped views into a
 * three-slot array, and the private constructor casts the slots into the inherited fields. Nothing
 * data-driven is bound, so executeBindings only zeroes mDirtyFlags. invalidateAll sets the flag
 * and hasPendingBindings checks it, both under this object's lock.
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

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;

public class GuidedQuestionTextBindingImpl extends GuidedQuestionTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The EditableTextView takes slot 1 and the picker image slot 2. The private constructor
        // reads them as bindings[2] then [1] to match the superclass parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_guided_question_text, 1);
        sViewsWithIds.put(R.id.history_picker_image, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public GuidedQuestionTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuidedQuestionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (EditableTextView) bindings[1]
            );
        // The root slot must be a LinearLayout, or this cast fails.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after field assignment, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock keeps this pass and a concurrent invalidateAll from
        // losing each other's update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means pending. The rebind that requestRebind schedules sets it
                // back to 0.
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
