/*
 * Per-frame system that expires entities: each item's time to live is refreshed from the clock's
 * durations, then the item is removed when its age exceeds that TTL or when it was created after
 * expirationTime. Removal goes through the world's entity manager, either at once or as a queued
 * type 2 operation while the world is updating or batching. Newly added items get a RuleState that
 * caches, per filter generation, whether any configured rule matches them. The base class update
 * runs only after every item has been checked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheEvictionController extends UpdateSystem {
   /**
    * Thread-safe list that is emptied on every reset.
    */
   public final List pendingRequests = Collections.synchronizedList(new ArrayList<>());
   public long expirationTime;
   public long lastTrimTime;
   /**
    * Items evicted for age are dropped from this page's items and counted in its offset.
    */
   public ListPage evictionQueue = new ListPage(Objects.requireNonNull(Collections.synchronizedList(new ItemList())), 0L, 0L, -1, -1, false, 32, null);
   public final TrimStrategy trimStrategy = new TrimStrategy();
   public final ArrayList visibleItems = new ArrayList<>();
   public final ArrayList pinnedItems = new ArrayList<>();
   public final ArrayList failedItems = new ArrayList<>();
   public boolean trimRequested;
   /**
    * Keys are taken out of this set whenever their item is removed by either expiry path.
    */
   public final HashSet removedKeys = new HashSet<>();

   static {
      new Companion(null);
   }

   public CacheEvictionController(TimingCoordinator.Config config) {
      super(config, ProtocolRegistry.requestCodec, null, 4, null);
   }

   @Override
   public void onReset(EngineContext cacheAdapter) {
      super.onReset(cacheAdapter);
      this.pendingRequests.clear();
   }

   @Override
   public void update(float sizeRatio) {
      DanmakuConfig newState = config.clock;
      ensureInitialItems();
      ArrayList list = items;
      // Size is read once, so items added to the list during the loop are not visited in this
      // pass.
      int size = list.size();
      int i = 0;
      while (i < size) {
         Object element = list.get(i);
         i++;
         DanmakuEntity item = (DanmakuEntity) element;
         BaseComponent currentState = EngineUtils.infoOf(item);
         // Items without info or without an entry are skipped entirely.
         if (currentState != null) {
            DanmakuItem currentDecision = currentState.entry;
            if (currentDecision != null) {
               ItemData currentKey = currentDecision.data;
               // Mode 1 (scrolling) items take the rolling duration, and all others the fixed duration.
               currentDecision.ttl = currentKey.mode == 1 ? newState.getRollingDuration() : newState.getFixedDuration();
               // A missing info or entry in the lookups below counts as created at time 0 and a
               // TTL of 0.
               long currentTime = EngineUtils.currentTime(this);
               BaseComponent createdInfo = EngineUtils.infoOf(item);
               DanmakuItem createdEntry;
               long createdAt;
               if (createdInfo != null && (createdEntry = createdInfo.entry) != null) {
                  createdAt = createdEntry.data.time;
               } else {
                  createdAt = 0L;
               }

               // Example: current time 5000, created at 1000 and TTL 3000 give an age of 4000,
               // which exceeds 3000, so the item is evicted.
               long lastUsedAge = currentTime - createdAt;
               BaseComponent ttlInfo = EngineUtils.infoOf(item);
               DanmakuItem ttlEntry;
               long ttl;
               if (ttlInfo != null && (ttlEntry = ttlInfo.entry) != null) {
                  ttl = ttlEntry.ttl;
               } else {
                  ttl = 0L;
               }

               if (lastUsedAge > ttl) {
                  // Only this age-based branch touches the eviction queue and its offset.
                  if (!this.evictionQueue.items.isEmpty()) {
                     this.evictionQueue.items.remove(currentDecision);
                  }

                  this.removedKeys.remove(currentKey.id);
                  EngineContext cacheAdapter = this.world;
                  // While the world is mid-update or batching, removal is queued instead of
                  // applied at once.
                  boolean deferred = cacheAdapter.updating || cacheAdapter.settings.batchOperations;
                  EntityManager dispatcher = cacheAdapter.entityManager;
                  if (deferred) {
                     // queue the removal as an update op instead of removing right away
                     if (!item.removalQueued) {
                        // The removalQueued flag keeps repeated passes from queueing the same item
                        // more than once.
                        item.removalQueued = true;
                        EntityOperation op = (EntityOperation) ((ObjectPool) dispatcher.operationPool).obtain();
                        op.entity = item;
                        op.type = 2;
                        ((ItemArray) dispatcher.pendingOperations).add(op);
                     }
                  } else {
                     dispatcher.removeNow(item);
                  }

                  // Counts each age eviction on the queue page, including ones that were only
                  // queued.
                  this.evictionQueue.offset++;
               } else {
                  long expirationTime = this.expirationTime;
                  BaseComponent keyInfo = EngineUtils.infoOf(item);
                  DanmakuItem keyEntry;
                  long keyCreatedAt;
                  if (keyInfo != null && (keyEntry = keyInfo.entry) != null) {
                     keyCreatedAt = keyEntry.data.time;
                  } else {
                     keyCreatedAt = 0L;
                  }

                  // Example: expirationTime 2000 and creation time 2500 give -500, so an item
                  // created after the cutoff is removed even though its TTL has not run out.
                  if (expirationTime - keyCreatedAt < 0L) {
                     this.removedKeys.remove(currentKey.id);
                     EngineContext cacheAdapter = this.world;
                     boolean deferred = cacheAdapter.updating || cacheAdapter.settings.batchOperations;
                     EntityManager dispatcher = cacheAdapter.entityManager;
                     if (deferred) {
                        if (!item.removalQueued) {
                           item.removalQueued = true;
                           EntityOperation op = (EntityOperation) ((ObjectPool) dispatcher.operationPool).obtain();
                           op.entity = item;
                           op.type = 2;
                           ((ItemArray) dispatcher.pendingOperations).add(op);
                        }
                     } else {
                        dispatcher.removeNow(item);
                     }
                  }
               }
            }
         }
      }

      super.update(sizeRatio);
   }

   @Override
   public void onItemAdded(DanmakuEntity item) {
      FrameTimer context = config.timer;
      BaseComponent info = EngineUtils.infoOf(item);
      if (info != null) {
         DanmakuItem entry = info.entry;
         if (entry != null) {
            RuleState ruleState = (RuleState) item.getExtra(RuleState.class);
            if (ruleState == null) {
               // An existing RuleState is reused; otherwise one is attached, and if attaching
               // yields null the item gets no rule result.
               ruleState = (RuleState) EngineUtils.attach(this, RuleState.class, item, entry);
               if (ruleState == null) {
                  return;
               }
            }

            DanmakuConfig newState = config.clock;
            // The match is recomputed only when the clock's filter generation has moved on since
            // the last evaluation, so unchanged filters cost nothing per added item.
            if (ruleState.generation != newState.filterGeneration) {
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
               int generation = newState.filterGeneration;
               boolean matchResult = match.matched;
               // Storing the generation marks this result as current until filterGeneration
               // changes again.
               ruleState.generation = generation;
               ruleState.matched = matchResult;
            }
         }
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
