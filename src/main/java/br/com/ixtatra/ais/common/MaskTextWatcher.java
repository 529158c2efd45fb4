/*
 * Reformats an EditText's text against a mask on every change: each '#' takes the next typed
 * character and every other mask character is inserted as a literal. onTextChanged strips the
 * literals, rebuilds the text through applyMask and writes it back. The watcher detaches itself
 * during the write so that setText does not trigger it again.
 */
package br.com.ixtatra.ais.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskTextWatcher implements TextWatcher {

    private EditText editText;
    private String mask;
    private char[] maskChars;

    private boolean literalAdded = false;

    public MaskTextWatcher(EditText editText, String mask) {
        this.editText = editText;
        this.mask = mask;
        // These are the mask's literal characters without the '#' slots. stripMaskChars removes
        // each of them from the input wherever it appears, including from characters the user
        // typed.
        this.maskChars = this.mask.replace("#", "").toCharArray();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();

        text = applyMask(text);

        this.editText.removeTextChangedListener(this);

        this.editText.setText(text);
        // The caret goes to the end so that the next typed character lands after the masked text.
        this.editText.setSelection(this.editText.getText().length());

        this.editText.addTextChangedListener(this);

        literalAdded = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private String applyMask(String text) {
        StringBuilder result = new StringBuilder();

        int maskLength = this.mask.length();

        if (text.length() > 0) {
            text = stripMaskChars(text);

            int index = 0;
            int maxIndex = text.length();

            // For example, mask "##/##/####" with input "0102": '0' and '1' fill the first two
            // slots, '/' is inserted, and '0' and '2' fill the next two. Index then equals
            // maxIndex, so the later slash and slots are skipped and the result is "01/02" with no
            // trailing literal.
            for (int i = 0; i < maskLength; i++) {
                if (index < maxIndex) {
                    if (this.mask.charAt(i) == '#') {
                        result.append(text.charAt(index++));
                    } else {
                        if (text.charAt(index) == this.mask.charAt(i)) {
                            index++;
                        }

                        result.append(this.mask.charAt(i));

                        literalAdded = true;
                    }
                }
            }

            return result.toString();
        } else {
            return "";
        }
    }

    // transforma toda a string sem máscara em um array e vai removendo todos caracteres do array na string original
    private String stripMaskChars(String text) {
        for (char maskChar : this.maskChars) {
            text = text.replace("" + maskChar, "");
        }

        return text;
    }
}
