package unnamed;

// Stand-in for com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener: only a
// type here.
public interface ConnectionFailedListener {
}
