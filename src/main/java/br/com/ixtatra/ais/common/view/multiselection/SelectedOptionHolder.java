/*
 * Wraps the data binding of one selected-option row and exposes its text and delete button to
 * SelectedOptionsAdapter.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.support.v7.widget.RecyclerView;

import br.com.ixtatra.ais.binding.MultiSelectionRowDeleteBinding;

class SelectedOptionHolder extends RecyclerView.ViewHolder {

    public MultiSelectionRowDeleteBinding binding;

    SelectedOptionHolder(final MultiSelectionRowDeleteBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
