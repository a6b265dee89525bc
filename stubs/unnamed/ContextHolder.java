package unnamed;

// Stand-in for the Play services wrapper that checks permissions against the application's context.

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    private ContextHolder(Context context) {
        this.context = context;
    }

    public static ContextHolder of(Context context) {
        Context application = context.getApplicationContext();
        return new ContextHolder(application != null ? application : context);
    }
}
