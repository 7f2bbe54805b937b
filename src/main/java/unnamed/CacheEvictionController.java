package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Cache controller with two jobs. On each trim it removes items past their TTL or created after
 * expirationTime. On add it records the first matching rule once per state generation.
 */
public final class CacheEvictionController extends CacheController {
   public final List pendingRequests = Collections.synchronizedList(new ArrayList<>());
   public long expirationTime;
   public long lastTrimTime;
   public EvictionQueue evictionQueue = new EvictionQueue(Objects.requireNonNull(Collections.synchronizedList(new ItemList())), 0L, 0L, -1, -1, false, 32, null);
   public final TrimStrategy trimStrategy = new TrimStrategy();
   public final ArrayList visibleItems = new ArrayList<>();
   public final ArrayList pinnedItems = new ArrayList<>();
   public final ArrayList failedItems = new ArrayList<>();
   public boolean trimRequested;
   public final HashSet removedKeys = new HashSet<>();

   static {
      new Companion(null);
   }

   public CacheEvictionController(CacheConfig config) {
      super(config, ProtocolRegistry.requestCodec, null, 4, null);
   }

   @Override
   public void onReset(CacheAdapter cacheAdapter) {
      super.onReset(cacheAdapter);
      this.pendingRequests.clear();
   }

   @Override
   public void trimEntries(float sizeRatio) {
      // TTLs are recomputed from the current state on every pass, so a state change applies to
      // existing entries at the next trim.
      CacheState newState = config.state;
      ensureInitialItems();
      ArrayList list = items;
      int size = list.size();
      int i = 0;
      while (i < size) {
         Object element = list.get(i);
         i++;
         CacheItem item = (CacheItem) element;
         ItemInfo currentState = CacheItems.infoOf(item);
         if (currentState != null) {
            CacheEntry currentDecision = currentState.entry;
            if (currentDecision != null) {
               EntryKey currentKey = currentDecision.key;
               // Keys with priority 1 take the priority TTL, and all others take the default TTL.
               currentDecision.ttl = currentKey.priority == 1 ? newState.priorityTtl() : newState.defaultTtl();
               long currentTime = CacheSupport.now(this);
               ItemInfo createdInfo = CacheItems.infoOf(item);
               CacheEntry createdEntry;
               long createdAt;
               if (createdInfo != null && (createdEntry = createdInfo.entry) != null) {
                  createdAt = createdEntry.key.createdAt;
               } else {
                  createdAt = 0L;
               }

               // Age is measured from creation, and missing info counts as created at 0. For
               // example, created at 1000 with now at 4000 gives age 3000, which is evicted under
               // a ttl of 2500.
               long lastUsedAge = currentTime - createdAt;
               ItemInfo ttlInfo = CacheItems.infoOf(item);
               CacheEntry ttlEntry;
               long ttl;
               if (ttlInfo != null && (ttlEntry = ttlInfo.entry) != null) {
                  ttl = ttlEntry.ttl;
               } else {
                  ttl = 0L;
               }

               if (lastUsedAge > ttl) {
                  // Drop this entry's decision from the eviction queue before removing the item.
                  if (!this.evictionQueue.entries.isEmpty()) {
                     this.evictionQueue.entries.remove(currentDecision);
                  }

                  this.removedKeys.remove(currentKey.id);
                  CacheAdapter cacheAdapter = this.adapter;
                  // While the adapter is busy or its state is locked, removal is queued as a type
                  // 2 op. The removalQueued flag keeps an item from being queued twice.
                  boolean deferred = cacheAdapter.busy || cacheAdapter.state.locked;
                  UpdateDispatcher dispatcher = cacheAdapter.dispatcher;
                  if (deferred) {
                     // queue the removal as an update op instead of removing right away
                     if (!item.removalQueued) {
                        item.removalQueued = true;
                        UpdateOp op = (UpdateOp) ((ObjectPool) dispatcher.pool).acquire();
                        op.item = item;
                        op.type = 2;
                        ((OpQueue) dispatcher.queue).add(op);
                     }
                  } else {
                     dispatcher.removeNow(item);
                  }

                  // Only TTL evictions are counted. The expiration-based removals below are not.
                  this.evictionQueue.evictedCount++;
               } else {
                  long expirationTime = this.expirationTime;
                  ItemInfo keyInfo = CacheItems.infoOf(item);
                  CacheEntry keyEntry;
                  long keyCreatedAt;
                  if (keyInfo != null && (keyEntry = keyInfo.entry) != null) {
                     keyCreatedAt = keyEntry.key.createdAt;
                  } else {
                     keyCreatedAt = 0L;
                  }

                  // Otherwise the item is removed when it was created after expirationTime,
                  // compared as a signed difference.
                  if (expirationTime - keyCreatedAt < 0L) {
                     this.removedKeys.remove(currentKey.id);
                     CacheAdapter cacheAdapter = this.adapter;
                     boolean deferred = cacheAdapter.busy || cacheAdapter.state.locked;
                     UpdateDispatcher dispatcher = cacheAdapter.dispatcher;
                     if (deferred) {
                        if (!item.removalQueued) {
                           item.removalQueued = true;
                           UpdateOp op = (UpdateOp) ((ObjectPool) dispatcher.pool).acquire();
                           op.item = item;
                           op.type = 2;
                           ((OpQueue) dispatcher.queue).add(op);
                        }
                     } else {
                        dispatcher.removeNow(item);
                     }
                  }
               }
            }
         }
      }

      // Base trimming runs after this pass, over the items that remain.
      super.trimEntries(sizeRatio);
   }

   @Override
   public void onItemAdded(CacheItem item) {
      CacheContext context = config.context;
      ItemInfo info = CacheItems.infoOf(item);
      if (info != null) {
         CacheEntry entry = info.entry;
         if (entry != null) {
            RuleState ruleState = (RuleState) item.getExtra(RuleState.class);
            if (ruleState == null) {
               ruleState = (RuleState) CacheSupport.createExtra(this, RuleState.class, item, entry);
               if (ruleState == null) {
                  return;
               }
            }

            CacheState newState = config.state;
            // Rules are evaluated once per state generation. An unchanged generation keeps the
            // stored result.
            if (ruleState.generation != newState.generation) {
               RuleSet ruleSet = config.rules;
               int ruleId = 0;
               boolean matched = false;
               // the first matching rule decides the result
               for (Rule rule : (List<Rule>) ruleSet.rules) {
                  matched = rule.matches(entry, context, newState);
                  if (matched) {
                     ruleId = rule.id;
                     break;
                  }
               }

               RuleSet.Match match = new RuleSet.Match(matched, ruleId);
               int generation = newState.generation;
               boolean matchResult = match.matched;
               ruleState.generation = generation;
               ruleState.matched = matchResult;
            }
         }
      }
   }

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
