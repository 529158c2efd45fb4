// Stands in for the Android support library (appcompat-v7): AppCompatRadioButton, a platform RadioButton.
package android.support.v7.widget;

import android.content.Context;
import android.widget.RadioButton;

public class AppCompatRadioButton extends RadioButton {

    public AppCompatRadioButton(Context context) {
        super(context);
    }
}
