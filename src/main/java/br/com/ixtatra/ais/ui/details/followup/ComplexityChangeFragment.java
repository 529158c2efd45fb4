/*
 * Runs a dialog for picking a follow-up care's complexity level from five radio buttons and
 * recording an observation. onCreateView builds the view, then loads the care asynchronously by
 * the id in the fragment arguments. When the care arrives, the insurance's complexity mapping is
 * fetched and the radio for either the saved-state level or the person's stored level is toggled.
 * Radio clicks update selectedLevel through selectLevel. OK runs saveComplexity, which maps the
 * level back to a stored id, saves the records and broadcasts the change. The chosen level and the
 * typed text survive recreation through onSaveInstanceState.
 */
package br.com.ixtatra.ais.ui.details.followup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.ComplexityUpdate;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCare_Table;
import br.com.ixtatra.ais.model.InsuranceComplexity;
import br.com.ixtatra.ais.model.InsuranceComplexity_Table;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;

public class ComplexityChangeFragment extends DialogFragment {
    /**
     * The care being edited; null until the asynchronous load delivers it, and saveComplexity
     * returns without writing while it is null.
     */
    private FollowUpCare careUpdate;
    /**
     * The pending load; non-null while a query is in flight, so loadFollowUpCare refuses to start
     * a second one.
     */
    private com.raizlabs.android.dbflow.sql.queriable.AsyncQuery<FollowUpCare> runningQuery;
    /**
     * The five radio buttons in level order: index i is level i + 1, which is how a level picks
     * its button (level 3 is index 2).
     */
    private ArrayList<RadioButton> radioButtons;
    private RadioGroup radioGroup;
    private EditText observationText;
    private Button okButton;
    private Button cancelButton;
    /**
     * Chosen level on the 1 to 5 display scale, kept as a boxed value so null can mean no level
     * yet.
     */
    private Integer selectedLevel;
    /**
     * Mapping between the person's stored complexity values and the 1 to 5 display levels, fetched
     * for the care's insurance once the care has loaded.
     */
    private InsuranceComplexity ic;
    private TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_1_summary_complexity_change, container, false);
        this.observationText = content.findViewById(R.id.complexity_level_observation_text);
        this.errorText = content.findViewById(R.id.complexity_level_error_text);
        this.radioGroup = content.findViewById(R.id.complexity_level_radio_group);

        // The add order below fixes the index-to-level rule that the load callback relies on when
        // it toggles a button.
        this.radioButtons = new ArrayList<RadioButton>();
        radioButtons.add(content.findViewById(R.id.radio_one));
        radioButtons.add(content.findViewById(R.id.radio_two));
        radioButtons.add(content.findViewById(R.id.radio_tree));
        radioButtons.add(content.findViewById(R.id.radio_four));
        radioButtons.add(content.findViewById(R.id.radio_five));

        // Only the observation text is restored here; the level is restored inside the load
        // callback, together with the toggling of its radio.
        if (savedInstanceState != null && savedInstanceState.getString("complexityObservations") != null){
            this.observationText.setText(savedInstanceState.getString("complexityObservations"));
        }

        loadFollowUpCare(new QueryTransaction.QueryResultSingleCallback<FollowUpCare>() {
            @Override
            public void onSingleQueryResult(QueryTransaction transaction, FollowUpCare modelObject) {
                // loadFollowUpCare still calls this with null when the record is missing, after
                // closing the activity, so nothing is bound then.
                if (modelObject == null) {
                    return;
                }

                careUpdate = modelObject;

                careUpdate.loadChildren();

                // A synchronous single-row query run inside the callback; ic is read again by
                // saveComplexity.
                ic = SQLite.select().from(InsuranceComplexity.class).where(InsuranceComplexity_Table.insuranceID.eq(careUpdate.getInsuranceID())).querySingle();

                // A saved level string such as "3" decodes to 3 and toggles radioButtons.get(2),
                // overriding the stored level.
                if( savedInstanceState != null && savedInstanceState.getString("complexityLevel") != null) {
                    selectedLevel = Integer.decode(savedInstanceState.getString("complexityLevel"));
                    radioButtons.get(selectedLevel - 1).toggle();
                } else {
                    // Without saved state, the person's stored complexity is translated to a
                    // display level. For example, a translation of 2 sets selectedLevel to 2 and
                    // toggles index 1.
                    selectedLevel = ic.getComplexityLevelTranslation(careUpdate.person.getComplexityLevel().longValue());
                    radioButtons.get(ic.getComplexityLevelTranslation(careUpdate.person.getComplexityLevel().longValue())-1).toggle();
                }

            }
        });

        // Each click only records the level through selectLevel; nothing is written until OK is
        // pressed.
        for ( int i = 0; i < radioButtons.size(); i++ ) {
            radioButtons.get(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View radio) {
                    selectLevel(radio);
                }
            });
        }

        okButton = content.findViewById(R.id.complexity_level_button_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveComplexity();
            }
        });

        // Cancel closes the dialog without saving anything.
        cancelButton = content.findViewById(R.id.complexity_level_button_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads "FollowUpCare_id" from the arguments, with -1 as the default, so the arguments must be
     * set before the view is created. It starts one asynchronous single-row query, and its
     * callback forwards the result to listener before clearing runningQuery.
     */
    protected void loadFollowUpCare(final QueryTransaction.QueryResultSingleCallback<FollowUpCare> listener) {
        final long id = this.getArguments().getLong("FollowUpCare_id", -1);
        if (id < 0) {
            throw new AssertionError("FollowUpCare_id is negative or not present: " + id);
        }

        // A call made while a query runs is logged and ignored, so the listener given to that call
        // is never invoked.
        if (runningQuery != null) {
            Log.e("NK-", "DBQuery already running for instance " + this);
            return;
        }

        runningQuery = SQLite.select().from(FollowUpCare.class)
                .where(FollowUpCare_Table._id.eq(id)).async()
                .querySingleResultCallback(new QueryTransaction.QueryResultSingleCallback<FollowUpCare>() {
            @Override
            public void onSingleQueryResult(QueryTransaction transaction, FollowUpCare modelObject) {
                // When the fragment has detached before the result arrives, the listener is
                // skipped.
                if (getActivity() == null) {
                    return; // fragment is no longer attached to an activity
                }

                // A missing record closes the host activity and prints a stack trace, and
                // execution still falls through to pass null to the listener.
                if (modelObject == null) {
                    getActivity().finish();
                    new IllegalStateException("Can't find FollowUpCare with id " + String.valueOf(id)).printStackTrace();
                }

                listener.onSingleQueryResult(transaction, modelObject);
                runningQuery = null;
            }
        });

        runningQuery.execute();
    }

    void saveComplexity() {
        // Until the load has delivered the care there is nothing to save.
        if (this.careUpdate == null) {
            return;
        }
        // An observation is required: empty text makes errorText visible and leaves the dialog
        // open with nothing saved.
        if(!TextUtils.isEmpty(this.observationText.getText())) {
            // Reuses the person's pending update when there is one, otherwise creates it, so
            // repeated saves overwrite the same object.
            if (this.careUpdate.person.newComplexityLevel == null) {
                this.careUpdate.person.newComplexityLevel = new ComplexityUpdate();
            }
            // Converts the display level back to a stored id through the insurance mapping. For
            // example, selectedLevel 4 stores ic.getComplexityLevelID(4) as an int.
            this.careUpdate.person.newComplexityLevel.setNewComplexityLevel(this.ic.getComplexityLevelID(selectedLevel).intValue());
            this.careUpdate.person.newComplexityLevel.setComplexityObservation(this.observationText.getText().toString());

            // The update, the person and the care are each saved separately.
            this.careUpdate.person.newComplexityLevel.save();
            this.careUpdate.person.save();
            this.careUpdate.save();

            // sendBroadcastSync runs the receivers before dismiss(). FollowUpCareFragment listens
            // for the diagnostics broadcast and rebinds its summary.
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(new Intent(FollowUpCare.FOLLOW_UP_CARE_CHANGED_BROADCAST));
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(new Intent(Diagnostic.DIAGNOSTICS_CHANGED_BROADCAST));

            dismiss();
        } else {
            this.errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a radio's view id to levels 1 to 5; any other id leaves selectedLevel as it was.
     */
    void selectLevel(View radio) {
        switch(radio.getId()) {
            case R.id.radio_one:
                this.selectedLevel = 1;
                break;
            case R.id.radio_two:
                this.selectedLevel = 2;
                break;
            case R.id.radio_tree:
                this.selectedLevel = 3;
                break;
            case R.id.radio_four:
                this.selectedLevel = 4;
                break;
            case R.id.radio_five:
                this.selectedLevel = 5;
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // selectedLevel stays null until the load finishes. State saved before then keeps no
        // level, so the restored dialog starts at the stored one.
        bundle.putString("complexityLevel", this.selectedLevel == null ? null : this.selectedLevel.toString());
        // The observation is saved even when empty and is put back into the field on recreation.
        bundle.putString("complexityObservations", this.observationText.getText().toString());
    }

}
