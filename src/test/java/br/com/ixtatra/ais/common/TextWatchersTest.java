/*
 * Attaches the text watchers to Robolectric EditTexts and types into them. MaskTextWatcher fills
 * in each literal of its pattern as digits arrive and drops input past the pattern's length.
 * DateValidationWatcher sets an error on an impossible date, clears it on a valid one, and clears
 * it again when the text is emptied.
 */
package br.com.ixtatra.ais.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextWatchersTest {

    /**
     * Appends one character at a time so each keystroke reaches the watcher separately.
     */
    private static void type(EditText editText, String keys) {
        for (char key : keys.toCharArray()) {
            editText.append(String.valueOf(key));
        }
    }

    @Test
    public void maskInsertsLiteralsWhileTyping() {
        EditText date = new EditText(RuntimeEnvironment.getApplication());
        date.addTextChangedListener(new MaskTextWatcher(date, "##/##/####"));
        type(date, "0503");
        assertEquals("05/03", date.getText().toString());
        // The fifth digit would be an eleventh character, beyond the ten the mask allows, so it is
        // not kept.
        type(date, "20245");
        assertEquals("05/03/2024", date.getText().toString());

        EditText cep = new EditText(RuntimeEnvironment.getApplication());
        cep.addTextChangedListener(new MaskTextWatcher(cep, "#####-###"));
        type(cep, "01310100");
        assertEquals("01310-100", cep.getText().toString());
    }

    @Test
    public void dateValidationSetsAndClearsTheError() {
        EditText date = new EditText(RuntimeEnvironment.getApplication());
        date.addTextChangedListener(new DateValidationWatcher(date));
        date.setText("31/02/2020");
        assertNotNull(date.getError());
        date.setText("28/02/2020");
        assertNull(date.getError());
        date.setText("31/02/2020");
        date.setText("");
        assertNull(date.getError());
    }
}
