/*
 * Shows the care's signature in the last row of the quiz list. It displays either the image
 * decoded from a file path or a placeholder label when the path is null, and only one of the two
 * views is visible after setSignature.
 */
package br.com.ixtatra.ais.ui.details.quiz2;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class SignatureViewHolder extends RecyclerView.ViewHolder {

    ImageView signatureView;
    TextView noSignaturesLabel;

    public SignatureViewHolder(ViewGroup parent) {
        super(inflate(parent));
        signatureView = itemView.findViewById(R.id.signature_view);
        noSignaturesLabel = itemView.findViewById(R.id.no_signatures_label);
    }

    static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.row_signature, parent, false);
    }

    /**
     * Sets both views on every call, so a recycled holder never keeps the state of its previous
     * row.
     */
    public void setSignature(String signatureImagePath) {
        if (signatureImagePath != null) {
            signatureView.setImageBitmap(BitmapFactory.decodeFile(signatureImagePath));
            signatureView.setVisibility(View.VISIBLE);
            noSignaturesLabel.setVisibility(View.GONE);
        } else {
            signatureView.setVisibility(View.GONE);
            noSignaturesLabel.setVisibility(View.VISIBLE);
        }
    }
}
