// Stand-in for androidx data binding runtime (not served here): the members this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
