/*
 * Binds an editable question row. mapBindings gathers the root and three id-mapped views into a
 * four-slot array, and the private constructor casts those slots into the inherited fields. No
 * data expressions are bound, so executeBindings only zeroes mDirtyFlags. invalidateAll sets the
 * flag and hasPendingBindings reports it, each under this object's lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;

public class QuestionEditableTextBindingImpl extends QuestionEditableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The editable text takes slot 1, the right divider slot 2 and the bottom divider slot 3.
        // The constructor therefore reads bindings[3], [2], [1] to match the superclass order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_question_editable_text_view, 1);
        sViewsWithIds.put(R.id.row_question_divider_right, 2);
        sViewsWithIds.put(R.id.row_question_divider_bottom, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public QuestionEditableTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionEditableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both dividers are plain Views, so those two casts accept any widget. Only slot 1 has to
        // be an EditableTextView.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[2]
            , (EditableTextView) bindings[1]
            );
        // The root slot is cast to LinearLayout and throws if it is anything else.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the requested pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is what lets hasPendingBindings drop to
        // false while keeping any concurrent invalidation for the next pass.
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
