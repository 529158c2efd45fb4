// Stands in for the Android support library (appcompat-v7): AppCompatActivity, a platform activity hosting support fragments.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
