package unnamed;

// Stand-in for kotlinx.coroutines' system-property helpers (AVAILABLE_PROCESSORS), whose class the
// code loads before reading a property.
public final class SystemProps {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();
}
