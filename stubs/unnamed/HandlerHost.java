package unnamed;

import android.os.Handler;

// Stand-in for kotlinx.coroutines.android.HandlerContext as its cancel callback sees it: the handler the delayed task was posted to.
public class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
