/*
 * Serves a tool's activity entries by combining a local store with a remote source. A load reads
 * the local store first and falls back to the remote source when that read fails. It then asks the
 * remote source for newer data when DateUtils2.hoursBetween reports more than one hour since the
 * data's starting date, and places fresh entries in front of cached ones. Every non-empty remote
 * batch is also written to the local store, and results are delivered on the Android main thread.
 */
package com.landalia.mobile.tool_id_new.common.persistence.activity;

import com.landalia.mobile.tool_id_new.common.storage.model.ActivityRepository;
import com.landalia.mobile.tool_id_new.common.remote.RemoteActivityRepository;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataRepository implements DataSource {
   /**
    * Read first on every load, and receives each non-empty batch that the remote source returns.
    */
   private ActivityRepository localStore;
   private RemoteActivityRepository remoteSource;

   /**
    * Both dependencies are required, so later methods use them without null checks; a null for
    * either throws IllegalArgumentException.
    */
   public DataRepository(ActivityRepository localStore, RemoteActivityRepository remoteSource) {
      if (localStore != null && remoteSource != null) {
         this.localStore = localStore;
         this.remoteSource = remoteSource;
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public boolean saveEntries(String toolId, List<ToolInfo> entries) {
      // A blank tool id or an entry list that CollectionUtils reports as empty gives false without
      // calling the store.
      return !StringUtils.isNotBlank(toolId) || !CollectionUtils.isNotEmpty(entries) ? false : this.localStore.saveEntries(toolId, entries);
   }

   @Override
   public Observable<List<ToolInfo>> loadEntries(String toolId, Date startDate, Date endDate) {
      // Invalid arguments arrive as an error emission, not a thrown exception, so subscribers see
      // them in onError.
      if (StringUtils.isNotBlank(toolId) && startDate != null && endDate != null) {
         DataRepository repository = this;
         // A failed local read is replaced by remote data for the whole range. The flatMap then
         // runs on whichever list arrived, so a stale fallback result can lead to a second remote
         // fetch.
         return this.loadFromLocal(toolId, startDate, endDate).onErrorResumeNext((Throwable e) -> {
            return repository.fallbackToCache(toolId, startDate, endDate, e);
         }).flatMap((cachedEntries) -> {
            return repository.refreshIfStale(startDate, toolId, endDate, (List) cachedEntries);
         });
      } else {
         return Observable.error(new IllegalArgumentException());
      }
   }

   /**
    * The error is not inspected, and the local list starts empty, so the result holds only what
    * the remote source returns.
    */
   private ObservableSource fallbackToCache(String toolId, Date startDate, Date endDate, Throwable e) {
      List cached = new ArrayList();
      return this.fetchRemoteAndMerge(cached, toolId, startDate, endDate);
   }

   // Re-syncs from the remote source when the cached data is stale
   private ObservableSource refreshIfStale(Date minDate, String toolId, Date endDate, List cachedEntries) {
      // Syncing starts at the requested start date unless the cache has entries; then it starts at
      // the first cached entry's date.
      Date minDateToSync = minDate;
      if (cachedEntries != null && !cachedEntries.isEmpty()) {
         minDateToSync = this.firstEntryDate(cachedEntries);
      }

      // Example: if hoursBetween gives 3, the remote source is queried from that date to endDate
      // and its entries are merged; if it gives 1, the cached list is emitted unchanged.
      boolean olderThanHours = DateUtils2.hoursBetween(minDateToSync, new Date()) > 1;
      if (olderThanHours) {
         return this.fetchRemoteAndMerge(cachedEntries, toolId, minDateToSync, endDate);
      } else {
         return Observable.just(cachedEntries).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      }
   }

   private Observable<List<ToolInfo>> fetchRemoteAndMerge(List localEntries, String toolId, Date startDate, Date endDate) {
      DataRepository repository = this;
      return this.loadFromRemote(toolId, startDate, endDate).flatMap((freshlySynced) -> {
         return repository.mergeAndEmit(localEntries, freshlySynced);
      });
   }

   private ObservableSource mergeAndEmit(List localEntries, List freshlySynced) {
      List mergedEntries = this.mergeEntries(localEntries, freshlySynced);
      return Observable.just(mergedEntries).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }

   /**
    * The local list is copied, so the caller's list keeps its contents. Only the local first entry
    * and the remote last entry are compared for a shared day.
    */
   private List<ToolInfo> mergeEntries(List<ToolInfo> localEntries, List<ToolInfo> freshlySynced) {
      List mergedEntries = new ArrayList(localEntries);
      if (CollectionUtils.isNotEmpty(freshlySynced)) {
         String localEntryDate;
         String freshEntryDate;
         if (CollectionUtils.isNotEmpty(localEntries)) {
            ToolInfo localEntry = localEntries.get(0);
            ToolInfo freshEntry = freshlySynced.get(freshlySynced.size() - 1);
            // Dates are compared as day strings, so entries from different times of one day match.
            // Example: local [A day 5, B day 4] and remote [C day 7, D day 5] give [C, D, B].
            localEntryDate = DateUtils2.formatDatePattern(localEntry.getDate(), "dd/MM/yyyy");
            freshEntryDate = DateUtils2.formatDatePattern(freshEntry.getDate(), "dd/MM/yyyy");
            // The same day is delivered again by the remote source, so the local copy is dropped
            if (localEntryDate != null && localEntryDate.equals(freshEntryDate)) {
               mergedEntries.remove(localEntry);
            }
         }

         // Inserting at index 0 keeps the remote batch's order ahead of the remaining local
         // entries. An empty remote batch leaves the copy unchanged.
         mergedEntries.addAll(0, freshlySynced);
      }

      return mergedEntries;
   }

   /**
    * The store's observable is subscribed here at once on the io scheduler, and each event is
    * forwarded to the subject on the main thread. A null observable becomes a NullPointerException
    * error.
    */
   private Observable<List<ToolInfo>> loadFromLocal(String toolId, Date startDate, Date endDate) {
      PublishSubject subject = PublishSubject.create();
      Observable obs = this.localStore.loadEntries(toolId, startDate, endDate);
      if (obs == null) {
         return Observable.error(new NullPointerException());
      } else {
         obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object o) {
               handleEntries((List) o);
            }

            public void handleEntries(List<ToolInfo> entries) {
               subject.onNext(entries);
            }

            @Override
            public void onError(Throwable e) {
               subject.onError(e);
            }

            @Override
            public void onComplete() {
               subject.onComplete();
            }
         });
         return subject;
      }
   }

   /**
    * Callers pass a non-empty list; the entry at index 0 supplies the date.
    */
   private Date firstEntryDate(List<ToolInfo> entries) {
      return entries.get(0).getDate();
   }

   /**
    * Works like loadFromLocal, except that non-empty batches are saved locally before they are
    * forwarded.
    */
   private Observable<List<ToolInfo>> loadFromRemote(String toolId, Date startDate, Date endDate) {
      PublishSubject subject = PublishSubject.create();
      Observable obs = this.remoteSource.loadEntries(toolId, startDate, endDate);
      if (obs == null) {
         return Observable.error(new NullPointerException());
      } else {
         obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object o) {
               handleEntries((List) o);
            }

            public void handleEntries(List<ToolInfo> entries) {
               if (CollectionUtils.isNotEmpty(entries)) {
                  // This runs on the main thread, because observeOn moved delivery there.
                  DataRepository.this.localStore.saveEntries(toolId, entries);
               }

               subject.onNext(entries);
            }

            @Override
            public void onError(Throwable e) {
               subject.onError(e);
            }

            @Override
            public void onComplete() {
               subject.onComplete();
            }
         });
         return subject;
      }
   }

   @Override
   public Date getLastSyncDate(String toolId) {
      // A blank tool id yields null without a store call.
      return StringUtils.isNotBlank(toolId) ? this.localStore.getLastSyncDate(toolId) : null;
   }

   @Override
   public boolean hasEntriesSince(String toolId, Date date) {
      // A blank id or a null date gives false without a store query.
      if (StringUtils.isNotBlank(toolId) && date != null) {
         return this.localStore.hasEntriesSince(toolId, date);
      } else {
         return false;
      }
   }
}
