// Stands in for the Android support library (design): TextInputEditText, the EditText inside a TextInputLayout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
