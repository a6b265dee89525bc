package unnamed;

// Stand-in for com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks: only a type
// here.
public interface ConnectionCallbacks {
}
