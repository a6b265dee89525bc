package unnamed;

// Stand-in for kotlinx.coroutines.android.HandlerContext as its cancel callback sees it: the
// handler the delayed task was posted to.

import android.os.Handler;

public class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
