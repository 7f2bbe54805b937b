/*
 * Runs one of three behaviours, chosen by the constructor. The name-only constructor runs the
 * shared timeout watchdog loop. The Runnable constructor runs its task at background priority. The
 * thread-group constructor drops to the lowest priority and waits on itself until interrupted.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {
   public final int mode;

   public PriorityThread(String name) {
      super(name);
      this.mode = 0;
   }

   public PriorityThread(ThreadGroup group, String name) {
      super(group, name);
      this.mode = 2;
   }

   public PriorityThread(Runnable runnable, String name) {
      super(runnable, name);
      this.mode = 1;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // Watchdog loop: fires expired timeouts until the queue head is cleared
            while (true) {
               while (true) {
                  try {
                     ReentrantLock lock = TimeoutWatchdog.lock;
                     lock.lock();

                     TimeoutWatchdog timeout;
                     try {
                        // The wait happens while the shared lock is held; getting back the head
                        // sentinel clears head and ends the thread.
                        timeout = ContentUtil.awaitTimeout();
                        if (timeout == TimeoutWatchdog.head) {
                           TimeoutWatchdog.head = null;
                           return;
                        }
                     } finally {
                        lock.unlock();
                     }

                     if (timeout != null) {
                        // timedOut runs after the lock is released, so a slow timeout callback
                        // does not block other threads that use the lock.
                        timeout.timedOut();
                     }
                  } catch (InterruptedException e) {
                  }
               }
            }
         case 1:
            // 10 is Android's background thread priority.
            android.os.Process.setThreadPriority(10);
            super.run();
            break;
         default:
            // 19 is Android's lowest thread priority; the thread then parks here until
            // interrupted.
            android.os.Process.setThreadPriority(19);

            synchronized (this) {
               try {
                  while (true) {
                     wait();
                  }
               } catch (InterruptedException e) {
               }
            }
            return;
      }

   }
}
