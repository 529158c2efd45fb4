// Stands in for the Android support library (design): TextInputLayout, a box around an EditText that carries its hint.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A child EditText's own hint is never taken as the label, unlike the library.
 */
public class TextInputLayout extends LinearLayout {

    private final TextView label;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setVisibility(GONE);
        addView(label);
    }

    /** The hint floats above the EditText as its label, so it stays once the field is filled. */
    public void setHint(CharSequence hint) {
        label.setText(hint);
        label.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }
}
