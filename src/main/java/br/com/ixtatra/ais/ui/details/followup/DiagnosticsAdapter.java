/*
 * Feeds a RecyclerView with one text row per Diagnostic, showing its full description. It keeps a
 * reference to the list it is given, so the row count and contents follow that list at bind time.
 */
package br.com.ixtatra.ais.ui.details.followup;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.model.monitoring.Diagnostic;

import java.util.List;

/**
 * Adapter to show Diagnostics in a RecyclerView
 */
class DiagnosticsAdapter extends RecyclerView.Adapter<DiagnosticsAdapter.DiagnosticViewHolder> {
    /**
     * Row source; getItemCount and onBindViewHolder both read it by position.
     */
    private List<Diagnostic> diagnostics;

    DiagnosticsAdapter(List<Diagnostic> diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public int getItemCount() {
        return diagnostics.size();
    }

    @Override
    public void onBindViewHolder(DiagnosticViewHolder holder, int position) {
        // Each row shows only the full description of the diagnostic at that position.
        final TextView descriptionText = holder.descriptionText;
        descriptionText.setText(diagnostics.get(position).getFullDescription());
    }

    @Override
    public DiagnosticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiagnosticViewHolder(parent);
    }

    /**
     * Holds the inflated row_diagnostic view and its text view, looked up once per holder instead
     * of on every bind.
     */
    class DiagnosticViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText;

        DiagnosticViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false, as RecyclerView attaches row views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_diagnostic, parent, false));
            descriptionText = itemView.findViewById(R.id.row_diagnostic_text);
        }
    }
}
