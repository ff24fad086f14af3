package androidx.databinding;

/**
 * The app's binding adapters are all static, so its component declares no getter.
 */
public interface DataBindingComponent {
}
