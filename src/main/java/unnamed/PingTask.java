/*
 * Under the link's lock, compares pongs received with pings sent. When every ping has been
 * answered it counts one more ping, sets a deadline and schedules a PingRunnable named after the
 * link; otherwise it returns without scheduling.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends BaseTask {
    public final PingOwner owner;

    public PingTask(PingOwner pingOwner) {
        this.owner = pingOwner;
    }

    @Override
    public void run() {
        this.owner.closeWithCode(9);
        ServerLink serverLink = this.owner.link;
        synchronized (serverLink) {
            long pongCount = serverLink.pongCount;
            long pingCount = serverLink.pingCount;
            if (pongCount >= pingCount) {
                serverLink.pingCount = pingCount + 1;
                // 1000000000 ns is one second on the System.nanoTime clock.
                serverLink.pingDeadline = System.nanoTime() + 1000000000;
            } else {
                return;
            }
        }
        // The runnable is scheduled after the lock is released, with no delay.
        okhttp3.internal.concurrent.TaskQueue scheduler = serverLink.scheduler;
        String taskName = StringHelpers.concat(new StringBuilder(), serverLink.name, " ping");
        scheduler.schedule(new PingRunnable(taskName, serverLink, 0), 0L);
    }

    public void throwIfTimedOut() throws SocketTimeoutException {
        if (isExpired()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
