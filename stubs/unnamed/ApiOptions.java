package unnamed;

// Stand-in for com.google.android.gms.common.api.Api.ApiOptions: only a type here.
public interface ApiOptions {
}
