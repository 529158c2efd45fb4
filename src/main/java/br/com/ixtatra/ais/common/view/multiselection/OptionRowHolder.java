/*
 * Holds the data binding for one suggestion row so that OptionsAdapter can reuse row views through
 * their tag.
 */
package br.com.ixtatra.ais.common.view.multiselection;

import android.support.v7.widget.RecyclerView;

import br.com.ixtatra.ais.binding.MultiSelectionRowBinding;

class OptionRowHolder extends RecyclerView.ViewHolder {

    public MultiSelectionRowBinding binding;

    OptionRowHolder(final MultiSelectionRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
