/*
 * Performs one of seven actions on each event, chosen by the kind fixed at construction, with
 * target cast to the type that action needs. Kinds 0 and 4 evict the non-empty bucket with the
 * smallest timestamp from a buffer pool, picking direct or heap buckets by a Boolean event. Kind 1
 * records null events on a connection, kind 2 hands a Throwable to an error callback, and kind 3
 * appends to a list. Kind 5 stops a lifecycle and collects failures; all other kinds log a thread
 * request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.eclipse.jetty.util.MultiException;

/**
 * Consumer whose action on each event is selected by its kind.
 */
public final class ForwardingConsumer implements Consumer<Object> {
  public final int kind;
  public final Object target;

  public ForwardingConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(Object event) {
    switch (kind) {
    case 0: {
      PoolHolder cpHolder = (PoolHolder)target;
      // The event is unboxed, so it must be a non-null Boolean; true selects the direct buckets.
      Bucket[] allBuckets = ((Boolean)event ? cpHolder.directBuckets : cpHolder.heapBuckets);
      int oldestIndex = -1;
      long oldest = Long.MAX_VALUE;
      for (int i = 0; i < allBuckets.length; ++i) {
        Bucket sf = allBuckets[i];
        if (sf.items.isEmpty()) continue;

        long tick = sf.timestamp.get();
        // The strict comparison keeps the first of equal timestamps: for 5, 3 and 3 the chosen
        // index is 1.
        if (tick < oldest) {
          oldestIndex = i;
          oldest = tick;

        }
      }
      if (oldestIndex >= 0) {
        Bucket b = allBuckets[oldestIndex];
        // drain the least recently used bucket; with a counter, at most that many entries
        AtomicInteger count = b.counter;
        // Without a counter, toRemove stays 0 and is never decremented, so the loop polls until
        // the bucket is empty.
        int toRemove = 0;
        if (count != null)
          toRemove = count.get() - 1;

        while (toRemove >= 0 && b.poll() != null) {
          if (count != null)
            --toRemove;
          }
      }
      break;
    }
    case 1: {
      Connection conn = (Connection)target;

      // Only a null event is recorded; any other event goes to SqlDataAdapter.throwClassCast
      // instead.
      if (event == null) {
        conn.values.add(null);
      } else {
        SqlDataAdapter.throwClassCast();
      }
      break;
    }
    case 2:
      ErrorCallback errorCallback = (ErrorCallback)target;
      Throwable error = (Throwable)event;
      errorCallback.onError(error);
      break;
    case 3:
      ArrayList sk = (ArrayList)target;
      RedirectPolicyBase sl = (RedirectPolicyBase)event;
      sk.add(sl);
      break;
    case 4: {
      BucketByteBufferPool dpHolder = (BucketByteBufferPool)target;
      // Same selection as kind 0, but over keyed maps of buckets.
      ConcurrentHashMap<Integer, Bucket> allBuckets = ((Boolean)event ? dpHolder.directBuffers : dpHolder.heapBuffers);
      int oldestIndex = -1;
      long oldest = Long.MAX_VALUE;
      for (Map.Entry<Integer, Bucket> kv : allBuckets.entrySet()) {
        Bucket c = kv.getValue();
        if (c.items.isEmpty()) continue;

        long tick = c.timestamp.get();
        if (tick < oldest) {
          // Holds the map key of the bucket, not a position; among equal timestamps the winner
          // follows the map's iteration order.
          oldestIndex = kv.getKey();
          oldest = tick;
        }
      }
      if (oldestIndex >= 0) {
        // The bucket is taken out of the map before draining; a null result means it is already
        // gone, and nothing is drained.
        Bucket c = allBuckets.remove(Integer.valueOf(oldestIndex));
        // drain the removed bucket; with a counter, at most that many entries
        if (c != null) {
          AtomicInteger count = c.counter;
          int toRemove = 0;
          if (count != null)
            toRemove = count.get() - 1;

          while (toRemove >= 0 && c.poll() != null) {
            if (count != null)
              --toRemove;
            }
        }
      }
      break;
    }
    case 5: {
      MultiException multiException = (MultiException)target;
      m40 lifeCycle = (m40)event;
      try {
        // Lifecycles that are already stopped are skipped, and destroy runs only after stop
        // returns normally.
        if (!lifeCycle.isStopped()) {
          lifeCycle.stop();
          lifeCycle.destroy();
        }
      } catch (Throwable e) {
        LogHolder.LOG.error("EXCEPTION ", e);
        // Failures are logged and gathered so the caller can handle them together.
        multiException.add(e);
      }
      break;
    }
    default: {
      Worker worker = (Worker)target;
      Request request = (Request)event;
      // Logs the request's name and thread count next to the worker's thread value.
      Worker.logger.info("{} requires {} threads from {}", new Object[] { request.name, request.count, worker.threads });
      break;
    }
    }
  }
}
