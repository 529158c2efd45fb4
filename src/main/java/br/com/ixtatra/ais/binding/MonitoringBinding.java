/*
 * Abstract data-binding holder for a monitoring screen, exposing a PersonView and three
 * MultiSelectionView fields for diagnostics, doctors and medicines. The protected constructor
 * stores each argument under the field with its name.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import br.com.ixtatra.ais.common.view.PersonView;
import br.com.ixtatra.ais.common.view.multiselection.MultiSelectionView;

public abstract class MonitoringBinding extends ViewDataBinding {

    public final MultiSelectionView diagnosticsView;
    public final MultiSelectionView doctorsView;
    public final MultiSelectionView medicinesView;
    public final PersonView personView;

    /**
     * The three selection views share one type, so passing them in the wrong order still compiles.
     */
    protected MonitoringBinding(DataBindingComponent component, View view, int localFieldCount, PersonView personView, MultiSelectionView diagnosticsView, MultiSelectionView doctorsView, MultiSelectionView medicinesView) {
        super(component, view, localFieldCount);
        this.personView = personView;
        this.diagnosticsView = diagnosticsView;
        this.doctorsView = doctorsView;
        this.medicinesView = medicinesView;
    }
}
