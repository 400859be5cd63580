package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for this project. It would list a
 * getter for each class whose binding adapters are instance methods; every adapter the layouts use
 * is static, so it has none, and the bindings run with DataBindingUtil's default (null) component.
 */
public interface DataBindingComponent {
}
