// Replaces the unserved androidx.databinding runtime (data-binding library): the component passed through bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
