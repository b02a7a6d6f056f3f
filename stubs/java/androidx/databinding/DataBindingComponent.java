// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, AAR only): the
// generated code uses it only as a type; this app defines no binding adapters on a component.
package androidx.databinding;

public interface DataBindingComponent {
}
