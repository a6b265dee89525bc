package unnamed;

// Stand-in for com.google.android.gms.common.api.ApiException: a Play services call that failed
// with a status.

import com.google.android.gms.common.api.Status;

public final class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
