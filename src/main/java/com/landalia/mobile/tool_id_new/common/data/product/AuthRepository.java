package com.landalia.mobile.tool_id_new.common.data.product;

import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.a.j;
import io.a.k;
import io.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Business card lookups read the Realm cache first, fall back to productRepository, and write
 * fetched results back into the cache. Tool lookups go straight to productRepository.
 */
public class AuthRepository implements BusinessCardRepository {

    private ProductRepository productRepository;
    private RealmProductRepository realmRepository;

    public AuthRepository(ProductRepository productRepository, RealmProductRepository realmRepository) {
        this.productRepository = productRepository;
        this.realmRepository = realmRepository;
    }

    @Override
    public j<Material> findBusinessCard(final String businessCardId) {
        // A blank id fails with NullPointerException, unlike findBusinessCards, which uses
        // IllegalArgumentException.
        if (!StringUtils.isNotBlank(businessCardId)) {
            return j.b(new NullPointerException());
        }
        return j.a(new l<Material>() {
            @Override
            public void a(k<Material> emitter) {
                loadBusinessCard(businessCardId, emitter);
            }
        });
    }

    /**
     * Cache first. A null observable, a cache error or a null material all fall through to
     * fetchBusinessCard.
     */
    private void loadBusinessCard(final String businessCardId, final k emitter) {
        j<Material> observable = realmRepository.findBusinessCard(businessCardId);
        if (null != observable) {
            observable
                    .b(io.a.a.b.a_2.a())
                    .a(new io.a.f.b_2() {

                        @Override
                        public void a_(Object o) {
                            onMaterial((Material) o);
                        }

                        @Override
                        public void a(Throwable e) {
                            f.a.a_2.b(e);
                            // A failed cache read is not passed to emitter; the remote fetch
                            // decides the outcome.
                            fetchBusinessCard(emitter, businessCardId);
                        }

                        public void onMaterial(Material material) {
                            if (null != material) {
                                emitter.a(material);
                            } else {
                                fetchBusinessCard(emitter, businessCardId);
                            }
                        }

                        @Override
                        public void X_() {
                        }
                    });
        } else {
            fetchBusinessCard(emitter, businessCardId);
        }
    }

    /**
     * Returns realmRepository's result unchanged.
     */
    public boolean saveProducts(List<Material> materials) {
        return realmRepository.saveProducts(materials);
    }

    @Override
    public j<Map<String, Material>> findBusinessCards(final List<String> businessCardIds) {
        // A null or empty id list fails at once, without touching the cache.
        if (null == businessCardIds || businessCardIds.isEmpty()) {
            return j.b(new IllegalArgumentException());
        }
        return j.a(new l<Map<String, Material>>() {
            @Override
            public void a(k<Map<String, Material>> emitter) {
                loadBusinessCards(businessCardIds, emitter);
            }
        });
    }

    /**
     * Cached cards go to emitter first, then the missing ids are fetched remotely, so emitter may
     * receive several maps for one request.
     */
    private void loadBusinessCards(final List<String> businessCardIds, final k emitter) {
        j<Map<String, Material>> observable = realmRepository.findBusinessCards(businessCardIds);
        if (observable == null) {
            fetchInChunks(emitter, businessCardIds);
        } else {
            observable
                    .b(io.a.h.a_2.b())
                    .a(io.a.a.b.a_2.a())
                    .a(new io.a.f.b_2() {
                        @Override
                        public void a_(Object o) {
                            onCached((Map<String, Material>) o);
                        }

                        @Override
                        public void a(Throwable e) {
                            f.a.a_2.b(e);
                            // On a cache error, every requested id is fetched remotely.
                            fetchInChunks(emitter, businessCardIds);
                        }

                        public void onCached(Map<String, Material> map) {
                            emitter.a(map);
                            // only the ids that were not cached are fetched remotely
                            List<String> missingBusinessCardIds = removeFound(businessCardIds, map);
                            // When every id was cached, the remote path is skipped and emitter.aj_
                            // is called here.
                            if (!missingBusinessCardIds.isEmpty()) {
                                fetchInChunks(emitter, missingBusinessCardIds);
                            } else {
                                emitter.aj_();
                            }
                        }

                        @Override
                        public void X_() {
                        }
                    });
        }
    }

    /**
     * Removes the found ids from requested in place and returns that same list, so the caller's
     * businessCardIds list shrinks. Every occurrence of a found id is removed, including
     * duplicates.
     */
    private List<String> removeFound(List<String> requested, Map<String, Material> found) {
        requested.removeAll(found.keySet());
        return requested;
    }

