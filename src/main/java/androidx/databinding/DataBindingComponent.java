package androidx.databinding;

/**
 * The component type the bindings take. The app declares no binding adapters, so it has no
 * members; the binding compiler would generate it, and none runs here.
 */
public interface DataBindingComponent {
}
