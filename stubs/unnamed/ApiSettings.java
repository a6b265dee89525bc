package unnamed;

// Stand-in for com.google.android.gms.common.api.GoogleApi.Settings: the looper a client's
// listeners run on.

import android.os.Looper;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings(Looper.getMainLooper());

    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