    /**
     * Each chunk of up to 10 ids becomes its own request. Chunks whose observable is null are
     * dropped. If none remain, this returns without touching emitter.
     */
    private void fetchInChunks(final k<Map<String, Material>> emitter, List<String> requested) {
        List<List<String>> chunks = partition(requested);
        List<j<Map<String, Material>>> flow = new ArrayList<>();
        for (List<String> ids : chunks) {
            j<Map<String, Material>> observable = productRepository.findBusinessCards(ids);
            if (null != observable) {
                flow.add(observable);
            }
        }
        if (!flow.isEmpty()) {
            j
                    .b(flow)
                    .a(new io.a.f.b_2() {
                        @Override
                        public void a_(Object o) {
                            onChunk((Map<String, Material>) o);
                        }

                        @Override
                        public void a(Throwable e) {
                            f.a.a_2.b(e);
                            // Service errors go to emitter unchanged. For io.a.c.a_2, only the
                            // first inner error that is a service or connection error is passed
                            // on; if none matches, nothing reaches emitter. Any other error is
                            // passed on unchanged.
                            if (NetworkErrors.isServiceError(e)) {
                                emitter.a(e);
                            } else if (e instanceof io.a.c.a_2) {
                                for (Throwable evt : ((io.a.c.a_2) e).a()) {
                                    if (NetworkErrors.isServiceError(evt) || NetworkErrors.isConnectionError(evt)) {
                                        emitter.a(evt);
                                        break;
                                    }
                                }
                            } else {
                                emitter.a(e);
                            }
                        }

                        public void onChunk(Map<String, Material> map) {
                            // The map goes to emitter before the cache write. Empty maps skip the
                            // save.
                            emitter.a(map);
                            List<Material> materials = new ArrayList<>();
                            for (Material m : map.values()) {
                                materials.add(m);
                            }
                            if (!materials.isEmpty()) {
                                saveProducts(materials);
                            }
                        }

                        @Override
                        public void X_() {
                            emitter.aj_();
                        }
                    });
        }
    }

    /**
     * Splits the ids into consecutive groups of at most 10. For example, 23 ids give [0,10),
     * [10,20) and [20,23). An empty list gives no groups. The groups are subList views of the
     * input, so changing the input's size afterwards invalidates them.
     */
    private List<List<String>> partition(List<String> businessCardIds) {
        List<List<String>> groups = new ArrayList<>();
        int pivot = 0;
        int step = 10;
        while (pivot < businessCardIds.size()) {
            int end = pivot + step;
            List<String> chunk = businessCardIds
                    .subList(pivot, end >= businessCardIds.size() ? businessCardIds.size() : end);
            groups.add(chunk);
            pivot += step;
        }
        return groups;
    }

    @Override
    public j<List<RelatedProduct>> findToolsByIds(List<String> ids) {
        return productRepository.findToolsByIds(ids);
    }

    @Override
    public j<List<Document>> findTools(final List<String> serialNumbers) {
        // A null list fails.
        if (null == serialNumbers) {
            return j.b(new NullPointerException());
        }
        // An empty list is answered without calling productRepository.
        if (serialNumbers.isEmpty()) {
            return j.b(new ArrayList<Document>());
        }
        return j.a(new l<List<Document>>() {
            @Override
            public void a(k<List<Document>> emitter) {
                loadTools(serialNumbers, emitter);
            }
        });
    }

    /**
     * A null observable from productRepository reaches emitter as NullPointerException. Errors are
     * passed on, with no cache fallback for tools.
     */
    private void loadTools(final List list, final k emitter) {
        j<List<Document>> observable = productRepository.findTools(list);
        if (null == observable) {
            emitter.a(new NullPointerException());
        } else {
            observable.a(new io.a.f.b_2() {
                @Override
                public void a_(Object o) {
                    onDocuments((List<Document>) o);
                }

                @Override
                public void a(Throwable e) {
                    f.a.a_2.b(e);
                    emitter.a(e);
                }

                @Override
                public void X_() {
                }

                public void onDocuments(List<Document> documents) {
                    emitter.a(documents);
                }
            });
        }
    }

    @Override
    public j<List<Video>> findToolsPage(final List<String> serialNumbers, final int scrollingCounter) {
        if (null == serialNumbers) {
            return j.b(new NullPointerException());
        }
        if (serialNumbers.isEmpty()) {
            return j.b(new ArrayList<Video>());
        }
        return j.a(new l<List<Video>>() {
            @Override
            public void a(k<List<Video>> emitter) {
                loadToolsPage(serialNumbers, scrollingCounter, emitter);
            }
        });
    }

    /**
     * page is the caller's scrollingCounter, passed through unchanged. A null observable reaches
     * emitter as NullPointerException.
     */
    private void loadToolsPage(final List list, final int page, final k emitter) {
        j<List<Video>> observable = productRepository.findToolsPage(list, page);
        if (null == observable) {
            emitter.a(new NullPointerException());
        } else {
            observable.a(new io.a.f.b_2() {
                @Override
                public void a_(Object o) {
                    onVideos((List<Video>) o);
                }

                @Override
                public void a(Throwable e) {
                    f.a.a_2.b(e);
                    emitter.a(e);
                }

                @Override
                public void X_() {
                }

                public void onVideos(List<Video> videos) {
                    emitter.a(videos);
                }
            });
        }
    }

    /**
     * Remote lookup for one card. A non-null result is saved to the cache before it goes to
     * emitter. A null result becomes NullPointerException.
     */
    private void fetchBusinessCard(final k<Material> emitter, final String businessCardId) {
        productRepository
                .findBusinessCard(businessCardId)
                .a(new io.a.f.b_2() {

                    @Override
                    public void a_(Object o) {
                        onMaterial((Material) o);
                    }

                    @Override
                    public void a(Throwable e) {
                        f.a.a_2.b(e);
                        emitter.a(e);
                    }

                    @Override
                    public void X_() {
                    }

                    public void onMaterial(Material material) {
                        if (null != material) {
                            realmRepository.saveProduct(material);
                            emitter.a(material);
                            X_();
                        } else {
                            emitter.a(new NullPointerException());
                        }
                    }

                });
    }
}
