package unnamed;

// Stand-in for com.google.android.gms.common.internal.TelemetryLoggingOptions: only passed along
// here.
public final class TelemetryOptions {
}
