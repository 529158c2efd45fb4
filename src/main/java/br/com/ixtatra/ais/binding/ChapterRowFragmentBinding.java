/*
 * Binds a chapter row layout. mapBindings fills a four-slot array with the root LinearLayout in
 * slot 0 and the divider, label and edit button in slots 1 to 3, and the constructor passes those
 * views to ChapterRowBinding. Since there are no variables to bind, invalidateAll, executeBindings
 * and hasPendingBindings only set, clear and test one dirty-flag word under the object's lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class ChapterRowFragmentBinding extends ChapterRowBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_chapter_header_divider, 1);
        sViewsWithIds.put(R.id.row_chapter_header_label, 2);
        sViewsWithIds.put(R.id.row_chapter_edit_button, 3);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ChapterRowFragmentBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ChapterRowFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        // Argument order follows the superclass signature: the button comes from slot 3, the
        // divider from slot 1 and the label from slot 2.
        super(component, view, 0, (Button) objects[3], (ImageView) objects[1], (TextView) objects[2]);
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
            // Any nonzero value counts as pending. requestRebind is called only after the lock is
            // released.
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
