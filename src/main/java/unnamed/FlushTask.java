/*
 * Task that writes one update to a ServerLink's writer and passes any IOException to the link's
 * fail method.
 */
package unnamed;

import java.io.IOException;

public final class FlushTask extends Task {
  public final ServerLink target;
  public final int mode;
  public final long position;

  public FlushTask(String tag, ServerLink target, int mode, long position) {
    super(tag, true);
    this.target = target;
    this.mode = mode;
    this.position = position;
  }

    @Override
  public final long run() {
    try {
      target.writer.writeUpdate(mode, position);
    } catch (IOException e) {
      // An I/O error is reported to the link instead of being thrown from run.
      target.fail(2, 2, e);
    }
    // Returns -1 whether or not the write succeeded.
    return -1L;
  }
}
