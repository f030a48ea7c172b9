/*
 * Serves a customer's tools from a local repository first and a paged remote source second,
 * wrapping each request in Observable.create. A single tool is read locally and falls back to the
 * remote source on a local error, saving what comes back. For the list, a per-customer preferences
 * entry records the page count, the last saved page and when saving began. A same-day entry
 * replays the local tools and then fetches the remaining pages; otherwise the local list is wiped
 * and the pages are fetched from page 1, one after another, each saved before the next is
 * requested.
 */
package com.landalia.mobile.tool_id_new.common.tool.list;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ToolListRepository implements ToolListApi {

    private RealmToolRepository localSource;
    private BusinessCardRepository remoteSource;
    private SharedPreferences preferences;

    public ToolListRepository(BusinessCardRepository remotelSource, RealmToolRepository localSource, SharedPreferences preferences) {
        // All three collaborators are required, so a null fails here instead of on first use.
        if (remotelSource == null || localSource == null || preferences == null) throw new IllegalArgumentException();
        this.remoteSource = remotelSource;
        this.localSource = localSource;
        this.preferences = preferences;
    }

    @Override
    public Observable<ToolInfo> fetchTool(String customerId, String toolId) {
        // Ids rejected by isNotBlank yield an IllegalArgumentException stream without touching
        // either source.
        if (!StringUtils.isNotBlank(customerId) || !StringUtils.isNotBlank(toolId))

            return Observable.error(new IllegalArgumentException());

        return Observable.create(emitter -> loadToolFromCache(customerId, toolId, emitter));
    }

    private void loadToolFromCache(String customerId, String toolId, ObservableEmitter<ToolInfo> emitter) {
        // Local results are delivered on the main thread. Any local error, not just a miss,
        // switches to the remote source with the same emitter.
        localSource.fetchTool(customerId, toolId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ToolInfo>() {
            @Override
            public void onNext(ToolInfo toolInfo) {
                emitter.onNext(toolInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                fetchToolFromRemote(customerId, toolId, emitter);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }

    private void fetchToolFromRemote(String customerId, String toolId, ObservableEmitter<ToolInfo> emitter) {
        // Remote results are observed on an io thread, so the local save below runs off the main
        // thread, after the tool has been emitted.
        remoteSource.fetchTool(customerId, toolId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DisposableObserver<ToolInfo>() {
            @Override
            public void onNext(ToolInfo toolInfo) {
                emitter.onNext(toolInfo);
                localSource.saveTool(toolInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<List<ToolInfo>> fetchToolList(String customerId) {
        if (!StringUtils.isNotBlank(customerId)) return Observable.error(new IllegalArgumentException());
        return Observable.create(emitter -> loadToolList(customerId, emitter));
    }

    private void loadToolList(String customerId, ObservableEmitter<List<ToolInfo>> emitter) {
        // A non-blank preferences entry is needed to try the cache; without one the list is
        // rebuilt from page 1 with a page count of 0.
        if (isToolListCached(customerId)) {
            loadCachedToolList(emitter, customerId);
        } else loadToolListFromRemote(emitter, customerId, 1, 0);
    }

    private void loadCachedToolList(ObservableEmitter<List<ToolInfo>> emitter, String customerId) {
        List<String> cacheMetaData = Arrays.asList(preferences.getString("tool_list_" + customerId, "")
                .split("\\s*;\\s*"));
        try {
            // Example: the entry "5;3;<timestamp>" gives totalPages 5 and startPage 3, so the
            // tools saved so far come from the local store and pages 4 and 5 from the remote
            // source.
            int totalPages = Integer.parseInt(cacheMetaData.get(0));
            int startPage = Integer.parseInt(cacheMetaData.get(1));
            Date cacheDate = DateUtils2.parseDatePattern(cacheMetaData.get(2), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Only an entry from the current calendar day counts as fresh; an older or unparsable
            // timestamp rebuilds everything.
            if (cacheDate != null && org.apache.commons.lang3.time.DateUtils.isSameDay(cacheDate, new Date()))
                 loadToolListFromCache(emitter, customerId, startPage, totalPages);
            else loadToolListFromRemote(emitter, customerId, 1, 0);
        } catch (Exception e) {
             // An entry with too few parts or non-numeric counts ends up here and is also rebuilt
             // from page 1.
             loadToolListFromRemote(emitter, customerId, 1, 0);
        }
    }

    private void loadToolListFromCache(ObservableEmitter<List<ToolInfo>> emitter, String customerId, int startPage, int totalPages) {
        Observable<List<ToolInfo>> source = localSource.fetchToolList(customerId);
        if (source != null) {
            source.subscribe(new DisposableObserver<List<ToolInfo>>() {
                @Override
                public void onNext(List<ToolInfo> list) {
                    emitter.onNext(list);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Lists already emitted from the cache are not withdrawn; a full rebuild
                    // follows, and it first deletes the local tools.
                    loadToolListFromRemote(emitter, customerId, 1, 0);
                }

                @Override
                public void onComplete() {
                    // continue with the pages that were not cached yet
                    if (totalPages == startPage) {
                        emitter.onComplete();
                    } else loadToolListFromRemote(emitter, customerId, startPage + 1, totalPages);
                }
            });
        } else loadToolListFromRemote(emitter, customerId, 1, 0);
    }

    private void loadToolListFromRemote(ObservableEmitter<List<ToolInfo>> emitter,
                                        String customerId, int startPage, int totalPages) {
        // total page count, updated from within the observer
        final int[] count = new int[1];
        // Page 1 starts a fresh list, so earlier local tools and their cache entry are dropped
        // before the request.
        if (startPage == 1) removeToolList(customerId);
        // The remote call takes only the page number; the customer id serves only the local store
        // and the preference keys.
        Observable<List<ToolInfo>> source = remoteSource.getAddress(startPage);

        // delayError true lets a page's items reach onNext before a pending error is delivered.
        if (source != null) source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(new DisposableObserver<List<ToolInfo>>() {
            @Override
            public void onNext(List<ToolInfo> list) {
                emitter.onNext(list);
                // count[0] is set here so that onComplete of the same subscription can compare
                // against it. Page 1 reads the page count from preferences, defaulting to 1, and
                // later pages reuse the count passed down to them.
                count[0] = totalPages;
                if (startPage == 1)
                    count[0] = preferences.getInt("tool_list_total_pages_" + customerId, 1);
                // The cache entry moves forward only when the local save succeeds, so after a
                // failed save it still names the last stored page.
                if (saveToolList(list)) saveToolListCache(customerId, startPage, count[0]);
                // Example with 3 pages: page 1 sets the count to 3 and requests page 2, which
                // requests page 3; page 3 does not recurse.
                if (startPage < count[0]) loadToolListFromRemote(emitter, customerId, startPage + 1, count[0]);
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d(throwable);
                emitter.onError(throwable);
                // On a later page the entry is set back to the previous page, so the next same-day
                // call resumes there; a failure on page 1 removes the entry.
                if (startPage > 1) saveToolListCache(customerId, startPage - 1, totalPages);
                else clearToolListCache(customerId);
            }

            @Override
            public void onComplete() {
                // Only the last page's subscription completes the emitter; earlier pages finish
                // while the next page is still loading.
                if (startPage == count[0]) emitter.onComplete();
            }

        });
        else emitter.onError(new NullPointerException());
    }

    private boolean isToolListCached(String customerId) {
        return StringUtils.isNotBlank(preferences.getString("tool_list_" + customerId, ""));
    }

    private void saveToolListCache(String customerId, int startPage, int totalPages) {
        // Page 1 writes a new entry with the current time. Later pages keep the first page's
        // timestamp, so the same-day check counts from when the download began.
        if (startPage == 1) writeToolListCache(customerId, startPage, totalPages);
        else updateToolListCache(customerId, startPage, totalPages);
    }

    // cache entry format: "totalPages;page;timestamp"
    private void writeToolListCache(String customerId, int startPage, int totalPages) {
        SharedPreferences.Editor editor = preferences.edit();
        String date = DateUtils2.formatDatePattern(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        editor.putString("tool_list_" + customerId, totalPages + ";" + startPage + ";" + date);
        editor.apply();
    }

    // keeps the original timestamp of the cache entry
    private void updateToolListCache(String customerId, int startPage, int totalPages) {
        SharedPreferences.Editor editor = preferences.edit();
        List<String> cacheMetaData = Arrays.asList(preferences.getString("tool_list_" + customerId, "")
                .split("\\s*;\\s*"));
        // An entry without a usable timestamp falls back to a fresh write with the current time.
        if (cacheMetaData.size() == 3 && StringUtils.isNotBlank(cacheMetaData.get(2))) {
            String date = cacheMetaData.get(2);
            editor.putString("tool_list_" + customerId, totalPages + ";" + startPage + ";" + date);
            editor.apply();
        } else writeToolListCache(customerId, startPage, totalPages);
    }

    private void clearToolListCache(String customerId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("tool_list_" + customerId);
        editor.apply();
    }

    public boolean saveToolList(List<ToolInfo> tools) {
        // A null list counts as not saved; otherwise the local store's result decides.
        return tools != null && localSource.saveTools(tools);
    }

    public boolean removeToolList(String customerId) {
        if (StringUtils.isNotBlank(customerId)) {
            boolean isRemoved = localSource.deleteToolsForCustomer(customerId);
            // The cache entry is cleared only when the local delete reports success, which keeps
            // the entry and the stored tools in step.
            if (isRemoved) clearToolListCache(customerId);
            return isRemoved;
        }
        return false;
    }

}
