package unnamed;

import android.os.Looper;

// Stand-in for com.google.android.gms.common.api.GoogleApi.Settings: the looper a client's listeners
// run on.
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings(Looper.getMainLooper());

    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
