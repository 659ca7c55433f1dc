package androidx.databinding;

/**
 * The app's binding component, the type that the data-binding compiler generates in each app
 * (the runtime library refers to it but does not ship it). Every binding adapter of this app is
 * static, so the component has no getters.
 */
public interface DataBindingComponent {
}
