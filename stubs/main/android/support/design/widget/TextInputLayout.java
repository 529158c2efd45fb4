// Stands in for the Android support library (design): TextInputLayout, a box around an EditText that carries its hint.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    private EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
    }

    /** The hint shows in the EditText. */
    public void setHint(CharSequence hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }
}
