// Stands in for the Android support library (appcompat-v7): AlertDialog, the platform AlertDialog with the support Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /** Each setter goes straight to the one dialog that create() returns. */
    public static class Builder {

        private final Context context;
        private final AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new AlertDialog(context);
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, context.getText(textId), listener);
            return this;
        }

        /** A list whose picked row is reported, then the dialog closes. */
        public Builder setItems(CharSequence[] items, final OnClickListener listener) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                listener.onClick(dialog, position);
                dialog.dismiss();
            });
            // The list becomes the dialog's view, so a later setView replaces it; the support
            // builder keeps items and a custom view apart.
            return setView(list);
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        /**
         * Gives the same dialog on every call, where the support builder makes a new one each
         * time.
         */
        public AlertDialog create() {
            return dialog;
        }
    }
}
