/*
 * Binds a multiple-choice question row. mapBindings collects the root and three id-mapped views
 * into a four-slot array, and the private constructor casts those slots into the inherited fields.
 * No data expressions are bound here, so executeBindings just zeroes mDirtyFlags. invalidateAll
 * sets that flag and hasPendingBindings reads it, both under the same lock.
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

public class GuidedQuestionMultipleChoiceBindingImpl extends GuidedQuestionMultipleChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order here is label 1, picker image 2, answers container 3. This differs from
        // the superclass parameter order, which is why the private constructor reads bindings[2],
        // [3] and [1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_guided_question_multiple_choice_label, 1);
        sViewsWithIds.put(R.id.history_picker_image, 2);
        sViewsWithIds.put(R.id.row_guided_question_multiple_choice_answers_container, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public GuidedQuestionMultipleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuidedQuestionMultipleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Slot 0 must hold a LinearLayout, or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is what makes hasPendingBindings report false until the
        // next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending. requestRebind then schedules the
                // executeBindings pass that clears it.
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
