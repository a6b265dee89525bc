package unnamed;

/**
 * DEFAULT_FLAGS is always 0.
 */
public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading the holder makes sure ServiceLocator is initialized.
        ServiceHolder holder = ServiceLocator.holder;
    }
}
