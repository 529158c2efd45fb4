/*
 * Opens a dialog for adding a custom entry when the add button is tapped: the user types a name
 * and an optional call user and picks a specialty from the view's options adapter. On confirm, the
 * picked option is cast to DoctorSpecialtyOption, filled with the typed values, passed through the
 * view's ActionListener.resolveOption and appended to the selected adapter. The dialog's callbacks
 * share the pick through selectedOption. A validation failure shows an error alert whose OK builds
 * the dialog again from scratch, so typed values are lost.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption;

class AddOptionListener implements View.OnClickListener {

    final MultiSelectionView multiSelectionView;
    MultiSelectionOption selectedOption;

    AddOptionListener(final MultiSelectionView multiSelectionView) {
        this.multiSelectionView = multiSelectionView;
    }


    final void showAddDialog() {
        // Reset so that a rebuilt dialog, such as one reopened after an error, never inherits an
        // earlier pick.
        selectedOption = null;
        final View v = LayoutInflater.from(multiSelectionView.getContext()).inflate(R.layout.monitoring_doctor_add, multiSelectionView.binding.rootLayout, false);
        final AlertDialog dialog = new AlertDialog.Builder(multiSelectionView.getContext()).create();
        dialog.setTitle("Adicionar novo");
        dialog.setCancelable(false);

        final EditText nameField = v.findViewById(R.id.monitoring_doctor_name_field);
        final EditText callField = v.findViewById(R.id.monitoring_doctor_call_field);
        final AutoCompleteTextView specialtyField = v.findViewById(R.id.multi_selection_specialty_auto_complete_dialog);
        final ImageButton clearButton = v.findViewById(R.id.multi_selection_specialty_auto_complete_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                selectedOption = null;
                specialtyField.setEnabled(true);
                specialtyField.setText(null);
                clearButton.setVisibility(View.GONE);
            }
        });

        // Uses the view's options adapter, so suggestions come from the same filter as the main
        // auto-complete field.
        specialtyField.setAdapter(multiSelectionView.optionsAdapter);
        specialtyField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
                selectedOption = multiSelectionView.optionsAdapter.getOption(position);
                // Disabling the field keeps its text matching selectedOption, and only the clear
                // button enables it again.
                specialtyField.setEnabled(false);
                clearButton.setVisibility(View.VISIBLE);
            }
        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Adicionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (multiSelectionView.listener == null) {
                    throw new AssertionError("ActionListener must be set");
                }

                // Expects the adapter's options to be DoctorSpecialtyOption instances, and any
                // other type throws ClassCastException here. AlertDialog dismisses itself after
                // this handler returns, so each early return relies on showError to reopen the
                // dialog.
                DoctorSpecialtyOption option = (DoctorSpecialtyOption) selectedOption;

                if (option == null) {
                    showError("É obrigatório escolher uma especialidade");
                    return;
                }

                // The name is written onto the object the adapter returned before the empty check,
                // so even a rejected empty name replaces its earlier doctorName.
                option.doctorName = nameField.getText().toString();
                if (option.doctorName.isEmpty()) {
                    showError("É obrigatório inserir um nome");
                    return;
                }

                // An empty call field leaves any earlier doctorSkypeUser value on the option
                // untouched.
                if (!callField.getText().toString().isEmpty()) {
                    option.doctorSkypeUser = callField.getText().toString();
                }

                MultiSelectionOption resolvedOption = multiSelectionView.listener.resolveOption(option);
                multiSelectionView.selectedAdapter.addOption(resolvedOption);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int which) {
                // Dismisses the enclosing AlertDialog, not the dialogInterface parameter.
                dialog.dismiss();
            }
        });
        dialog.setView(v);
        dialog.show();
    }

    final void showError(final String error) {
        final AlertDialog alert = new AlertDialog.Builder(multiSelectionView.getContext()).create();
        alert.setTitle("Erro");
        alert.setMessage(error);
        alert.setCancelable(false);

        // reopens the add dialog once the error is acknowledged
        alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                showAddDialog();
            }
        });
        alert.show();
    }

    @Override
    public void onClick(final View v) {
        showAddDialog();
    }

}
