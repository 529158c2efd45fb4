/*
 * Abstract data-binding holder for a personal-data form. It exposes ten EditableTextView fields,
 * including registration number, CPF, weight, height and an observation, plus a Button for editing
 * the complexity level. A subclass finds these views in the inflated layout and passes them to the
 * protected constructor, which stores each argument under the field of the same name without
 * checks.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import br.com.ixtatra.ais.common.view.EditableTextView;

public abstract class PersonFormBinding extends ViewDataBinding {

    public final EditableTextView birthDateView;
    public final EditableTextView complexityLevelView;
    public final Button complexityLevelEditButton;
    public final EditableTextView cpfView;
    public final EditableTextView dependentCodeView;
    public final EditableTextView heightView;
    public final EditableTextView maritalStatusView;
    public final EditableTextView observationView;
    public final EditableTextView registrationNumberView;
    public final EditableTextView sexView;
    public final EditableTextView weightView;

    /**
     * The observation view comes first, and the rest follow in alphabetical order of parameter
     * name. Ten parameters share one type, so a misordered call still compiles.
     */
    protected PersonFormBinding(DataBindingComponent component, View view, int localFieldCount, EditableTextView observationView, EditableTextView birthDateView, EditableTextView complexityLevelView, Button complexityLevelEditButton, EditableTextView cpfView, EditableTextView dependentCodeView, EditableTextView heightView, EditableTextView maritalStatusView, EditableTextView registrationNumberView, EditableTextView sexView, EditableTextView weightView) {
        super(component, view, localFieldCount);
        this.observationView = observationView;
        this.birthDateView = birthDateView;
        this.complexityLevelView = complexityLevelView;
        this.complexityLevelEditButton = complexityLevelEditButton;
        this.cpfView = cpfView;
        this.dependentCodeView = dependentCodeView;
        this.heightView = heightView;
        this.maritalStatusView = maritalStatusView;
        this.registrationNumberView = registrationNumberView;
        this.sexView = sexView;
        this.weightView = weightView;
    }
}
