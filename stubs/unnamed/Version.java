package unnamed;

// Stand-in for androidx.window.core.Version (internal to the library): a parsed
// "major.minor.patch-description" version.
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    public Version(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }
}
