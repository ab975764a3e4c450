// Stand-in for the data-binding runtime (androidx.databinding): holder of binding adapters (the app declares none).
package androidx.databinding;

public interface DataBindingComponent {
}
