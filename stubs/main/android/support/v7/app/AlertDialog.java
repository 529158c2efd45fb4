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
        private final b_2 dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new b_2(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** setTitle */
        public Builder a(int titleId) {
            return setTitle(context.getText(titleId));
        }

        /** setTitle */
        public Builder a(CharSequence title) {
            return setTitle(title);
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** setMessage */
        public Builder b(CharSequence message) {
            return setMessage(message);
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** setPositiveButton */
        public Builder a(CharSequence text, OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        /** setPositiveButton */
        public Builder a(int textId, OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        /** setNegativeButton */
        public Builder b(int textId, OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, context.getText(textId), listener);
            return this;
        }

        /** setItems: a list whose picked row is reported, then the dialog closes. */
        public Builder a(CharSequence[] items, final OnClickListener listener) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                listener.onClick(dialog, position);
                dialog.dismiss();
            });
            return b(list);
        }

        /** setView */
        public Builder b(View view) {
            dialog.setView(view);
            return this;
        }

        public AlertDialog create() {
            return dialog;
        }

        /** create: the obfuscated AlertDialog */
        public b_2 b() {
            return dialog;
        }
    }
}
