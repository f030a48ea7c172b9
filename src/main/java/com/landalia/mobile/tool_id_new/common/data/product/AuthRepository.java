/*
 * Serves business-card materials cache first. realmRepository is asked first, productRepository is
 * used when the cache yields null, fails or returns no Observable, and materials fetched that way
 * are saved back into realmRepository. Batch lookups emit the cached map first, then fetch only
 * the missing ids in chunks of ten and emit one map per chunk. Tool lookups go straight to
 * productRepository. Except for findToolsByIds, each lookup wraps its work in Observable.create
 * and hands the emitter to private helpers, so nothing is queried until subscription.
 */
package com.landalia.mobile.tool_id_new.common.data.product;

import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthRepository implements BusinessCardRepository {

    /**
     * Fallback source for business cards, whose results get written into realmRepository; the tool
     * lookups use it alone.
     */
    private ProductRepository productRepository;
    /**
     * Local cache, always queried first for business cards; a null Observable from it sends the
     * lookup straight to productRepository.
     */
    private RealmProductRepository realmRepository;

    public AuthRepository(ProductRepository productRepository, RealmProductRepository realmRepository) {
        this.productRepository = productRepository;
        this.realmRepository = realmRepository;
    }

    @Override
    public Observable<Material> findBusinessCard(final String businessCardId) {
        // An id that StringUtils.isNotBlank rejects fails at once with NullPointerException,
        // before either repository is touched.
        if (!StringUtils.isNotBlank(businessCardId)) {
            return Observable.error(new NullPointerException());
        }
        // The lookup runs per subscription: each subscriber starts its own cache query and, if
        // needed, its own fetch.
        return Observable.create(new ObservableOnSubscribe<Material>() {
            @Override
            public void subscribe(ObservableEmitter<Material> emitter) {
                loadBusinessCard(businessCardId, emitter);
            }
        });
    }

    /**
     * Resolves a single id from the cache and hands over to fetchBusinessCard when the cache
     * yields null, errors, or returns no Observable. A cached hit completes the emitter without
     * any remote call.
     */
    private void loadBusinessCard(final String businessCardId, final ObservableEmitter emitter) {
        Observable<Material> observable = realmRepository.findBusinessCard(businessCardId);
        if (null != observable) {
            observable
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver() {

                        @Override
                        public void onNext(Object o) {
                            onMaterial((Material) o);
                        }

                        // A cache failure is only logged and never reaches the caller, because the
                        // lookup simply moves on to the remote fetch.
                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            fetchBusinessCard(emitter, businessCardId);
                        }

                        public void onMaterial(Material material) {
                            if (null != material) {
                                emitter.onNext(material);
                                emitter.onComplete();
                            } else {
                                fetchBusinessCard(emitter, businessCardId);
                            }
                        }

                        // Left empty: the outer emitter is completed only by onMaterial or by
                        // fetchBusinessCard, never by the cache stream ending.
                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            fetchBusinessCard(emitter, businessCardId);
        }
    }

    /**
     * Passes the list to the cache and returns its result; onChunk uses it to store each fetched
     * chunk.
     */
    public boolean saveProducts(List<Material> materials) {
        return realmRepository.saveProducts(materials);
    }

    @Override
    public Observable<Map<String, Material>> findBusinessCards(final List<String> businessCardIds) {
        // A null or empty id list fails at once with IllegalArgumentException, unlike the single
        // lookup, which uses NullPointerException for a blank id.
        if (null == businessCardIds || businessCardIds.isEmpty()) {
            return Observable.error(new IllegalArgumentException());
        }
        return Observable.create(new ObservableOnSubscribe<Map<String, Material>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Material>> emitter) {
                loadBusinessCards(businessCardIds, emitter);
            }
        });
    }

    /**
     * Reads cached entries on an io thread and delivers them on the Android main thread. If the
     * cache offers no Observable or fails, the whole list is fetched in chunks instead.
     */
    private void loadBusinessCards(final List<String> businessCardIds, final ObservableEmitter emitter) {
        Observable<Map<String, Material>> observable = realmRepository.findBusinessCards(businessCardIds);
        if (observable == null) {
            fetchInChunks(emitter, businessCardIds);
        } else {
            observable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver() {
                        @Override
                        public void onNext(Object o) {
                            onCached((Map<String, Material>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            fetchInChunks(emitter, businessCardIds);
                        }

                        // The cached map is emitted first, so a subscriber may receive several
                        // maps. For ids [a, b, c] with only a cached, it gets {a} now and later
                        // one map per remote chunk holding b and c.
                        public void onCached(Map<String, Material> map) {
                            emitter.onNext(map);
                            // only the ids that were not cached are fetched remotely
                            List<String> missingBusinessCardIds = removeFound(businessCardIds, map);
                            if (!missingBusinessCardIds.isEmpty()) {
                                fetchInChunks(emitter, missingBusinessCardIds);
                            } else {
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Removes every id that is a key in found from the requested list itself and returns that same
     * list; for [a, b, c] and keys {b}, the result is [a, c].
     */
    private List<String> removeFound(List<String> requested, Map<String, Material> found) {
        requested.removeAll(found.keySet());
        return requested;
    }

    /**
     * Splits the ids into chunks and asks productRepository for each chunk, skipping any chunk for
     * which it returns no Observable. The remaining requests are merged so that each map is
     * forwarded as it arrives, and the emitter completes once every merged request has completed.
     */
    private void fetchInChunks(final ObservableEmitter<Map<String, Material>> emitter, List<String> requested) {
        List<List<String>> chunks = partition(requested);
        List<Observable<Map<String, Material>>> flow = new ArrayList<>();
        for (List<String> ids : chunks) {
            Observable<Map<String, Material>> observable = productRepository.findBusinessCards(ids);
            if (null != observable) {
                flow.add(observable);
            }
        }
        if (!flow.isEmpty()) {
            // Observable.merge stops at the first error from any chunk, so one failed request ends
            // the whole batch through onError below.
            Observable
                    .merge(flow)
                    .subscribe(new io.reactivex.observers.DisposableObserver() {
                        @Override
                        public void onNext(Object o) {
                            onChunk((Map<String, Material>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            // Service errors go to emitter unchanged. For io.reactivex.exceptions.CompositeException, only the
                            // first inner error that is a service or connection error is passed
                            // on; if none matches, nothing reaches emitter. Any other error is
                            // passed on unchanged.
                            if (NetworkErrors.isServiceError(e)) {
                                emitter.onError(e);
                            } else if (e instanceof io.reactivex.exceptions.CompositeException) {
                                for (Throwable evt : ((io.reactivex.exceptions.CompositeException) e).getExceptions()) {
                                    if (NetworkErrors.isServiceError(evt) || NetworkErrors.isConnectionError(evt)) {
                                        emitter.onError(evt);
                                        break;
                                    }
                                }
                            } else {
                                emitter.onError(e);
                            }
                        }

                        // Each chunk's map reaches the subscriber before its values are written to
                        // the cache, and the result of saveProducts is not checked. An empty map
                        // is still emitted but is not saved.
                        public void onChunk(Map<String, Material> map) {
                            emitter.onNext(map);
                            List<Material> materials = new ArrayList<>();
                            for (Material m : map.values()) {
                                materials.add(m);
                            }
                            if (!materials.isEmpty()) {
                                saveProducts(materials);
                            }
                        }

                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }
                    });
        }
    }

    /**
     * Groups ids into consecutive chunks of at most ten: 23 ids give chunks of 10, 10 and 3, and
     * an empty list gives no chunks. The chunks are subList views backed by the given list, not
     * copies.
     */
    private List<List<String>> partition(List<String> businessCardIds) {
        List<List<String>> groups = new ArrayList<>();
        int pivot = 0;
        int step = 10;
        while (pivot < businessCardIds.size()) {
            int end = pivot + step;
            // The end index is clamped to the size: with 23 ids and pivot 20, end 30 becomes 23.
            List<String> chunk = businessCardIds
                    .subList(pivot, end >= businessCardIds.size() ? businessCardIds.size() : end);
            groups.add(chunk);
            pivot += step;
        }
        return groups;
    }

    @Override
    public Observable<List<RelatedProduct>> findToolsByIds(List<String> ids) {
        // Delegates straight to productRepository with no input checks and no cache; the
        // repository call happens when this method runs, not on subscription.
        return productRepository.findToolsByIds(ids);
    }

    @Override
    public Observable<List<Document>> findTools(final List<String> serialNumbers) {
        // A null list fails with NullPointerException; an empty one yields a single empty list and
        // completes without calling productRepository.
        if (null == serialNumbers) {
            return Observable.error(new NullPointerException());
        }
        if (serialNumbers.isEmpty()) {
            return Observable.just(new ArrayList<Document>());
        }
        return Observable.create(new ObservableOnSubscribe<List<Document>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Document>> emitter) {
                loadTools(serialNumbers, emitter);
            }
        });
    }

    /**
     * Forwards each document list, the error and the completion from productRepository to the
     * emitter one to one. If the repository returns no Observable, the emitter fails with
     * NullPointerException.
     */
    private void loadTools(final List list, final ObservableEmitter emitter) {
        Observable<List<Document>> observable = productRepository.findTools(list);
        if (null == observable) {
            emitter.onError(new NullPointerException());
        } else {
            observable.subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onDocuments((List<Document>) o);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e);
                    emitter.onError(e);
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }

                public void onDocuments(List<Document> documents) {
                    emitter.onNext(documents);
                }
            });
        }
    }

    @Override
    public Observable<List<Video>> findToolsPage(final List<String> serialNumbers, final int scrollingCounter) {
        // Same guards as findTools; scrollingCounter is handed to loadToolsPage as the page
        // number.
        if (null == serialNumbers) {
            return Observable.error(new NullPointerException());
        }
        if (serialNumbers.isEmpty()) {
            return Observable.just(new ArrayList<Video>());
        }
        return Observable.create(new ObservableOnSubscribe<List<Video>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Video>> emitter) {
                loadToolsPage(serialNumbers, scrollingCounter, emitter);
            }
        });
    }

    /**
     * Mirrors loadTools for video pages, passing the page index to productRepository.findToolsPage
     * unchanged.
     */
    private void loadToolsPage(final List list, final int page, final ObservableEmitter emitter) {
        Observable<List<Video>> observable = productRepository.findToolsPage(list, page);
        if (null == observable) {
            emitter.onError(new NullPointerException());
        } else {
            observable.subscribe(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    onVideos((List<Video>) o);
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.d(e);
                    emitter.onError(e);
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }

                public void onVideos(List<Video> videos) {
                    emitter.onNext(videos);
                }
            });
        }
    }

    /**
     * Fetches one material from productRepository and saves a non-null result with
     * realmRepository.saveProduct before emitting it and completing. A null item fails the emitter
     * with NullPointerException, and errors are logged and passed on unchanged.
     */
    private void fetchBusinessCard(final ObservableEmitter<Material> emitter, final String businessCardId) {
        productRepository
                .findBusinessCard(businessCardId)
                .subscribe(new io.reactivex.observers.DisposableObserver() {

                    @Override
                    public void onNext(Object o) {
                        onMaterial((Material) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        emitter.onError(e);
                    }

                    // The emitter is completed from onMaterial, right after the item, not here.
                    @Override
                    public void onComplete() {
                    }

                    public void onMaterial(Material material) {
                        if (null != material) {
                            realmRepository.saveProduct(material);
                            emitter.onNext(material);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new NullPointerException());
                        }
                    }

                });
    }
}
