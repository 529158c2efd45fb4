/*
 * Holds one section header row of the follow-up care list, inflated from its own layout; setTitle
 * writes the section name shown above that section.
 */
package br.com.ixtatra.ais.ui.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class FollowUpCareHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Initialized after super() returns, so itemView is already the inflated row.
     */
    private TextView titleView = itemView.findViewById(R.id.row_follow_up_care_header_title);

    public FollowUpCareHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_follow_up_care_header, parent, false));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
