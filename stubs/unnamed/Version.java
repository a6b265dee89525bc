package unnamed;

// Stand-in for androidx.window.core.Version (internal to the library): a parsed
// "major.minor.patch-description" version. Nothing here reads its parts, so it keeps none.
public final class Version {
    /**
     * Ignores its arguments, while androidx.window's Version keeps and compares them.
     */
    public Version(int major, int minor, int patch, String description) {
    }
}
