// Stands in for the Android support library (appcompat-v7): AppCompatActivity under its obfuscated name.
package android.support.v7.app;

import android.support.v4.a.j;

public class c extends j {
}
