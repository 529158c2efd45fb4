/*
 * Binds the personal-data summary layout. Eleven ids map to slots 1 to 11 of a twelve-slot array
 * from mapBindings, with the root LinearLayout in slot 0. The constructor hands ten
 * EditableTextViews and one Button to PersonFormBinding. There are no bound variables, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test a dirty-flag word
 * under the object's lock.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.view.EditableTextView;

public class PersonSummaryBinding extends PersonFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The constructor below reads slots back by these numbers. Adding or moving an id means
        // updating the map, the casts and the array length of 12 together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_person_form_registration_number, 1);
        sViewsWithIds.put(R.id.summary_person_form_dependent_code, 2);
        sViewsWithIds.put(R.id.summary_person_form_birth_date, 3);
        sViewsWithIds.put(R.id.summary_person_form_cpf, 4);
        sViewsWithIds.put(R.id.summary_person_form_sex, 5);
        sViewsWithIds.put(R.id.summary_person_form_marital_status, 6);
        sViewsWithIds.put(R.id.summary_person_form_weight, 7);
        sViewsWithIds.put(R.id.summary_person_form_height, 8);
        sViewsWithIds.put(R.id.summary_person_form_complexity_level, 9);
        sViewsWithIds.put(R.id.summary_person_form_complexity_level_edit_button, 10);
        sViewsWithIds.put(R.id.summary_person_complexity_level_observation, 11);
    }
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public PersonSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private PersonSummaryBinding(DataBindingComponent component, View view, Object[] objects) {
        // The mapping is: observation slot 11, birth date 3, complexity level 9, its edit button
        // 10 (the only Button), CPF 4, dependent code 2, height 8, marital status 6, registration
        // number 1, sex 5 and weight 7.
        super(component, view, 0, (EditableTextView) objects[11], (EditableTextView) objects[3], (EditableTextView) objects[9], (Button) objects[10], (EditableTextView) objects[4], (EditableTextView) objects[2], (EditableTextView) objects[8], (EditableTextView) objects[6], (EditableTextView) objects[1], (EditableTextView) objects[5], (EditableTextView) objects[7]);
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
