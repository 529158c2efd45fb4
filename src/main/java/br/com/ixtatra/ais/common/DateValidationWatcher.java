/*
 * Flags an EditText with an error while its text is not a complete dd/MM/yyyy date. On each text
 * change it checks the text through DateUtils.isValidDate and clears the error once the text
 * parses to its end.
 */
package br.com.ixtatra.ais.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DateValidationWatcher implements TextWatcher {

    private EditText editText;

    public DateValidationWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String txt = s.toString();

        String error = null;

        // Empty text gets no error, so a field that was cleared is not flagged, and setError(null)
        // removes any earlier message.
        if (!txt.isEmpty()) {
            if (!DateUtils.isValidDate(txt)) {
                error = "Digite uma data v\u00e1lida";
            }
        }

        editText.setError(error);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
