package android.databinding;

/**
 * The component that bindings receive. The app has no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
