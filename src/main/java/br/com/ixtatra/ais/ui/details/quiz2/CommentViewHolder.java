/*
 * Holds the one row at the end of the quiz list that shows the follow-up comment. It inflates its
 * layout and finds its text view once, when it is constructed.
 */
package br.com.ixtatra.ais.ui.details.quiz2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.ixtatra.ais.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    TextView commentText;

    public CommentViewHolder(ViewGroup parent) {
        super(inflate(parent));
        commentText = itemView.findViewById(R.id.comment_text);
    }

    /**
     * Inflates without attaching, since RecyclerView attaches item views itself.
     */
    static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
    }

    public void setComment(String comment) {
        commentText.setText(comment);
    }
}
