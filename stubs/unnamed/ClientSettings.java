package unnamed;

// Stand-in for com.google.android.gms.common.internal.ClientSettings: only passed along here.
public final class ClientSettings {
}
