// Stand-in for the data-binding library's DataBindingComponent (android.databinding), generated into an app with binding adapters; this app has none.
package android.databinding;

/**
 * Handed to every binding constructor. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
