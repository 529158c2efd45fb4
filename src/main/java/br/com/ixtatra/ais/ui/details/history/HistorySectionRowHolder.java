/*
 * Binds one history row into five fixed column slots, driven by its section's column list.
 * Ordinary columns show the row's value formatted by the column type. "more" columns show an image
 * that opens a dialog with the value. Slots beyond the column count, and columns that have no
 * value in this row, are hidden.
 */
package br.com.ixtatra.ais.ui.details.history;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.HistorySectionItemBinding;
import br.com.ixtatra.ais.model.history.HistorySectionColumn;
import br.com.ixtatra.ais.model.history.HistorySectionRow;
import br.com.ixtatra.ais.model.history.HistorySectionRowValue;

import java.util.ArrayList;
import java.util.List;

class HistorySectionRowHolder extends RecyclerView.ViewHolder {

	private HistorySectionItemBinding binding;
	/**
	 * Slots follow layout order. A "more" column's slot is cast to ImageView and every other slot
	 * to TextView, so the layout's view kinds must match the column types.
	 */
	private List<View> itemViews;

	HistorySectionRowHolder(HistorySectionItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
		itemViews = new ArrayList<>();
		itemViews.add(binding.column1);
		itemViews.add(binding.column2);
		itemViews.add(binding.column3);
		itemViews.add(binding.column4);
		itemViews.add(binding.column5);
	}

	public static HistorySectionItemBinding inflate(ViewGroup parent) {
		return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.row_history_section_item, parent, false);
	}

	void bind(HistorySectionRow row, final List<HistorySectionColumn> columns, boolean isFirst) {
		List<HistorySectionRowValue> values = row.getValues();
		for (int i = 0; i < columns.size(); i++) {
			final HistorySectionColumn column = columns.get(i);
			if (column == null) {continue;}

			if (column.getType() != null && column.getType().equals("more")) {
				ImageView imageView = (ImageView) itemViews.get(i);
				// Unlike text columns, the value is read here with a null type. The image is
				// hidden when the row has no value at this index.
				final boolean showEmbedded = i < values.size();
				final HistorySectionRowValue columnValue = showEmbedded ? values.get(i) : null;
				final String value = showEmbedded ? columnValue.getValue(null) : null;
				// Each bind sets a new listener, so a recycled holder's dialog shows this row's
				// captured column name and value.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(HistorySectionRowHolder.this.itemView.getContext());
						builder.setTitle(column.getName())
								.setMessage(value)
								.setPositiveButton("Fechar", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}
				});

				imageView.setVisibility(showEmbedded ? View.VISIBLE : View.GONE);
			} else {
				TextView textView = (TextView) itemViews.get(i);
				// Example: 4 columns but a row with only 2 values leaves slots 2 and 3 GONE.
				final boolean hasColumn = i < values.size();
				final HistorySectionRowValue columnValue = hasColumn ? values.get(i) : null;
				final String value = hasColumn ? columnValue.getValue(columns.get(i).getType()) : null;
				textView.setText(value);
				textView.setVisibility(hasColumn ? View.VISIBLE : View.GONE);
			}
		}
		// Example: 3 columns hide slots 3 and 4, clearing anything a recycled holder showed there.
		for (int i = columns.size(); i < itemViews.size(); i++) {
			itemViews.get(i).setVisibility(View.GONE);
		}
		// INVISIBLE hides the first row's divider but keeps its space in the layout, where GONE
		// would remove it.
		binding.divider.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
	}
}
