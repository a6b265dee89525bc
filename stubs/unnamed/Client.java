package unnamed;

// Stand-in for com.google.android.gms.common.api.Api.Client: only a type here.
public interface Client {
}
