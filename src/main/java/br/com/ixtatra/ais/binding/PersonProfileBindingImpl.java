/*
 * Binds a person profile header. mapBindings collects the root and seven id-mapped views into an
 * eight-slot array, and the private constructor casts each slot into its inherited field. No data
 * expressions are bound, so executeBindings only resets mDirtyFlags. invalidateAll sets the flag
 * and hasPendingBindings reads it, all under this object's lock.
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
import br.com.ixtatra.ais.common.view.LevelCircleView;

public class PersonProfileBindingImpl extends PersonProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from the profile image at 1 to the call-doctor image at 7. The constructor
        // reads them in the reverse-leaning order the superclass expects, starting with
        // callDoctorImage from bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.person_profile_image_view, 1);
        sViewsWithIds.put(R.id.person_name, 2);
        sViewsWithIds.put(R.id.person_age_and_level, 3);
        sViewsWithIds.put(R.id.person_complexity_level, 4);
        sViewsWithIds.put(R.id.person_birth_date, 5);
        sViewsWithIds.put(R.id.person_insurance_image_view, 6);
        sViewsWithIds.put(R.id.call_doctor_image_view, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PersonProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field declares. For example, slot 4 must be a
        // LevelCircleView and slot 6 an ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LevelCircleView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The root slot must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock shared with invalidateAll ensures a concurrent invalidation is
        // either handled now or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks the binding pending until the scheduled executeBindings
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
