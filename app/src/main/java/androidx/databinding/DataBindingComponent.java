package androidx.databinding;

/**
 * The component interface a databinding build generates for an app. This app declares no
 * instance binding adapters, so it has no members; the bindings pass it around as a parameter.
 */
public interface DataBindingComponent {
}
