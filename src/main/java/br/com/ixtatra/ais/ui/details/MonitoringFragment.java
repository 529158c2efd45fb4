/*
 * Shows the monitoring page of a follow-up care: a person header plus three multi-selection lists
 * for the person's medicines, doctor specialties and diagnostics. Each list's filter searches a
 * catalog table of options with a LIKE query. One shared listener turns a chosen catalog option
 * into a saved entity tied to the person, or marks an entity passed back to it as deleted.
 * Diagnostic changes are also announced through a local broadcast. refresh re-binds only the
 * header from a fresh database read.
 */
package br.com.ixtatra.ais.ui.details;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.MonitoringBinding;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionOption;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionView;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;
import br.com.ixtatra.ais.model.monitoring.Doctor;
import br.com.ixtatra.ais.model.monitoring.Medicine;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption_Table;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MonitoringFragment extends FollowUpCareFragment {

    private MonitoringBinding binding;

    /**
     * Called by the hosting activity when this tab is selected; it reloads the care row so the
     * header reflects the current database state, and it does nothing if the row is gone.
     */
    void refresh() {
        FollowUpCare followUpCare = getFollowUpCare();
        if (followUpCare == null) {
            return;
        }

        binding.personView.bindFollowUpCare(followUpCare.person, followUpCare, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before the null check, so refresh has a binding to use once
        // onCreateView has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_3_monitoring, container, false);

        FollowUpCare followUpCare = getFollowUpCare();
        if (followUpCare == null) {
            // getFollowUpCare has already finished the activity, so no view is created.
            return null;
        }

        binding.personView.bindFollowUpCare(followUpCare.person, followUpCare, false);

        /**
         * Saving for closure purpose
         */
        final long personId = followUpCare.person.id;

        MultiSelectionView.ActionListener actionListener = new MultiSelectionView.ActionListener() {
            @SuppressWarnings("ChainOfInstanceofChecks")
            @Override
            public MultiSelectionOption resolveOption(MultiSelectionOption multiSelectionOption) {
                if (multiSelectionOption instanceof MedicineOption) {
                    Medicine m = new Medicine((MedicineOption) multiSelectionOption, personId);
                    m.save();
                    return m;
                } else if (multiSelectionOption instanceof DoctorSpecialtyOption) {
                    Doctor d = new Doctor((DoctorSpecialtyOption) multiSelectionOption, personId);
                    d.save();
                    return d;
                } else if (multiSelectionOption instanceof DiagnosticOption) {
                    Diagnostic d = new Diagnostic((DiagnosticOption) multiSelectionOption, personId);
                    d.save();
                    // Announces the added diagnostic to receivers registered for
                    // DIAGNOSTICS_CHANGED_BROADCAST.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Diagnostic.DIAGNOSTICS_CHANGED_BROADCAST));
                    return d;
                }

                throw new IllegalStateException("Option type not expected");
            }

            @Override
            public void onOptionSelected(MultiSelectionOption multiSelectionOption) {
                // Entities handed back by the list are marked through markAsDeleted; only
                // diagnostics also broadcast the change.
                if (multiSelectionOption instanceof Medicine) {
                    ((Medicine) multiSelectionOption).markAsDeleted();
                } else if (multiSelectionOption instanceof Doctor) {
                    ((Doctor) multiSelectionOption).markAsDeleted();
                } else if (multiSelectionOption instanceof Diagnostic) {
                    ((Diagnostic) multiSelectionOption).markAsDeleted();
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Diagnostic.DIAGNOSTICS_CHANGED_BROADCAST));
                } else {
                    throw new IllegalStateException("Option type not expected");
                }
            }
        };

        binding.medicinesView.setOptionsFilter(new MultiSelectionView.OptionsFilter() {
            @Override
            protected ArrayList<MultiSelectionOption> filter(CharSequence filter, final List<MultiSelectionOption> selectedOptions) {
                // Medicine ids are Long values and are used to leave already selected medicines
                // out of the results.
                ArrayList<Long> selectedIds = new ArrayList<>();
                for (MultiSelectionOption o : selectedOptions) {
                    selectedIds.add((Long)o.getMultiSelectionOptionID());
                }

                // Spaces become wildcards and the text is wrapped in %, so "amox 500" becomes
                // "%amox%500%" and matches names containing both words in that order; a null or
                // empty filter yields an empty pattern.
                String optionsFilter = filter == null ? "" : filter.toString().replace(" ", "%");
                String query = optionsFilter.isEmpty() ? "" : String.format(Locale.US, "%%%s%%", optionsFilter);

                List<MedicineOption> options = SQLite.select()
                        .from(MedicineOption.class)
                        .where(MedicineOption_Table.remoteID.notIn(selectedIds))
                        .and(MedicineOption_Table.name.like(query))
                        .limit(100)
                        .queryList();
                return new ArrayList<MultiSelectionOption>(options);
            }
        });

        // Each list is preloaded with the person's current entries that are not marked as deleted.
        binding.medicinesView.setSelectedOptions(followUpCare.person.getMedicinesNotDeleted());
        binding.medicinesView.setListener(actionListener);

        binding.doctorsView.setOptionsFilter(new MultiSelectionView.OptionsFilter() {
            @Override
            protected ArrayList<MultiSelectionOption> filter(CharSequence filter, final List<MultiSelectionOption> selectedOptions) {
                // This query does not exclude already selected specialties.
                String optionsFilter = filter.toString().replace(" ", "%");
                String query = String.format(Locale.US, "%%%s%%", optionsFilter);

                List<DoctorSpecialtyOption> options = SQLite.select()
                        .from(DoctorSpecialtyOption.class)
                        .where(DoctorSpecialtyOption_Table.specialtyName.like(query))
                        .limit(100)
                        .queryList();
                return new ArrayList<MultiSelectionOption>(options);
            }
        });

        binding.doctorsView.setSelectedOptions(followUpCare.person.getDoctorsNotDeleted());
        binding.doctorsView.showAddButton();
        binding.doctorsView.setListener(actionListener);

        binding.diagnosticsView.setOptionsFilter(new MultiSelectionView.OptionsFilter() {
            @Override
            protected ArrayList<MultiSelectionOption> filter(CharSequence filter, final List<MultiSelectionOption> selectedOptions) {
                ArrayList<String> selectedIds = new ArrayList<>();
                for (MultiSelectionOption o : selectedOptions) {
                    // Diagnostic ids are String codes, matching DiagnosticOption_Table.code in the
                    // exclusion below.
                    selectedIds.add((String) o.getMultiSelectionOptionID());
                }

                String optionsFilter = filter.toString().replace(" ", "%");
                String query = String.format(Locale.US, "%%%s%%", optionsFilter);

                List<DiagnosticOption> options = SQLite.select()
                        .from(DiagnosticOption.class)
                        .where(DiagnosticOption_Table.code.notIn(selectedIds))
                        .and(OperatorGroup.clause()
                                .or(DiagnosticOption_Table.description.like(query))
                                .or(DiagnosticOption_Table.code.like(query))
                        )
                        .limit(100)
                        .queryList();

                return new ArrayList<MultiSelectionOption>(options);
            }
        });

        binding.diagnosticsView.setSelectedOptions(followUpCare.person.getDiagnosticsNotDeleted());
        // All three lists share one listener, which dispatches on the option's concrete type.
        binding.diagnosticsView.setListener(actionListener);

        return binding.getRoot();
    }
}
