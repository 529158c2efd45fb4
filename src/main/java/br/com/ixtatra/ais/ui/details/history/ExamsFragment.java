/*
 * Shows a follow-up care's person header above a list of its history sections, or an empty view
 * when there are no sections. refresh() rebinds only the header and leaves the list as
 * onCreateView built it.
 */
package br.com.ixtatra.ais.ui.details.history;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.Form4Binding;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.history.HistorySection;
import br.com.ixtatra.ais.ui.details.FollowUpCareFragment;

import java.util.List;

public class ExamsFragment extends FollowUpCareFragment {
	Form4Binding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_4_history, container, false);

		final FollowUpCare careObject = getFollowUpCare();
		// With no follow-up care, no view is returned, although the binding has already been
		// inflated.
		if (careObject == null) {return null;}

		binding.personView.bindFollowUpCare(careObject.person, careObject, false);

		List<HistorySection> sections = careObject.getHistorySections();
		// A null section list and an empty one both show the empty view. The adapter is created
		// only when at least one section exists, so HistoryAdapter never receives null.
		boolean showList = sections != null && !sections.isEmpty();
		binding.emptyView.setVisibility(showList ? View.GONE : View.VISIBLE);
		binding.recyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
		if (showList) {
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			binding.recyclerView.setAdapter(new HistoryAdapter(sections));
		}

		return binding.getRoot();
	}

	/**
	 * Rebinds the person header from the current care. Section changes appear only after the view
	 * is created again.
	 */
	public void refresh() {
		final FollowUpCare careObject = getFollowUpCare();
		if (careObject == null) return;

	    binding.personView.bindFollowUpCare(careObject.person, careObject, false);
	}
}
