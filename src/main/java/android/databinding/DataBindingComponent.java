package android.databinding;

/**
 * Component passed to every binding. No binding adapter of the app needs an instance, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
