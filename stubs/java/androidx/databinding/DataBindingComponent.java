/*
 * Stand-in for the data binding runtime's DataBindingComponent (databinding-runtime is not served
 * here). The app declares no binding adapters, so the component carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
