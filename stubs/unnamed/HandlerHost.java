package unnamed;

// Stand-in for kotlinx.coroutines.android.HandlerContext as its cancel callback sees it: the
// handler the delayed task was posted to. Nothing here builds one; the app's code only
// receives it.

import android.os.Handler;

public class HandlerHost {
    public Handler handler;
}
