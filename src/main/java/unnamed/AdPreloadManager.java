/*
 * Deduplicates ad loads per position id: preload() queues each request on one background thread,
 * where handlePreload either starts the ad's own load or attaches it to a load already running for
 * that position. adCache maps a position id to the preload leading it and the ads waiting on it,
 * while loadingKeys holds ids whose ordinary (non-preload) load is running. When a leading preload
 * ends, success or failure, its waiting ads get resumeLoad() and the position is cleared, so a
 * later request starts afresh. The callback answers TRUE when a request is absorbed by a running
 * load and FALSE otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager
{
   /**
    * Outer key is the position id; the inner key is the entry whose preload is running and its
    * value the entries queued behind it. An inner key is only inserted when the inner map is
    * empty, so a position normally has one leader.
    */
   private final ConcurrentHashMap<String, ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>>> adCache = new ConcurrentHashMap<>();
   /**
    * A list rather than a set: two ordinary loads for one position add the id twice, and each
    * finishing load removes one occurrence, so the id stays until both are done.
    */
   private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
   /**
    * One worker thread means handlePreload calls never overlap, so their check-then-insert steps
    * on the two collections are not interleaved; the load listeners also change both collections.
    */
   private final ExecutorService executor = Executors.newSingleThreadExecutor();

   /**
    * Returns the first non-null waiting list among the leaders recorded for the ad's position, or
    * null when the id is null, the position is absent or its map is empty.
    */
   private List<PreloadEntry> findWaitingEntries(
      AdManager ad
   )
   {
      String positionId;
      positionId = ad.getPositionId();
      if(
         positionId == null
      )
      {
         return null;
      }
      if(
         adCache.containsKey(
            positionId
         )
      )
      {
         ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> entries;
         entries = adCache.get(
            positionId
         );
         if(
            entries != null && !entries.isEmpty()
         )
         {
            for(
               PreloadEntry entry : entries.keySet()
            )
            {
               CopyOnWriteArrayList<PreloadEntry> waiting;
               waiting = entries.get(
                  entry
               );
               if(
                  waiting != null
               )
               {
                  return waiting;
               }
            }
         }
      }
      return null;
   }

   /**
    * Static bridges taking the instance explicitly so the anonymous listeners can reach private
    * state; they return raw types, hence the casts to List<PreloadEntry> in the listener loops.
    */
   public static ConcurrentHashMap getAdCache(
      AdPreloadManager instance
   )
   {
      return instance.adCache;
   }

   public static AdPreloadManager getInstance()
   {
      return SingletonHolder.getInstance();
   }

   public static CopyOnWriteArrayList getLoadingKeys(
      AdPreloadManager instance
   )
   {
      return instance.loadingKeys;
   }

   public static List getWaitingEntries(
      AdPreloadManager instance,
      AdManager ad
   )
   {
      return instance.findWaitingEntries(
         ad
      );
   }

   /**
    * Calls callback exactly once on every path, on the executor thread. A preload-mode ad becomes
    * its position's leader or is turned away when any load is running; an ordinary ad queues
    * behind a running preload or starts its own load.
    */
   private void handlePreload(
      final AdManager ad,
      ResultCallback callback
   )
   {
      final String positionId;
      positionId = ad.getPositionId();
      // TextUtils.isEmpty also covers null; such a request cannot be keyed and is answered FALSE
      // without loading.
      if(
         TextUtils.isEmpty(
            positionId
         )
      )
      {
         callback.onResult(
            Boolean.FALSE
         );
         return;
      }
      // The entry hashes by its ad, so setAd must run before the entry is used as a map key.
      PreloadEntry entry;
      entry = new PreloadEntry();
      PreloadEntry.setAd(
         entry,
         ad
      );
      if(
         ad.isPreloadMode()
      )
      {
         // An ordinary load for this position is already running, so this preload is skipped.
         if(
            loadingKeys.contains(
               positionId
            )
         )
         {
            StringDecoder.decode(
               new byte[]{},
               new byte[]{}
            );
            String logMessage;
            logMessage = ad.getPositionId() + StringDecoder.decode(
               new byte[]{},
               new byte[]{}
            );
            callback.onResult(
               Boolean.TRUE
            );
            return;
         }
         // An absent position gets a fresh empty map registered in adCache, so later requests find
         // it.
         ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> entries;
         if(
            adCache.containsKey(
               positionId
            )
         )
         {
            entries = adCache.get(
               positionId
            );
            if(
               entries == null
            )
            {
               entries = new ConcurrentHashMap<>();
            }
         }
         else
         {
            entries = new ConcurrentHashMap<>();
            adCache.put(
               positionId,
               entries
            );
         }
         // Another preload already leads this position; this one is not started.
         if(
            !entries.isEmpty()
         )
         {
            callback.onResult(
               Boolean.TRUE
            );
            return;
         }
         // Registering the leader with an empty waiting list before load() lets ordinary requests
         // handled afterwards find it and queue.
         entries.put(
            entry,
            new CopyOnWriteArrayList<>()
         );
         // Once this load finishes, let every ad that waited for it continue
         PreloadEntry.getAd(
            entry
         ).load(
            new PreloadListener(
               ad
            )
            {
               // Failure is handled like success: queued ads are resumed so each loads on its own,
               // then the position is cleared. With no waiting list found, it returns before the
               // removal.
               @Override
               public void onAdFailed(
                  String error
               )
               {
                  StringDecoder.decode(
                     new byte[]{},
                     new byte[]{}
                  );
                  String logMessage;
                  logMessage = ad.getPositionId() + StringDecoder.decode(
                     new byte[]{},
                     new byte[]{}
                  );
                  List waiting;
                  waiting = AdPreloadManager.getWaitingEntries(
                     AdPreloadManager.this,
                     ad
                  );
                  if(
                     waiting == null
                  )
                  {
                     return;
                  }
                  for(
                     PreloadEntry waitingEntry : (List<PreloadEntry>) waiting
                  )
                  {
                     PreloadEntry.getAd(
                        waitingEntry
                     ).resumeLoad();
                  }
                  AdPreloadManager.getAdCache(
                     AdPreloadManager.this
                  ).remove(
                     ad.getPositionId()
                  );
               }

               // Same steps as onAdFailed; resumed ads run in the order they were queued, since
               // CopyOnWriteArrayList iterates in insertion order.
               @Override
               public void onAdLoaded()
               {
                  StringDecoder.decode(
                     new byte[]{},
                     new byte[]{}
                  );
                  String logMessage;
                  logMessage = ad.getPositionId() + StringDecoder.decode(
                     new byte[]{},
                     new byte[]{}
                  );
                  List waiting;
                  waiting = AdPreloadManager.getWaitingEntries(
                     AdPreloadManager.this,
                     ad
                  );
                  if(
                     waiting == null
                  )
                  {
                     return;
                  }
                  for(
                     PreloadEntry waitingEntry : (List<PreloadEntry>) waiting
                  )
                  {
                     PreloadEntry.getAd(
                        waitingEntry
                     ).resumeLoad();
                  }
                  AdPreloadManager.getAdCache(
                     AdPreloadManager.this
                  ).remove(
                     ad.getPositionId()
                  );
               }
            }
         );
         callback.onResult(
            Boolean.FALSE
         );
         return;
      }
      // Ordinary request: if a preload leads this position, queue behind it instead of loading
      // twice.
      if(
         adCache.containsKey(
            positionId
         )
      )
      {
         ConcurrentHashMap<PreloadEntry, CopyOnWriteArrayList<PreloadEntry>> entries;
         entries = adCache.get(
            positionId
         );
         if(
            entries != null && !entries.isEmpty()
         )
         {
            Iterator<PreloadEntry> iterator;
            iterator = entries.keySet().iterator();
            if(
               iterator.hasNext()
            )
            {
               // A preload for this position is running: queue behind it
               PreloadEntry loadingEntry;
               loadingEntry = iterator.next();
               CopyOnWriteArrayList<PreloadEntry> waiting;
               waiting = entries.get(
                  loadingEntry
               );
               // The preload path puts a list with every leader, so creating one here only covers
               // a leader without it.
               if(
                  waiting == null
               )
               {
                  waiting = new CopyOnWriteArrayList<>();
                  entries.put(
                     loadingEntry,
                     waiting
                  );
               }
               waiting.add(
                  entry
               );
               // TRUE: this ad is started later by resumeLoad from the leader's listener.
               callback.onResult(
                  Boolean.TRUE
               );
               return;
            }
         }
      }
      // No preload leads, so mark the id; preload-mode requests arriving during this load are
      // skipped until either listener outcome removes one occurrence.
      loadingKeys.add(
         positionId
      );
      PreloadEntry.getAd(
         entry
      ).load(
         new PreloadListener(
            ad
         )
         {
            @Override
            public void onAdFailed(
               String error
            )
            {
               AdPreloadManager.getLoadingKeys(
                  AdPreloadManager.this
               ).remove(
                  positionId
               );
            }

            @Override
            public void onAdLoaded()
            {
               AdPreloadManager.getLoadingKeys(
                  AdPreloadManager.this
               ).remove(
                  positionId
               );
            }
         }
      );
      callback.onResult(
         Boolean.FALSE
      );
   }

   /**
    * Requests are handled one at a time in submission order on the executor thread, where callback
    * also runs.
    */
   public void preload(
      AdManager ad,
      ResultCallback<Boolean> callback
   )
   {
      executor.execute(
         () -> handlePreload(
            ad,
            callback
         )
      );
   }

   /**
    * Map key wrapping one ad; equals and hashCode delegate to it, so two entries for the same ad
    * are one key, and an entry without an ad throws NullPointerException when hashed.
    */
   public static class PreloadEntry
   {
      private AdManager ad;

      private PreloadEntry()
      {
         super();
      }

      public static AdManager setAd(
         PreloadEntry input,
         AdManager nextAd
      )
      {
         input.ad = nextAd;
         return nextAd;
      }

      public static AdManager getAd(
         PreloadEntry instance
      )
      {
         return instance.ad;
      }

      @Override
      public boolean equals(
         Object other
      )
      {
         if(
            this == other
         )
         {
            return true;
         }
         if(
            !(
               other
               instanceof
               PreloadEntry
            )
         )
         {
            return false;
         }
         PreloadEntry otherEntry;
         otherEntry = (PreloadEntry) other;
         return this.ad.equals(
            otherEntry.ad
         );
      }

      @Override
      public int hashCode()
      {
         return this.ad.hashCode();
      }
   }

   public static class PreloadListener
   extends NoOpAdListener
   {
      public final AdManager ad;

      public PreloadListener(
         AdManager pAd
      )
      {
         this.ad = pAd;
      }
   }

   /**
    * The instance is created when this holder class is first initialised, on the first getInstance
    * call; the JVM makes that initialisation thread-safe.
    */
   public static class SingletonHolder
   {
      private static final AdPreloadManager instance = new AdPreloadManager();

      private SingletonHolder()
      {
         super();
      }

      public static AdPreloadManager getInstance()
      {
         return instance;
      }
   }
}
