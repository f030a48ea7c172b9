/*
 * Implements the material lookups over a remote business-card source and a local tool source. When
 * a call fails with UnauthorizedException, it is repeated after the current user is fetched. Every
 * public method checks its input first and returns Observable.error on bad input. Every public
 * method except getToolSummaries then wraps its work in Observable.create, so the underlying
 * requests start anew for each subscriber. Tool detail is built in steps: the material is read,
 * then its video groups and document items are loaded and zipped with its application description
 * into one HowToInformation. On several paths, missing or unparsable data becomes a placeholder
 * material or an empty list instead of an error.
 */
package com.landalia.mobile.tool_id_new.common.material;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.howto.model.HowToInformation;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MaterialRepositoryImpl implements MaterialRepository {

    /**
     * Serves materials, related products, documents and video pages; each retry path calls it
     * again with the same arguments.
     */
    private BusinessCardRepository remoteSource;
    /**
     * Only getCurrentUser is used: its emission is the signal to repeat a request that failed with
     * UnauthorizedException.
     */
    private AuthService sessionManager;
    /**
     * Used only by loadToolSummaries, to fetch tech info for a material that has already been
     * loaded.
     */
    private ToolDataSource localSource;

    public MaterialRepositoryImpl(BusinessCardRepository remoteSource,
                                  AuthService sessionManager,
                                  ToolDataSource localSource) {

        // All three dependencies are required, and no method reassigns the fields, so later code
        // dereferences them without checks.
        if (remoteSource == null ||
                sessionManager == null ||
                localSource == null) {
            throw new IllegalArgumentException();
        }

        this.remoteSource = remoteSource;
        this.sessionManager = sessionManager;
        this.localSource = localSource;
    }

    /**
     * Blank numbers and a null source are rejected before Observable.a is built, so these errors need no
     * subscriber-side handling.
     */
    @Override
    public Observable<Material> getMaterialDetail(String materialNumber) {
        // A null, empty or blank number, as judged by StringUtils.isNotBlank, ends here with a
        // NullPointerException error; the other single-number lookups use IllegalArgumentException
        // instead.
        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new NullPointerException());
        }

        // The remote observable is obtained now, at call time; each subscriber to the result
        // subscribes to this same instance again.
        final Observable<Material> source = remoteSource.findBusinessCard(materialNumber);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create(emitter -> {
            // setDisposable links the inner observer to the emitter, so disposing the returned
            // observable also disposes the remote subscription. The error handler sits before the
            // observer, so an unauthorized failure is retried before onError sees anything.
            emitter.setDisposable(source.onErrorResumeNext((Throwable e) -> resolveMaterialDetailError(e, materialNumber))
                    .subscribeWith(new DisposableObserver<Material>() {
                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d("Error while getting material detail : " + e.toString());
                            // Null and parse failures become a placeholder Material built from the
                            // number, followed by completion. This includes a NullPointerException
                            // from a retry with no current user. For example, an ApiParseException
                            // for "123" yields Material.create("123") instead of an error. Every
                            // other error, including an UnauthorizedException raised by the retry,
                            // is passed on.
                            if (e instanceof NullPointerException || e instanceof ApiParseException) {
                                Material placeholder = Material.create(materialNumber);
                                emitter.onNext(placeholder);
                                emitter.onComplete();
                            } else {
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onNext(Material material) {
                            // A null item is reported straight to the emitter, so it ends the
                            // result with an error and does not get the placeholder that the
                            // onError branch gives.
                            if (material == null) {
                                emitter.onError(new NullPointerException());
                                return;
                            }
                            emitter.onNext(material);
                        }
                    }));
        });
    }

    // On an unauthorized error the request is repeated once the current user has been resolved
    private ObservableSource<? extends Material> resolveMaterialDetailError(Throwable e, String materialNumber) {
        // After getCurrentUser emits, findBusinessCard is called again for each user emitted, and
        // a later error goes to logDetailError before it is returned. A null current-user
        // observable yields a NullPointerException, which getMaterialDetail turns into a
        // placeholder but other callers pass on as an error.
        if (e instanceof UnauthorizedException) {
            Observable<ClientUserBase> currentUser = sessionManager.getCurrentUser();

            return currentUser != null ? currentUser
                    .flatMap(a -> remoteSource.findBusinessCard(materialNumber))
                    .doOnError(err -> logDetailError(err)) : Observable.error(new NullPointerException());
        }

        return Observable.error(e);
    }

    @Override
    public Observable<Map<String, Material>> getMaterialDetails(List<String> materialNumbers) {
        // A null or empty list, as judged by CollectionUtils.isNotEmpty, is rejected before any
        // copy is made.
        if (!CollectionUtils.isNotEmpty(materialNumbers)) {
            return Observable.error(new IllegalArgumentException());
        }

        // A copy is filtered, so the caller's list is left untouched. removeAll drops every null
        // and empty-string entry but keeps blank strings and duplicates: ["A", null, "", " ", "A"]
        // becomes ["A", " ", "A"].
        ArrayList<String> tempList = new ArrayList<>(materialNumbers);
        tempList.removeAll(new ArrayList<>(Arrays.asList(null, "")));
        // A list holding only null and empty entries, such as [null, ""], fails here with a
        // NullPointerException rather than the IllegalArgumentException used for an empty input.
        if (tempList.isEmpty()) {
            return Observable.error(new NullPointerException());
        }

        // The filtered list, not the original, is sent, and the unauthorized retry reuses the same
        // filtered list.
        final Observable<Map<String, Material>> source = remoteSource.findBusinessCards(tempList);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create(emitter -> {
            source
                    .onErrorResumeNext((Throwable e) -> resolveMaterialDetailsError(e, tempList))
                    .subscribe(new DisposableObserver<Map<String, Material>>() {
                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The batch gets no placeholder: any failure, including a failed
                            // retry, is logged at error level and reaches the subscriber.
                            timber.log.Timber.e(e);
                            emitter.onError(e);
                        }

                        @Override
                        public void onNext(Map<String, Material> materialMap) {
                            emitter.onNext(materialMap);
                        }
                    });
        });
    }

    /**
     * Uses the same retry scheme as resolveMaterialDetailError, but repeats the batch lookup and
     * sends later errors to logSummaryError.
     */
    private Observable<Map<String, Material>> resolveMaterialDetailsError(Throwable err, List<String> materials) {
        if (err instanceof UnauthorizedException) {

            Observable<ClientUserBase> currentUser = sessionManager.getCurrentUser();

            return currentUser != null ? currentUser
                    .flatMap(user -> remoteSource.findBusinessCards(materials))
                    .doOnError(e -> logSummaryError(e)) : Observable.error(new NullPointerException());
        }
        return Observable.error(err);
    }

    @Override
    public Observable<List<RelatedProduct>> getRelatedProducts(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new IllegalArgumentException());
        }
        // Related products take two remote steps: the material is fetched, then
        // loadRelatedProducts hands its related-product ids to findToolsByIds.
        final Observable<List<RelatedProduct>> source = remoteSource.findBusinessCard(materialNumber)
                .flatMap(this::loadRelatedProducts);

        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create(emitter -> {
            source.onErrorResumeNext((e) -> {
                // An unauthorized failure in either step repeats both steps, so the material is
                // read again before the related products are requested.
                if (e instanceof UnauthorizedException) {

                    Observable<ClientUserBase> currentUser = sessionManager.getCurrentUser();

                    return currentUser != null ? currentUser
                            .flatMap(a -> remoteSource.findBusinessCard(materialNumber)
                                    .flatMap(this::loadRelatedProducts))
                            .doOnError(err -> logRelatedError(err)) : Observable.error(new NullPointerException());
                }
                return Observable.error(e);
            })
                    .subscribe(new DisposableObserver<List<RelatedProduct>>() {
                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // There is no fallback here: after debug logging, every error reaches
                            // the subscriber.
                            timber.log.Timber.d("Error while getting related product list : " + e.toString());
                            emitter.onError(e);
                        }

                        @Override
                        public void onNext(List<RelatedProduct> relatedProducts) {
                            emitter.onNext(relatedProducts);
                        }
                    });
        });
    }

    /**
     * The material's related-product id list is passed to findToolsByIds unchanged.
     */
    private Observable<List<RelatedProduct>> loadRelatedProducts(Material material) {
        return remoteSource.findToolsByIds(material.getRelatedProductsTargetId());
    }

    /**
     * Returns a material's documents. The material is read through getMaterialDetail, so it
     * already has that method's unauthorized retry and its placeholder for null or unparsable
     * data. The documents named by getDocumentsTargetId are then loaded.
     */
    public Observable<List<Document>> getToolItems(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new IllegalArgumentException());
        }

        final Observable<Material> source = getMaterialDetail(materialNumber);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create((emitter) -> {
            source.onErrorResumeNext((Throwable e) -> resolveMaterialDetailError(e, materialNumber))
                    .subscribe(new DisposableObserver<Material>() {
                        // Completion of the material stream is not passed on, so the result emits
                        // lists and errors but never completes by itself; buildToolDetail ends it
                        // with take(1).
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            emitter.onError(e);
                        }

                        @Override
                        public void onNext(Material material) {

                            // A material with no document ids gives one empty list without any
                            // remote call; otherwise each list emitted by findTools is forwarded
                            // as it arrives.
                            if (!material.getDocumentsTargetId().isEmpty()) {
                                remoteSource.findTools(material.getDocumentsTargetId()).subscribe(new DisposableObserver<List<Document>>() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        timber.log.Timber.d(e);
                                        // The isDisposed check drops a findTools error that
                                        // arrives after the subscriber has disposed, instead of
                                        // handing it to the emitter.
                                        if (!emitter.isDisposed()) {
                                            emitter.onError(e);
                                        }
                                    }

                                    @Override
                                    public void onNext(List<Document> documents) {
                                        emitter.onNext(documents);
                                    }
                                });
                            } else {
                                emitter.onNext(new ArrayList<Document>());
                            }
                        }
                    });
        });
    }

    /**
     * Returns a material's videos, choosing the requests by which of its two video id lists are
     * non-empty. Like getToolItems, it reads the material through getMaterialDetail and never
     * calls onComplete.
     */
    public Observable<List<Video>> getProductGroups(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new IllegalArgumentException());
        }

        final Observable<Material> source = getMaterialDetail(materialNumber);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create((emitter) -> {
            source.onErrorResumeNext((Throwable e) -> resolveMaterialDetailError(e, materialNumber))
                    .subscribe(new DisposableObserver<Material>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            // A material error arriving after disposal is logged and then dropped.
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onNext(Material material) {

                            // If both lists are non-empty, an application page (type 1) is zipped
                            // with a support page (type 0). If only application ids exist, e.g.
                            // ["v7"] with no support ids, type 1 is loaded alone. If only support
                            // ids exist, type 0 is loaded. If neither exists, one empty list is
                            // emitted without a request.
                            if (!material.getVideoApplicationTargetId().isEmpty() && !material.getVideoSupportTargetId().isEmpty()) {
                                loadProductGroupsByIds(emitter, material.getVideoSupportTargetId(), material.getVideoApplicationTargetId());
                            } else if (!material.getVideoApplicationTargetId().isEmpty()) {
                                loadProductGroupsByType(emitter, material.getVideoApplicationTargetId(), 1);
                            } else if (!material.getVideoSupportTargetId().isEmpty()) {
                                loadProductGroupsByType(emitter, material.getVideoSupportTargetId(), 0);
                            } else {
                                emitter.onNext(new ArrayList<Video>());
                            }
                        }
                    });
        });
    }

    // Missing or unparsable data is replaced by an empty list
    private <T> Observable<T> handleFallbackError(Throwable e) {
        timber.log.Timber.d(e);
        // The fallback is a single empty list and serves both the video and the document streams.
        // Because the list holds nothing, its Video element type does not matter once the generic
        // type is erased.
        if (e instanceof NullPointerException ||
                e instanceof ApiParseException ||
                e instanceof DataNotFoundException) {
            return (Observable<T>) Observable.just(new ArrayList<Video>());
        } else {
            return Observable.error(e);
        }
    }


    /**
     * Loads both video types at once. Neither page stream retries on UnauthorizedException, but
     * each falls back to an empty list on missing or unparsable data.
     */
    private void loadProductGroupsByIds(
            ObservableEmitter<List<Video>> emitter,
            List<String> supportId,
            List<String> applicationId) {

        // zip pairs the n-th application page with the n-th support page. For example, if the
        // application page fails with DataNotFoundException and the support page emits [s1], the
        // fallback empty list pairs with it and [s1] is emitted.
        Observable.zip(
                remoteSource.findToolsPage(applicationId, 1).onErrorResumeNext((Throwable e) -> handleFallbackError(e)),
                remoteSource.findToolsPage(supportId, 0).onErrorResumeNext((Throwable e) -> handleFallbackError(e)),
                (applications, support) -> {

                    // Application videos come first, then support videos, each in the order its
                    // page listed them.
                    List<Video> videos = new ArrayList<>();
                    videos.addAll(applications);
                    videos.addAll(support);

                    return videos;
                })
                .subscribe(new DisposableObserver<List<Video>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        // An error arriving after disposal is logged and then dropped instead of
                        // reaching the emitter.
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<Video> objects) {
                        emitter.onNext(objects);
                    }
                });
    }

    /**
     * Loads one video type: 1 for application ids and 0 for support ids, as chosen in
     * getProductGroups. An unauthorized failure repeats the same page request after the current
     * user is fetched. There is no empty-list fallback, so every other error reaches the emitter.
     */
    private void loadProductGroupsByType(ObservableEmitter<List<Video>> emitter, List<String> videoId, int videoType) {
        remoteSource.findToolsPage(videoId, videoType)
                .onErrorResumeNext((Throwable e) -> {
                    if (e instanceof UnauthorizedException) {

                        Observable<ClientUserBase> currentUser = sessionManager.getCurrentUser();

                        return currentUser != null ? currentUser
                                .flatMap(a -> remoteSource.findToolsPage(videoId, videoType))
                                .doOnError(err -> logGroupError(err)) : Observable.error(new NullPointerException());
                    }
                    return Observable.error(e);
                })
                .subscribe(new DisposableObserver<List<Video>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onNext(List<Video> videos) {
                        emitter.onNext(videos);
                    }
                });
    }

    @Override
    public Observable<HowToInformation> getToolDetail(String materialNumber) {
        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new IllegalArgumentException());
        }

        // The material is read directly rather than through getMaterialDetail, so a null or
        // unparsable material ends the result with an error instead of a placeholder.
        // buildToolDetail later reads the material twice more, once for the videos and once for
        // the documents.
        final Observable<Material> source = remoteSource.findBusinessCard(materialNumber);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        return Observable.create(emitter -> {
            source
                    .onErrorResumeNext((Throwable err) -> resolveMaterialDetailError(err, materialNumber))
                    .subscribe(createToolDetailObserver(emitter, materialNumber));
        });
    }

    @Override
    public Observable<List<TechInfo>> getToolSummaries(String materialNumber) {

        if (!StringUtils.isNotBlank(materialNumber)) {
            return Observable.error(new IllegalArgumentException());
        }

        // Unlike the other methods, this chain is set up when getToolSummaries is called, not
        // inside Observable.a. Results go to subject, which is what gets returned.
        final Observable<Material> source = getMaterialDetail(materialNumber);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }

        // A BehaviorSubject keeps the latest summary list and any terminal event, so a caller that
        // subscribes after the data has arrived still receives it.
        final io.reactivex.subjects.BehaviorSubject<List<TechInfo>> subject = io.reactivex.subjects.BehaviorSubject.create();
        source
                .onErrorResumeNext((Throwable err) -> resolveMaterialDetailError(err, materialNumber))
                .subscribe(new DisposableObserver<Material>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        subject.onError(e);
                    }

                    @Override
                    public void onNext(Material material) {

                        // Because the material comes from getMaterialDetail, it may be a
                        // placeholder. A material whose range id is null, empty or blank ends the
                        // subject with a NullPointerException and skips the local fetch.
                        if (!StringUtils.isNotBlank(material.getRangeId())) {
                            subject.onError(new NullPointerException());
                            return;
                        }

                        loadToolSummaries(subject, material);
                    }
                });

        return subject;
    }

    /**
     * Second step of getToolSummaries: fetches tech info for the loaded material from localSource.
     * It forwards every item, the completion and any error to the subject, and it is the only
     * place where the subject completes.
     */
    private void loadToolSummaries(io.reactivex.subjects.Subject<List<TechInfo>> subject, Material material) {
        final Observable<List<TechInfo>> source = localSource.fetch(material);
        if (source == null) {
            subject.onError(new NullPointerException());
            return;
        }

        // An unauthorized failure repeats the local fetch for the same material after
        // getCurrentUser emits; later errors go to logToolError.
        source.onErrorResumeNext((err) -> {
            if (err instanceof UnauthorizedException) {

                Observable<ClientUserBase> currentUser = sessionManager.getCurrentUser();
                return currentUser != null ? currentUser
                        .flatMap(user -> localSource.fetch(material))
                        .doOnError(e -> logToolError(e)) : Observable.error(new NullPointerException());
            }

            return Observable.error(err);
        })
                .subscribe(new DisposableObserver<List<TechInfo>>() {
                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        subject.onError(e);
                    }

                    @Override
                    public void onNext(List<TechInfo> techInfos) {
                        subject.onNext(techInfos);
                    }
                });
    }

    /**
     * Bridges getToolDetail's material read to the detail build: each material starts
     * loadToolDetail with its application description. Material completion is ignored, because
     * createHowToObserver completes the emitter once the zipped detail is done.
     */
    private DisposableObserver<Material> createToolDetailObserver(ObservableEmitter<HowToInformation> emitter, String materialNumber) {
        return new DisposableObserver<Material>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            @Override
            public void onNext(Material material) {
                loadToolDetail(emitter, materialNumber, material.getApplicationDescription());
            }
        };
    }

    private void loadToolDetail(ObservableEmitter<HowToInformation> emitter, String materialNumber, List<String> descriptions) {
        final Observable<HowToInformation> orig = buildToolDetail(materialNumber, descriptions);
        // A null observable from the build step ends the result with a NullPointerException
        // without subscribing to anything.
        if (orig == null) {
            emitter.onError(new NullPointerException());
            return;
        }

        // On UnauthorizedException the whole zip is rebuilt, so both the video and the document
        // loads run again, each with its own material read.
        orig.onErrorResumeNext((err) -> {
            if (err instanceof UnauthorizedException) {
                Observable<ClientUserBase> user = sessionManager.getCurrentUser();
                return user != null ? user.flatMap(currentUser -> buildToolDetail(materialNumber, descriptions))
                        .doOnError(e -> logProductError(e)) : Observable.error(new NullPointerException());
            }
            return Observable.error(err);
        })
                .subscribe(createHowToObserver(emitter));
    }

    private Observable<HowToInformation> buildToolDetail(String materialNumber, List<String> descriptions) {
        // Each side falls back to an empty list on missing or unparsable data, so a document
        // lookup failing with DataNotFoundException still yields a detail with videos and no
        // documents. take(1) keeps only the first pair and then completes, which is needed because
        // neither getProductGroups nor getToolItems completes by itself.
        return Observable.zip(getProductGroups(materialNumber).onErrorResumeNext((Throwable e) -> handleFallbackError(e)),
                getToolItems(materialNumber).onErrorResumeNext((Throwable e) -> handleFallbackError(e)),
                (groups, toolItems) -> buildHowToInformation(descriptions, groups, toolItems)).take(1);
    }

    /**
     * Forwards the single detail, its completion or an error to the getToolDetail subscriber; this
     * is the only place where that result completes.
     */
    private DisposableObserver<HowToInformation> createHowToObserver(ObservableEmitter<HowToInformation> emitter) {
        return new DisposableObserver<HowToInformation>() {
            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.d(e);
                emitter.onError(e);
            }

            @Override
            public void onNext(HowToInformation howToInformation) {
                emitter.onNext(howToInformation);
            }
        };
    }

    /**
     * descriptions is the material's application description, groups are its videos and toolItems
     * are its documents.
     */
    private static HowToInformation buildHowToInformation(List<String> descriptions, List<Video> groups, List<Document> toolItems) {
        return HowToInformation.builder()
                .setApplicationDescription(descriptions)
                .documents(toolItems)
                .videos(groups)
                .build();
    }

    private static void logProductError(Throwable err) {

    }

    private static void logToolError(Throwable err) {

    }

    private static void logRelatedError(Throwable err) {

    }

    private static void logGroupError(Throwable err) {

    }

    private static void logSummaryError(Throwable err) {

    }

    private static void logDetailError(Throwable err) {

    }
}
