/*
 * Receives window layout updates for one activity, converts each one to LayoutInfo and pushes it
 * to the registered listeners, all under one ReentrantLock. The latest converted value is kept, so
 * a listener added later receives it at once before joining the set.
 */
package unnamed;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public final class WindowLayoutConsumer implements Consumer {
   public LayoutInfo latestInfo;
   public final Activity activity;
   public final ReentrantLock lock;
   public final LinkedHashSet listeners;

   public WindowLayoutConsumer(Activity activity) {
      this.activity = activity;
      this.lock = new ReentrantLock();
      this.listeners = new LinkedHashSet();
   }

   public final void addListener(LayoutCallback listener) {
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         LayoutInfo info = this.latestInfo;
         if (info != null) {
            // Replaying before adding, while the lock is held, gives a new listener the current
            // value exactly once, with no concurrent update missed or repeated.
            listener.accept(info);
         }

         // The LinkedHashSet keeps insertion order and ignores a listener added twice, although
         // the replay above still runs for it again.
         this.listeners.add(listener);
      } finally {
         lock.unlock();
      }

   }

   @Override
   public final void accept(Object value) {
      WindowLayoutInfo newLayoutInfo = (WindowLayoutInfo) value;
      ReentrantLock lock = this.lock;
      lock.lock();

      try {
         this.latestInfo = WindowLayoutAdapter.toLayoutInfo(this.activity, newLayoutInfo);
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            // Listeners are called in the order they were added, while the lock is still held.
            LayoutListener listener = (LayoutListener)iterator.next();
            listener.accept(this.latestInfo);
         }
      } finally {
         lock.unlock();
      }

   }
}
