/* Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served here):
 * the type of the component handed to bindings; this app's layouts use no instance adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
