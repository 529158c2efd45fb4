/*
 * Binds a single-choice question row. mapBindings puts the root and three id-mapped views into a
 * four-slot array, and the private constructor casts the slots into the inherited fields. No data
 * expressions are bound, so a rebind pass only clears mDirtyFlags. invalidateAll sets that flag,
 * hasPendingBindings tests it, and both hold the object's lock.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class GuidedQuestionSingleChoiceBindingImpl extends GuidedQuestionSingleChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label takes slot 1, the picker image slot 2 and the RadioGroup slot 3. The private
        // constructor therefore reads bindings[2], [1], [3] to match the superclass parameters.
        sViewsWithIds.put(R.id.row_guided_question_single_choice_label, 1);
        sViewsWithIds.put(R.id.history_picker_image, 2);
        sViewsWithIds.put(R.id.row_guided_question_single_choice_radio_group, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public GuidedQuestionSingleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root and one for each of the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuidedQuestionSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[3]
            );
        // Slot 0 is cast to LinearLayout, so a root of another type makes construction throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock that invalidateAll also takes. An invalidation
        // racing with this pass is therefore either absorbed here or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings return true until the next executeBindings
                // pass clears it.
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
