/*
 * Loads product records, their documents and videos, and related products through ProductService
 * with RxJava, and turns the responses into Material, Document, Video and RelatedProduct values.
 * Each public lookup that reaches a request first copies the token, user id and language into
 * shared fields, and the private request builders read those fields, so the credentials must be
 * loaded before any request is made. Requests subscribe on the io scheduler, deliver on the
 * Android main thread, and push their outcome into a BehaviorSubject that is handed back to the
 * caller. A business card lookup is a chain: product data, then an optional second product call to
 * fill in parent ids, then an asset call keyed by parent id that adds an image path. List lookups
 * split their ids into chunks of ten, issue one request per chunk and zip the chunk results into
 * one list.
 */
package com.landalia.mobile.tool_id_new.common.product.repository;

import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProactiveAlertConfig;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductDetails;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductItemDto;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductListResponse;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductReferences;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductResponseItem;
import com.landalia.mobile.tool_id_new.common.data.remote.model.TargetValuesDto;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ValueDto;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ValueIdDto;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.AssetsResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.Product;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ProductsResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ReferenceItem;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolAttributes;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolReferences;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Serves as the business card repository and relies on the inherited mapError and lookupValue. The
 * three credential fields are instance state that each public lookup overwrites.
 */
public class ProductRepository extends ErrorMapper implements BusinessCardRepository {

    /**
     * Collaborators fixed by the constructor: the service issues every remote call, the auth
     * service is passed to lookupValue to obtain the token, the user repository supplies the
     * current user, and the language provider maps that user's country code to the language sent
     * with requests.
     */
    private ProductService productService;
    private AuthService authService;
    private UserRepository userRepository;
    private LanguageProvider languageProvider;

    /**
     * Request credentials, overwritten by loadCredentials at the start of each public lookup and
     * passed to every service call below; userKey holds the language string, not a key, and a
     * blank authToken makes the business card lookups fail with UnauthorizedException.
     */
    private String authToken;
    private String userId;
    private String userKey;

    /**
     * Rejects a null for any of the four collaborators with an IllegalArgumentException that
     * carries no message; the fields are private and set only here, so the rest of the class never
     * checks them for null.
     */
    public ProductRepository(ProductService apiService, UserRepository keyRepository, LanguageProvider configRepository, AuthService storageHelper) {

        if (apiService == null || keyRepository == null || configRepository == null || storageHelper == null) {
            throw new IllegalArgumentException();
        }
        productService = apiService;
        authService = storageHelper;
        userRepository = keyRepository;
        languageProvider = configRepository;

    }

    /**
     * Refreshes the three credential fields from the auth service and the current user; it must
     * run before any productService call because those calls take the fields as arguments. The
     * current user is fetched twice, once for the id and once for the country code whose language
     * becomes userKey.
     */
    private void loadCredentials() {
        this.authToken = this.lookupValue(authService, 82);
        this.userId = userRepository.getCurrentUser().getUserId();
        this.userKey = languageProvider.getLanguageForCountry(userRepository.getCurrentUser().getCountryCode());
    }

    /**
     * Returns a BehaviorSubject that later receives one Material followed by completion, or one
     * error, when the product chain ends; the request chain is started before this method returns,
     * so before the caller subscribes. A blank token or a blank code returns an immediate error
     * Observable instead of the subject.
     */
    @Override
    public Observable<Material> findBusinessCard(String code) {
        this.loadCredentials();
        // Credentials are checked before the code, so a missing login is reported even when the
        // code is also blank.
        if (!StringUtils.isNotBlank(this.authToken)) {
            return Observable.error(new UnauthorizedException(92));
        }
        // A BehaviorSubject replays its latest item to later subscribers, so a Material emitted
        // before the caller subscribes is still delivered while the subject has not yet completed.
        io.reactivex.subjects.BehaviorSubject<Material> result = io.reactivex.subjects.BehaviorSubject.create();
        if (StringUtils.isNotBlank(code)) {
            this.loadProduct(code, result);
        } else {
            return Observable.error(new IllegalArgumentException());
        }
        return result;
    }

    /**
     * Batch form of findBusinessCard: the returned subject receives a map of Material values keyed
     * by each profile's id, then completes, or receives an error. A blank token gives
     * UnauthorizedException first, an empty list gives an IllegalArgumentException error, and a
     * null list throws NullPointerException from isEmpty.
     */
    @Override
    public Observable<Map<String, Material>> findBusinessCards(List<String> codes) {
        this.loadCredentials();
        if (!StringUtils.isNotBlank(this.authToken)) {
            return Observable.error(new UnauthorizedException(92));
        }
        io.reactivex.subjects.BehaviorSubject<Map<String, Material>> result = io.reactivex.subjects.BehaviorSubject.create();
        if (!codes.isEmpty()) {
            this.loadItemLevelData(codes, result);
        } else {
            return Observable.error(new IllegalArgumentException());
        }
        return result;
    }

    /**
     * Joins with commas and no trailing comma, e.g. ["a", "b", "c"] gives "a,b,c" and an empty
     * list gives ""; joinCodes below builds the same string by appending and then trimming.
     */
    private String joinWithComma(List<String> items) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i));
            if (i < items.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Gathers the codes of profiles that still lack a parent id, for a second product request that
     * can supply it; e.g. profiles c1 with parent "" and c2 with parent "p" give "c1". The order
     * follows the map's iteration order, and an empty result tells buildItemObserver that no
     * second request is needed.
     */
    private String collectIds(Map<String, ProductDetails> itemMap) {

        List<String> codes = new ArrayList<>();
        Iterator it = itemMap.values().iterator();
        while (it.hasNext()) {
            ProductDetails item = (ProductDetails) it.next();
            if (!StringUtils.isNotBlank(item.getParentId()) && StringUtils.isNotBlank(item.getCode())) {
                codes.add(item.getCode());
            }
        }
        if (!codes.isEmpty()) {
            return this.joinWithComma(codes);
        } else {
            return "";
        }
    }

    /**
     * Returns every profile whose parent id equals the given id. It calls equals on each profile's
     * parent id, so every profile in the map must have a non-null parent id.
     */
    private List<ProductDetails> filterByParent(Map<String, ProductDetails> itemMap, String rangeId) {

        List<ProductDetails> items = new ArrayList<>();
        Iterator it = itemMap.values().iterator();
        while (it.hasNext()) {
            ProductDetails item = (ProductDetails) it.next();
            if (item.getParentId().equals(rangeId)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Requests the single code, parses the response into a fresh map keyed by product id and picks
     * the entry whose key equals the requested code. If no entry has that key the mapper returns
     * null, which RxJava 2 turns into a NullPointerException that reaches the observer's onError
     * and from there result. A null Single from the service is reported straight to result as a
     * NullPointerException.
     */
    private void loadProduct(String code, final io.reactivex.subjects.Subject<Material> result) {

        Single<ProductsResponse> call = productService.getProducts(authToken, userId, userKey, code);
        if (call != null) {
            // observeOn comes before both map steps, so parsing and lookup run on the main thread.
            call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(dto -> parseProductsInto(dto, null))
                    .map(map -> map.get(code))
                    .subscribe(buildProductObserver(code, result));
        } else {
            result.onError(new NullPointerException());
        }

    }

    /**
     * First stage of the single-card chain. A profile that already has a parent id goes straight
     * to the asset request; one without goes through getProductImages, whose first product's
     * references supply the parent id, and then on to buildChildObserver. Errors of this stage are
     * logged and passed to result after mapError.
     */
    private io.reactivex.observers.DisposableSingleObserver<ProductDetails> buildProductObserver(final String code, final io.reactivex.subjects.Subject<Material> result) {
        return new io.reactivex.observers.DisposableSingleObserver<ProductDetails>() {
            @Override
            public void onSuccess(ProductDetails t) {
                this.onProduct(t);
            }

            public void onProduct(ProductDetails item) {
                // without a parent the product data is loaded once more before the assets are requested
                if (StringUtils.isNotBlank(item.getParentId())) {
                    loadChildren(item, result);
                } else {
                    loadProductImages(item);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.w(throwable.toString());
                result.onError(mapError(throwable));
            }

            // Requests by the profile's code, which parseProductsInto filled with the chapter id
            // parsed from the product link.
            private void loadProductImages(ProductDetails item) {
                Single<ProductsResponse> call = productService.getProductImages(authToken, userId, userKey, item.getCode());
                if (call != null) {
                    call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .map(dto -> mergeAssetDetails(code, item, dto))
                            .subscribe(buildChildObserver(result, item));
                } else {
                    result.onError(new NullPointerException());
                }

            }

            // Because the existing profile is passed in, buildProductDetails leaves every other
            // field as it is and only replaces the parent id with the best parent reference of the
            // first returned product; the code and item code arguments have no effect, since they
            // are only used when a new profile is built.
            private ProductDetails mergeAssetDetails(String code, ProductDetails item, ProductsResponse assetData) {

                if (assetData.getProductData() != null && !assetData.getProductData().isEmpty()) {
                    return buildProductDetails(assetData.getProductData().get(0).getReferences(),
                            assetData.getProductData().get(0).getAttributes(),
                            assetData.getProductData().get(0).getAlertConfig(),
                            code,
                            item.getCode(),
                            item,
                            "");
                }
                // An absent or empty product list returns the profile untouched, still without a
                // parent, which buildChildObserver then treats as the no-parent case.
                return item;
            }
        };
    }

    /**
     * Second stage of the single-card chain. If the parent id is now known the asset request
     * follows; otherwise the observer raises ApiParseException into its own onError, which treats
     * it as the no-parent case and emits the product with an empty path instead of failing. Any
     * other error is mapped and sent to result.
     */
    private io.reactivex.observers.DisposableSingleObserver<ProductDetails> buildChildObserver(final io.reactivex.subjects.Subject<Material> result, final ProductDetails item) {
        return new io.reactivex.observers.DisposableSingleObserver<ProductDetails>() {
            @Override
            public void onSuccess(ProductDetails t) {
                this.onProduct(t);
            }

            public void onProduct(ProductDetails item) {
                if (StringUtils.isNotBlank(item.getParentId())) {
                    loadChildren(item, result);
                } else {
                    onError(new ApiParseException());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.w(throwable.toString());
                if (!(throwable instanceof ApiParseException)) {
                    result.onError(mapError(throwable));
                } else {
                    // item here is the captured profile, the same object mergeAssetDetails
                    // returned, so this emits that profile with its path cleared.
                    item.setPath("");
                    result.onNext(toProduct(item));
                    result.onComplete();
                }

            }
        };
    }

    /**
     * Asks for the assets of the profile's parent id; a null Single is reported to result as a
     * NullPointerException.
     */
    private void loadChildren(ProductDetails item, io.reactivex.subjects.Subject<Material> result) {

        Single<AssetsResponse> request = productService.getAssetImage(authToken, userId, userKey, item.getParentId());
        if (request != null) {
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(buildChildrenSubscriber(result, item));
        } else {
            result.onError(new NullPointerException());
        }
    }

    /**
     * Last stage of the single-card chain: the product is emitted and the subject completed in
     * every case except an unauthorized asset call, so a missing or failed image lookup never
     * hides the product data.
     */
    private SingleObserver<AssetsResponse> buildChildrenSubscriber(final io.reactivex.subjects.Subject<Material> result, final ProductDetails item) {
        return new io.reactivex.observers.DisposableSingleObserver<AssetsResponse>() {
            @Override
            public void onSuccess(AssetsResponse t) {
                onAssets(t);
            }

            public void onAssets(AssetsResponse assets) {
                // The path is set only when a host is present and the first asset has a non-blank
                // media path, e.g. host "h" and media path "img/1.png" give "h/img/1.png";
                // otherwise the profile keeps the empty path it received when it was built.
                if (assets != null && StringUtils.isNotBlank(assets.getAssetHostname()) && assets.getProductData() != null && !assets.getProductData().isEmpty() && hasPositiveRange(assets.getProductData().get(0))) {
                    item.setPath(buildRoutePath(assets.getAssetHostname(), assets.getProductData().get(0)));
                }
                result.onNext(toProduct(item));
                result.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                if (NetworkErrors.isUnauthorized(throwable)) {
                    result.onError(mapError(throwable));
                } else {
                    result.onNext(toProduct(item));
                    result.onComplete();
                }
            }
        };
    }

    /**
     * Joins host and media path with one slash; no slash is trimmed from either side.
     */
    private String buildRoutePath(String base, Product product) {
        return base + "/" + product.getMedia().getPath();
    }

    /**
     * Batch counterpart of the path step: for every asset with a media path, each profile whose
     * parent id equals the asset's id gets host plus media path. Several profiles can share one
     * parent and so one path, and profiles with no matching asset keep their path. The map passed
     * in is changed in place and returned.
     */
    private Map<String, ProductDetails> mergeChildren(AssetsResponse assets, Map<String, ProductDetails> productMap) {
        for (Product product : assets.getProductData()) {
            if (this.hasPositiveRange(product)) {
                List<ProductDetails> items = this.filterByParent(productMap, product.getId());
                ProductDetails main;
                // The loop's update clause runs the put after each body, storing the updated
                // profile back under its id.
                for (Iterator it = items.iterator(); it.hasNext(); productMap.put(main.getId(), main)) {
                    main = (ProductDetails) it.next();
                    main.setPath(this.buildRoutePath(assets.getAssetHostname(), product));
                }
            }
        }
        return productMap;
    }

    /**
     * True exactly when the asset has media with a non-blank path; no count or range value is
     * read.
     */
    private boolean hasPositiveRange(Product p) {
        return p.getMedia() != null && StringUtils.isNotBlank(p.getMedia().getPath());
    }

    /**
     * First stage of the batch chain: one products request for all codes joined by commas, parsed
     * into a fresh map keyed by product id. Unlike the document and video lookups, the codes are
     * not split into chunks here.
     */
    private void loadItemLevelData(List<String> codes, final io.reactivex.subjects.Subject<Map<String, Material>> result) {
        timber.log.Timber.d("Trigger Item Level Product Data Call.");
        Single<ProductsResponse> call = productService.getProducts(authToken, userId, userKey, joinWithComma(codes));
        if (call != null) {
            call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(productsResponse -> parseProductsInto(productsResponse, null))
                    .subscribe(buildItemObserver(result));
        } else {
            result.onError(new NullPointerException());
        }

    }

    /**
     * Decides whether a second products request is needed. If some profiles lack a parent id,
     * their codes are requested again and the response fills in parent ids before the asset stage;
     * if none lacks one, the asset stage starts directly. An empty map also goes directly to the
     * asset stage, with an empty id string.
     */
    private io.reactivex.observers.DisposableSingleObserver<Map<String, ProductDetails>> buildItemObserver(final io.reactivex.subjects.Subject<Map<String, Material>> result) {
        return new io.reactivex.observers.DisposableSingleObserver<Map<String, ProductDetails>>() {
            @Override
            public void onSuccess(Map<String, ProductDetails> t) {
                this.onMap(t);
            }

            public void onMap(Map<String, ProductDetails> loadedProfiles) {

                if (StringUtils.isNotBlank(collectIds(loadedProfiles))) {
                    this.fetchChildMaps(result, loadedProfiles);
                } else {
                    loadChildrenByCodes(loadedProfiles, result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d(throwable);
                result.onError(mapError(throwable));
            }

            // The parse step reuses the same map, so buildChildrenObserver receives the original
            // profiles with parent ids added where the response had them.
            private void fetchChildMaps(io.reactivex.subjects.Subject<Map<String, Material>> observer, Map<String, ProductDetails> loadedProfiles) {

                Single<ProductsResponse> call = productService.getProducts(authToken, userId, userKey, collectIds(loadedProfiles));
                if (call != null) {
                    call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .map(productsResponse -> mergeResponse(loadedProfiles, productsResponse))
                            .subscribe(buildChildrenObserver(observer, loadedProfiles));
                } else {
                    observer.onError(new NullPointerException());
                }

            }

            // With a non-empty map parseProductsInto adds no entries; it only fills missing parent
            // ids.
            private Map<String, ProductDetails> mergeResponse(Map<String, ProductDetails> loadedProfiles, ProductsResponse response) {
                return parseProductsInto(response, loadedProfiles);
            }
        };
    }

    /**
     * Requests the assets of all parent ids at once. The ids are not deduplicated, so two profiles
     * with the same parent send that id twice; a null Single is reported to result.
     */
    private void loadChildrenByCodes(Map<String, ProductDetails> loadedProfiles, io.reactivex.subjects.Subject<Map<String, Material>> result) {

        Single<AssetsResponse> assetsRequest = productService.getAssetImage(authToken, userId, userKey, this.collectCodes(loadedProfiles));
        if (assetsRequest != null) {
            assetsRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(buildAssetsSubscriber(result, loadedProfiles));
        } else {
            result.onError(new NullPointerException());
        }

    }

    /**
     * Final stage of the batch chain. Paths are merged only when a host and at least one asset are
     * present, and the map is then converted, emitted and completed. Errors other than
     * unauthorized still emit the profiles without paths.
     */
    private SingleObserver<AssetsResponse> buildAssetsSubscriber(final io.reactivex.subjects.Subject<Map<String, Material>> result, final Map<String, ProductDetails> loadedProfiles) {
        return new io.reactivex.observers.DisposableSingleObserver<AssetsResponse>() {
            @Override
            public void onSuccess(AssetsResponse t) {
                this.onAssets(t);
            }

            public void onAssets(AssetsResponse assets) {
                Map<String, ProductDetails> profiles = loadedProfiles;
                if (assets != null && StringUtils.isNotBlank(assets.getAssetHostname()) && CollectionUtils.isNotEmpty(assets.getProductData())) {
                    profiles = mergeChildren(assets, loadedProfiles);
                }
                result.onNext(toProductMap(profiles));
                result.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d(throwable);
                if (NetworkErrors.isUnauthorized(throwable)) {
                    result.onError(mapError(throwable));
                } else {
                    result.onNext(toProductMap(loadedProfiles));
                    result.onComplete();
                }
            }
        };
    }

    /**
     * Runs after the second products request: if any profile now has a parent id the asset stage
     * follows; if none does, an ApiParseException sent to this observer's own onError emits the
     * original map. Since the parse step returned the map it was given, original and productsMap
     * are the same object on success.
     */
    private io.reactivex.observers.DisposableSingleObserver<Map<String, ProductDetails>> buildChildrenObserver(final io.reactivex.subjects.Subject<Map<String, Material>> result, final Map<String, ProductDetails> original) {
        return new io.reactivex.observers.DisposableSingleObserver<Map<String, ProductDetails>>() {
            @Override
            public void onSuccess(Map<String, ProductDetails> t) {
                this.onMap(t);
            }

            public void onMap(Map<String, ProductDetails> productsMap) {
                if (hasAnyCode(productsMap)) {
                    loadChildrenByCodes(productsMap, result);
                } else {
                    this.onError(new ApiParseException());
                }
            }

            @Override
            public void onError(Throwable throwable) {

                timber.log.Timber.d(throwable);

                if (!(throwable instanceof ApiParseException)) {
                    result.onError(mapError(throwable));
                } else {
                    result.onNext(toProductMap(original));
                    result.onComplete();
                }
            }
        };
    }

    /**
     * True as soon as one profile has a non-blank parent id; an empty map gives false.
     */
    private boolean hasAnyCode(Map<String, ProductDetails> productMap) {
        for (ProductDetails item : productMap.values()) {
            if (StringUtils.isNotBlank(item.getParentId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the parent ids of all profiles that have one, e.g. parents "p1", "" and "p1" give
     * "p1,p1"; no parents give "".
     */
    private String collectCodes(Map<String, ProductDetails> items) {

        List<String> codes = new ArrayList<>();
        Iterator it = items.values().iterator();
        while (it.hasNext()) {
            ProductDetails item = (ProductDetails) it.next();
            if (StringUtils.isNotBlank(item.getParentId())) {
                codes.add(item.getParentId());
            }
        }
        if (!codes.isEmpty()) {
            return this.joinWithComma(codes);
        } else {
            return "";
        }
    }

    /**
     * Works in two modes. With no map or an empty one, every product in the response becomes a new
     * profile keyed by its id. With a non-empty map no entries are added; only profiles whose
     * parent id is blank look up the product whose id equals their code and take its best parent
     * reference. A null response or empty product list returns the map as given, or a new empty
     * map when none was passed.
     */
    private Map<String, ProductDetails> parseProductsInto(ProductsResponse response, Map<String, ProductDetails> productMap) {
        if (productMap == null) {
            productMap = new HashMap<>();
        }
        if (response != null && CollectionUtils.isNotEmpty(response.getProductData())) {
            if (productMap.isEmpty()) {
                for (Product data : response.getProductData()) {
                    // Argument order matters: the product id fills the rangeId slot, the range id
                    // parsed from the link fills productCode, and the chapter id parsed from the
                    // link becomes both code and chapter.
                    productMap.put(data.getId(), buildProductDetails(data.getReferences(), data.getAttributes(), data.getAlertConfig(), data.getId(), extractRangeId(data), null, extractChapterId(data)));
                }
            } else {
                // only entries without a parent get it from the response
                Iterator it = productMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ProductDetails> entry = (Map.Entry) it.next();
                    ProductDetails item = entry.getValue();
                    if (!StringUtils.isNotBlank(item.getParentId())) {
                        // A profile whose code matches no product gets "" from
                        // getFirstDisplayValue(null) and stays without a parent.
                        ToolReferences references = this.findReferences(response.getProductData(), item.getCode());
                        item.setParentId(this.getFirstDisplayValue(references));
                        // Replacing the value of an existing key is not a structural change to a
                        // HashMap, so the entry-set iteration continues without
                        // ConcurrentModificationException.
                        productMap.put(entry.getKey(), item);
                    }
                }
            }
        }
        return productMap;
    }

    /**
     * Returns the references of the first product whose id equals the code, or null when none
     * matches; equals is called on each product id, so the ids must be non-null.
     */
    private ToolReferences findReferences(List<Product> products, String code) {

        ToolReferences references = null;
        for (Product product : products) {
            if (product.getId().equals(code)) {
                references = product.getReferences();
                break;
            }
        }
        return references;
    }

    /**
     * With no profile given, builds one: codes, related codes, count codes and header codes come
     * from the references; name, features, group and description from the attributes; alert
     * interval and flag from the alert config. A null source gives empty lists, 0 and false
     * instead, and name, group and description are then left unset. An existing profile is left as
     * it is apart from the parent id, which in both cases is set last to the code of the best
     * parent reference or "".
     */
    private ProductDetails buildProductDetails(ToolReferences itemRelations, ToolAttributes itemDetails, ProactiveAlertConfig itemAlert, String rangeId, String productCode, ProductDetails profile, String code) {

        if (profile == null) {
            profile = new ProductDetails();
            profile.setCode(code);
            profile.setChapter(code);
            if (itemRelations != null) {
                profile.setCodes(this.collectCodesOf(itemRelations));
                profile.setRelatedCodes(this.collectAllCodes(itemRelations));
                profile.setCountCodes(this.collectCountCodes(itemRelations));
                profile.setHeaderCodes(this.collectHeaderCodes(itemRelations));
            } else {
                profile.setCodes(new ArrayList<String>());
                profile.setRelatedCodes(new ArrayList<String>());
                profile.setCountCodes(new ArrayList<String>());
                profile.setHeaderCodes(new ArrayList<String>());
            }

            profile.setRangeId(rangeId);
            profile.setProductCode(productCode);
            profile.setPath("");
            if (itemDetails != null) {
                profile.setName(itemDetails.getName());
                // The same attribute name fills both name and sapItemName.
                profile.setSapItemName(itemDetails.getName());
                profile.setValues(this.collectFields(itemDetails));
                profile.setGroup(itemDetails.getGroup());
                profile.setDescription(itemDetails.getDescription());
            } else {
                profile.setValues(new ArrayList<String>());
            }
            if (itemAlert != null) {
                profile.setAlertInterval(this.parseLeadingFloat(itemAlert.getIntervals()));
                profile.setRequestAlert(this.isYes(itemAlert.getRequestAlert()));
            } else {
                profile.setAlertInterval(0.0F);
                profile.setRequestAlert(false);
            }
        }

        profile.setParentId(this.getFirstDisplayValue(itemRelations));
        return profile;
    }

    // Parses the number in front of the first space of the first value
    private float parseLeadingFloat(List<ValueDto> values) {
        float result = 0.0F;
        if (CollectionUtils.isNotEmpty(values)) {
            ValueDto valueDto = values.get(0);
            if (valueDto != null && StringUtils.isNotBlank(valueDto.getValue())) {
                // Non-breaking spaces become plain spaces first so that they also end the number;
                // e.g. "2.5 h" and "2.5" both give 2.5.
                String valueWithSpaces = valueDto.getValue().replaceAll("\u00a0", " ");
                String indexedValue = valueWithSpaces.substring(0, valueWithSpaces.contains(" ") ? valueWithSpaces.indexOf(" ") : valueWithSpaces.length());
                if (StringUtils.isNotBlank(indexedValue)) {
                    // A prefix such as "abc" or "1,5" fails to parse, is logged and yields 0; a
                    // null or empty list, a null first value, a blank value or a value starting
                    // with a space, whose prefix is empty, also yields 0.
                    try {
                        result = Float.valueOf(indexedValue);
                    } catch (Exception e) {
                        timber.log.Timber.w(e.toString());
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Case-insensitive match on "YES"; a null value, "no" or any other text gives false.
     */
    private boolean isYes(ValueIdDto value) {
        return value != null && "YES".equalsIgnoreCase(value.getValue());
    }

    /**
     * Loads documents for the codes in chunks of ten, one getRawAssetDetails request per chunk,
     * zipped into one list in chunk order. A chunk whose response lacks a host or an asset list
     * contributes an empty list; any other chunk error ends the whole lookup through reportError.
     * Null or empty codes give an IllegalArgumentException error, and there is no blank-token
     * check here.
     */
    @Override
    public Observable<List<Document>> findTools(List<String> codes) {

        if (codes != null && !codes.isEmpty()) {
            List<Observable<List<Document>>> chunkedRequests = new ArrayList<>();

            List<List<String>> partitionedItems = this.partition(codes);
            this.loadCredentials();
            Iterator it = partitionedItems.iterator();
            while (it.hasNext()) {
                List<String> items = (List<String>) it.next();
                Observable<AssetsResponse> currentCall = productService.getRawAssetDetails(authToken, userId, userKey, this.joinCodes(items));
                if (currentCall != null) {
                    // buildDocuments can throw ApiParseException, which toCategoryError turns into
                    // an empty list for this chunk only.
                    chunkedRequests.add(currentCall.map(assetsResponse -> buildDocuments(assetsResponse))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .onErrorResumeNext((Throwable throwable) -> toCategoryError(throwable)));
                }
            }
            // Reached only when the service returned null for every chunk.
            if (chunkedRequests.isEmpty()) {
                return Observable.error(new NullPointerException());
            }

            // The zip subscription starts inside mergeDocuments, before the caller subscribes to
            // this subject.
            io.reactivex.subjects.BehaviorSubject<List<Document>> result = io.reactivex.subjects.BehaviorSubject.create();
            mergeDocuments(result, chunkedRequests);
            return result;
        } else {
            return Observable.error(new IllegalArgumentException());
        }
    }

    /**
     * Absorbs only ApiParseException, as an empty document list; other errors pass through
     * unchanged and are mapped later by reportError, unlike handleError, which maps them itself.
     */
    private static io.reactivex.ObservableSource<List<Document>> toCategoryError(Throwable t) {
        if (t instanceof ApiParseException) {
            return Observable.just(new ArrayList<Document>());
        } else {
            return Observable.error(t);
        }
    }

    private void mergeDocuments(final io.reactivex.subjects.Subject<List<Document>> result, List<Observable<List<Document>>> chunkedRequests) {
        // zip waits for one list from every chunk and concatenates them in chunk order, e.g.
        // chunks yielding [d1] and [d2, d3] give [d1, d2, d3]; an error in any chunk ends the zip
        // with that error.
        Observable.zip(chunkedRequests, (Object[] observables) -> {
            List<Document> videos = new ArrayList<>();
            for (Object observable : observables) {
                videos.addAll((List) observable);
            }

            return videos;
        }).subscribe(new io.reactivex.observers.DisposableObserver<List<Document>>() {
            @Override
            public void onNext(List<Document> merged) {
                result.onNext(merged);
                // The merged list is followed by this observer's onComplete, which passes completion on to
                // result.
                this.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                reportError(result, t);
            }

            @Override
            public void onComplete() {
                result.onComplete();
            }
        });
    }

    /**
     * Turns one chunk's asset response into documents. A blank host or a missing asset list throws
     * ApiParseException; otherwise each asset with attributes and a positive asset count becomes a
     * document titled by its document title and pointing at host plus "/" plus document path.
     */
    private List<Document> buildDocuments(AssetsResponse response) throws ApiParseException {

        List<Document> videos = new ArrayList<>();
        if (StringUtils.isNotBlank(response.getAssetHostname()) && response.getProductData() != null) {
            Document item;
            String host = response.getAssetHostname();
            for (Product asset : response.getProductData()) {
                if (asset.getAttributes() != null && this.hasPositiveCount(asset.getAttributes().getAssetCount())) {
                    try {
                        Document.Builder builder = Document.builder();
                        builder.title(asset.getAttributes().getDocumentTitle());
                        builder.url(host + "/" + asset.getMedia().getDocumentPath());
                        item = builder.build();
                        videos.add(item);
                    } catch (NullPointerException ex) {
                        timber.log.Timber.d(ex);
                    }
                }
            }
            return videos;
        } else {
            throw new ApiParseException();
        }
    }

    /**
     * Parses the count as an int: "3" gives true, while "0", "-1", "2.5", text or a blank value
     * give false.
     */
    private boolean hasPositiveCount(String value) {
        boolean result = false;
        if (StringUtils.isNotBlank(value)) {
            try {
                result = Integer.parseInt(value) > 0;
            } catch (NumberFormatException ignored) {

            }
        }
        return result;
    }

    /**
     * Follows the same chunk-and-zip scheme as findTools, using getAssetDetails and building
     * videos; page selects the filter in buildVideos, and a value other than 0 or 1 yields empty
     * lists. Errors other than ApiParseException are mapped by handleError before they end the
     * zip.
     */
    @Override
    public Observable<List<Video>> findToolsPage(List<String> codes, final int page) {
        if (codes != null && !codes.isEmpty()) {
            List<Observable<List<Video>>> chunkedRequests = new ArrayList<>();
            List<List<String>> partitionedItems = this.partition(codes);

            this.loadCredentials();

            Iterator it = partitionedItems.iterator();
            while (it.hasNext()) {
                List<String> items = (List<String>) it.next();

                Observable<AssetsResponse> currentCall = productService.getAssetDetails(authToken, userId, userKey, this.joinCodes(items));
                if (currentCall != null) {
                    // Here map follows observeOn, so buildVideos runs on the main thread.
                    chunkedRequests.add(currentCall
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .map(assetsResponse -> buildVideos(assetsResponse, page))
                            .onErrorResumeNext((Throwable throwable) -> handleError(throwable)));
                }

            }

            if (chunkedRequests.isEmpty()) {
                return Observable.error(new NullPointerException());
            }

            io.reactivex.subjects.BehaviorSubject<List<Video>> result = io.reactivex.subjects.BehaviorSubject.create();
            mergeVideos(result, chunkedRequests);
            return result;
        } else {
            return Observable.error(new IllegalArgumentException());
        }
    }

    /**
     * onNext already calls result.onComplete(), so onComplete in this observer does nothing.
     */
    private void mergeVideos(final io.reactivex.subjects.Subject<List<Video>> result, List<Observable<List<Video>>> chunkedRequests) {
        // Videos from all chunks are concatenated in chunk order once each chunk has delivered a
        // list.
        Observable.zip(chunkedRequests, (Object[] observables) -> {
            List<Video> videos = new ArrayList<>();
            for (Object observable : observables) {
                videos.addAll((List) observable);
            }

            return videos;
        }).subscribe(new io.reactivex.observers.DisposableObserver<List<Video>>() {
            @Override
            public void onNext(List<Video> t) {
                result.onNext(t);
                result.onComplete();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                reportError(result, t);
            }
        });
    }

    /**
     * Shared fallback for the video and related-product streams: ApiParseException becomes an
     * empty list so a bad chunk only adds nothing, and any other error is mapped and ends the zip.
     * The raw Observable type lets one method serve both element types.
     */
    private Observable handleError(Throwable t) {
        timber.log.Timber.d(t);
        if (t instanceof ApiParseException) {
            return Observable.just(new ArrayList<Video>());
        } else {
            return Observable.error(this.mapError(t));
        }
    }

    // TYPE 1 takes every video, TYPE 0 only those with a positive count
    private List<Video> buildVideos(AssetsResponse response, int TYPE) throws ApiParseException {

        List<Video> videos = new ArrayList<>();
        if (StringUtils.isNotBlank(response.getAssetHostname()) && response.getProductData() != null) {
            Video item;
            String host = response.getAssetHostname();
            for (Product asset : response.getProductData()) {
                if (asset.getAttributes() != null) {
                    // Any TYPE other than 0 or 1 matches neither test, so the list stays empty.
                    if (TYPE == 1 || (TYPE == 0 && this.hasPositiveCount(asset.getAttributes().getAssetCount()))) {
                        try {
                            Video.Builder builder = Video.builder();
                            builder.title(asset.getAttributes().getVideoTitle());
                            // Missing media or a blank path gives an empty URL instead of dropping
                            // the video, whereas a document without media is dropped.
                            if (asset.getMedia() != null && StringUtils.isNotBlank(asset.getMedia().getPath())) {
                                builder.url(host + "/" + asset.getMedia().getPath());
                            } else {
                                builder.setUrl("");
                            }
                            builder.description(asset.getAttributes().getVideoDescription());
                            item = builder.build();
                            videos.add(item);
                        } catch (NullPointerException ex) {
                            timber.log.Timber.d(ex);
                        }
                    }
                }
            }
        } else {
            throw new ApiParseException();
        }
        return videos;
    }

    /**
     * Looks up related products for mixed ids: ids starting with "r" go to getProductDescription
     * and the rest to getProductOnlineStatus, each in chunks of ten. The zipped list holds the "r"
     * results first, then the others, keeping chunk order within each group. A null list throws
     * IllegalArgumentException at once rather than through the Observable, and an empty list gives
     * a DataNotFoundException error.
     */
    @Override
    public Observable<List<RelatedProduct>> findToolsByIds(List<String> ids) {
        if (ids == null) {
            throw new IllegalArgumentException();
        } else if (ids.isEmpty()) {
            return Observable.error(new DataNotFoundException());
        }

        this.loadCredentials();
        List<Observable<List<RelatedProduct>>> streams = new ArrayList<>();

        // ids starting with "r" and the others are requested from different endpoints
        List<String> itemIds = this.splitByPrefix(ids, true);
        List<String> rangeIds = this.splitByPrefix(ids, false);

        // An empty group yields no chunks and so no stream; requests are made only for groups that
        // have ids.
        List<List<String>> itemIdChunks = this.partition(itemIds);
        List<List<String>> rangeIdChunks = this.partition(rangeIds);

        Iterator iterator = itemIdChunks.iterator();

        List<String> itemIdChunk;
        while (iterator.hasNext()) {
            itemIdChunk = (List) iterator.next();
            // Each chunk gets its own fallback, so a parse failure in one chunk removes only that
            // chunk's items.
            streams.add(this.fetchDetails(itemIdChunk).onErrorResumeNext((Throwable throwable) -> handleError(throwable)));
        }

        iterator = rangeIdChunks.iterator();

        while (iterator.hasNext()) {
            itemIdChunk = (List) iterator.next();
            streams.add(this.fetchSummaries(itemIdChunk).onErrorResumeNext((Throwable throwable) -> handleError(throwable)));
        }

        final io.reactivex.subjects.BehaviorSubject<List<RelatedProduct>> call = io.reactivex.subjects.BehaviorSubject.create();
        // ids is non-empty here, so at least one group has a chunk and zip has at least one
        // stream.
        Observable.zip(streams, (Object[] observables) -> {
            List<RelatedProduct> items = new ArrayList<>();
            for (Object observable : observables) {
                items.addAll((List) observable);
            }

            return items;
        }).subscribe(new io.reactivex.observers.DisposableObserver<List<RelatedProduct>>() {
            @Override
            public void onNext(List<RelatedProduct> relatedProducts) {
                call.onNext(relatedProducts);
                call.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                reportError(call, t);
            }

            @Override
            public void onComplete() {
                call.onComplete();
            }
        });

        return call;
    }

    // Splits the list into chunks of at most 10 entries
    private <T> List<List<T>> partition(List<T> items) {
        List<List<T>> chunks = new ArrayList<>();
        int end;
        // Example: 23 items give the sublists [0,10), [10,20) and [20,23), and an empty list gives
        // no chunks. The chunks are subList views of the input, so they see later changes to it.
        for (int start = 0; start < items.size(); start = end) {
            end = start + 10;
            chunks.add(items.subList(start, end >= items.size() ? items.size() : end));
        }
        return chunks;
    }

    // Keeps the ids starting with "r" when isArticle is set, the other ids otherwise
    private List<String> splitByPrefix(List<String> ids, boolean isArticle) {

        List<String> rangeIds = new ArrayList<>();
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            // Example: ["r1", "a2", "r3"] keeps ["r1", "r3"] when isArticle is true and ["a2"]
            // when false; the test is case-sensitive, so "R1" counts as a non-"r" id.
            if (!isArticle && id.startsWith("r") || isArticle && !id.startsWith("r")) {
                continue;
            }
            rangeIds.add(id);
        }

        return rangeIds;
    }

    /**
     * Fetches descriptions for one chunk of "r" ids. An empty joined string, which a chunk of
     * empty ids can produce, or a null Observable from the service yields an empty list without
     * error, so this chunk adds nothing.
     */
    private Observable<List<RelatedProduct>> fetchDetails(List<String> ids) {

        String joinedIds = this.joinCodes(ids);
        if (joinedIds.length() <= 0) {
            return Observable.just(new ArrayList<RelatedProduct>());
        }

        final Observable<com.landalia.mobile.tool_id_new.common.data.remote.model.ProductsResponse> call = productService.getProductDescription(this.authToken, this.userId, this.userKey, joinedIds);
        if (call != null) {
            return call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(products -> toItemListFromProducts(products));
        } else {
            return Observable.just(new ArrayList<RelatedProduct>());
        }
    }

    /**
     * Counterpart for the other ids via getProductOnlineStatus, with the same empty-list
     * fallbacks; its response type differs, so toItemList converts it.
     */
    private Observable<List<RelatedProduct>> fetchSummaries(List<String> ids) {

        final String joinedIds = this.joinCodes(ids);
        if (joinedIds.length() <= 0) {
            return Observable.just(new ArrayList<RelatedProduct>());
        }

        final Observable<ProductListResponse> call = productService.getProductOnlineStatus(this.authToken, this.userId, this.userKey, joinedIds);
        if (call != null) {
            return call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(itemListResponse -> toItemList(itemListResponse));
        } else {
            return Observable.just(new ArrayList<RelatedProduct>());
        }
    }

    /**
     * Keeps products whose references have a target with a positive quantity. Any exception while
     * checking or converting one product, such as a non-numeric quantity or a missing title, is
     * logged and skips only that product; a null response or product list gives an empty list.
     */
    private List<RelatedProduct> toItemListFromProducts(com.landalia.mobile.tool_id_new.common.data.remote.model.ProductsResponse response) {

        List<RelatedProduct> items = new ArrayList<>();
        if (response != null && response.getProductData() != null) {
            Iterator iterator = response.getProductData().iterator();

            while (iterator.hasNext()) {
                ProductItemDto item = (ProductItemDto) iterator.next();

                try {
                    if (this.hasPositiveValueId(item.getReferences())) {
                        items.add(this.toEntry(item));
                    }
                } catch (Exception e) {
                    timber.log.Timber.w(this.getClass().getSimpleName() + ":" + e);
                }
            }
        }

        return items;
    }

    /**
     * Appends a comma after every code and then deletes the last character if it is a comma, e.g.
     * ["a", "b"] gives "a,b" and [] gives "".
     */
    private String joinCodes(List<String> codes) {

        StringBuilder joiner = new StringBuilder();
        Iterator iterator = codes.iterator();

        while (iterator.hasNext()) {
            String code = (String) iterator.next();
            joiner.append(code);
            joiner.append(",");
        }

        if (joiner.length() > 0) {
            String ending = String.valueOf(joiner.charAt(joiner.length() - 1));
            if (ending.equals(",")) {
                joiner.deleteCharAt(joiner.length() - 1);
            }
        }

        return joiner.toString();
    }

    /**
     * True once any target's quantity parses to more than 0, and null references give false. A
     * non-numeric or null quantity value, or a null target list, throws, and
     * toItemListFromProducts catches it.
     */
    private boolean hasPositiveValueId(ProductReferences productReferences) {
        if (productReferences != null) {
            for (TargetValuesDto targetValuesDto : productReferences.getTargets()) {
                if (targetValuesDto.getQuantity() != null && Integer.parseInt(targetValuesDto.getQuantity().getValue()) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a related product with no image, the product id and the text of its title; a null
     * title throws and the caller skips the product.
     */
    private RelatedProduct toEntry(ProductItemDto item) {

        RelatedProduct.Builder builder = RelatedProduct.builder();
        builder.setImageUrl(null);
        builder.id(item.getId());
        builder.name(item.getTitle().getText());
        return builder.build();
    }

    /**
     * Keeps entries whose stock quantity is positive and converts each with toEntryItem; a failure
     * on one entry is logged and skips only that entry.
     */
    private List<RelatedProduct> toItemList(ProductListResponse response) {

        List<RelatedProduct> items = new ArrayList<>();
        if (response != null && response.getProductData() != null) {
            Iterator iterator = response.getProductData().iterator();

            while (iterator.hasNext()) {
                ProductResponseItem item = (ProductResponseItem) iterator.next();

                try {
                    if (this.isPositiveEntry(item)) {
                        RelatedProduct product = this.toEntryItem(item);
                        items.add(product);
                    }
                } catch (Exception e) {
                    timber.log.Timber.w(this.getClass().getSimpleName() + ":" + e);
                }
            }
        }

        return items;
    }

    /**
     * Requires stock and a quantity that parses above 0; a non-numeric quantity throws
     * NumberFormatException, which toItemList catches.
     */
    private boolean isPositiveEntry(ProductResponseItem value) {
        return value != null && value.getStock() != null && Integer.parseInt(value.getStock().getQuantity()) > 0;
    }

    /**
     * The display name comes from the stock record, not from a title as in toEntry.
     */
    private RelatedProduct toEntryItem(ProductResponseItem item) {

        RelatedProduct.Builder builder = RelatedProduct.builder();
        builder.setImageUrl(null);
        builder.id(item.getId());
        builder.name(item.getStock().getName());
        return builder.build();
    }

    /**
     * Returns the code of the parent reference chosen by pickBest, or "" when the references are
     * null or no item is chosen.
     */
    private String getFirstDisplayValue(ToolReferences itemRelations) {
        String result = "";

        if (itemRelations != null) {
            ReferenceItem id = this.pickBest(itemRelations.getParentReferences());
            if (id != null) {
                result = id.getCode();
            }
        }
        return result;
    }

    /**
     * Called as isBetterPrice(candidate, chosenSoFar). When both have a positive count it returns
     * true only if the candidate's count is lower, so equal counts keep the earlier item; when
     * nothing is chosen yet, any candidate with a positive count is taken, and a candidate without
     * one is never taken. The parses here cannot throw because hasPositiveValue has already parsed
     * the same strings.
     */
    private boolean isBetterPrice(ReferenceItem current, ReferenceItem value) {
        return this.hasPositiveValue(current) && this.hasPositiveValue(value) ? Integer.parseInt(current.getAvailability().getCount()) >= Integer.parseInt(value.getAvailability().getCount()) ? false : true : (value == null && this.hasPositiveValue(current) && Integer.parseInt(current.getAvailability().getCount()) > 0 ? true : false);
    }

    /**
     * A null item, availability or count, a non-numeric count, or a count of 0 or less gives
     * false; parse failures are logged.
     */
    private boolean hasPositiveValue(ReferenceItem value) {
        boolean result = false;
        if (value != null && value.getAvailability() != null && value.getAvailability().getCount() != null) {
            try {
                result = Integer.parseInt(value.getAvailability().getCount()) > 0;
            } catch (NumberFormatException e) {
                timber.log.Timber.d(e);
            }
        }

        return result;
    }

    /**
     * Scans in order and ends with the first item holding the smallest positive count. With counts
     * "0", "5", "7", "3", "3": 0 is skipped, 5 is taken, 7 is not lower, the first 3 replaces 5,
     * and the second 3 is not lower, so the first 3 wins. A null list, or one with no positive
     * count, gives null.
     */
    private ReferenceItem pickBest(List<ReferenceItem> items) {
        ReferenceItem value = null;

        if (items == null) {
            return null;
        }

        for (ReferenceItem item : items) {
            if (this.isBetterPrice(item, value)) {
                value = item;
            }
        }

        return value;
    }

    /**
     * Merges the related reference groups in the fixed order 1, 4, 2, 3, 6, 9, 7, 8, 5; the
     * LinkedHashSet keeps each code at its first position and drops later duplicates. It is only
     * called with non-null references.
     */
    private List<String> collectAllCodes(ToolReferences refs) {
        Set<String> result = new LinkedHashSet<>();

        if (refs.getRelatedReferences1() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences1()));
        }

        if (refs.getRelatedReferences4() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences4()));
        }

        if (refs.getRelatedReferences2() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences2()));
        }

        if (refs.getRelatedReferences3() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences3()));
        }

        if (refs.getRelatedReferences6() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences6()));
        }

        if (refs.getRelatedReferences9() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences9()));
        }

        if (refs.getRelatedReferences7() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences7()));
        }

        if (refs.getRelatedReferences8() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences8()));
        }

        if (refs.getRelatedReferences5() != null) {
            result.addAll(this.collectNonEmpty(refs.getRelatedReferences5()));
        }

        return new ArrayList(result);
    }

    // Codes starting with "r" are only taken when their range count is positive
    private List<String> collectNonEmpty(List<ReferenceItem> items) {
        List<String> result = new ArrayList<>();
        Iterator iterator = items.iterator();

        // The inner loops skip blank codes and return when the items run out; the outer condition
        // is false for any code that reaches it, so control returns to while(true) for the next
        // item. Example: "", "r1" with range count "2", "r2" with "0", and "a" give ["r1", "a"].
        while (true) {
            ReferenceItem item;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    item = (ReferenceItem) iterator.next();
                } while (!StringUtils.isNotBlank(item.getCode()));

                // Only codes starting with lower-case "r" need a positive range count; a missing
                // range count skips the code, and a non-numeric one is logged and skips it too.
                if (item.getCode().startsWith("r")) {
                    try {
                        if (item.getAvailability() != null && item.getAvailability().getRangeCount() != null && Integer.parseInt(item.getAvailability().getRangeCount()) > 0) {
                            result.add(item.getCode());
                        }
                    } catch (NumberFormatException e) {
                        timber.log.Timber.d(e.toString());
                    }
                } else {
                    result.add(item.getCode());
                }
            } while (!StringUtils.isNotBlank(item.getCode()));
        }
    }

    /**
     * Merges the code reference groups in the order 1, 3, 4, 5, 2, dropping blank codes and later
     * duplicates.
     */
    private List<String> collectCodesOf(ToolReferences refs) {
        Set<String> result = new LinkedHashSet<>();
        if (refs.getCodeReferences1() != null) {
            result.addAll(this.collectValues(refs.getCodeReferences1()));
        }

        if (refs.getCodeReferences3() != null) {
            result.addAll(this.collectValues(refs.getCodeReferences3()));
        }

        if (refs.getCodeReferences4() != null) {
            result.addAll(this.collectValues(refs.getCodeReferences4()));
        }

        if (refs.getCodeReferences5() != null) {
            result.addAll(this.collectValues(refs.getCodeReferences5()));
        }

        if (refs.getCodeReferences2() != null) {
            result.addAll(this.collectValues(refs.getCodeReferences2()));
        }

        return new ArrayList(result);
    }

    /**
     * Keeps every non-blank code in order, duplicates included; the sets in the callers remove
     * them.
     */
    private List<String> collectValues(List<ReferenceItem> items) {

        List<String> result = new ArrayList<>();

        for (ReferenceItem item : items) {
            if (StringUtils.isNotBlank(item.getCode())) {
                result.add(item.getCode());
            }
        }

        return result;
    }

    /**
     * Returns the non-blank header codes, deduplicated in first-seen order; a missing header group
     * gives an empty list.
     */
    private List<String> collectHeaderCodes(ToolReferences itemRelations) {
        Set<String> result = new LinkedHashSet();
        if (itemRelations.getHeaderReferences() != null) {
            result.addAll(this.collectValues(itemRelations.getHeaderReferences()));
        }

        return new ArrayList(result);
    }

    /**
     * Returns the count reference codes that have a positive count, deduplicated in first-seen
     * order.
     */
    private List<String> collectCountCodes(ToolReferences itemRelations) {
        Set<String> result = new LinkedHashSet();
        if (itemRelations.getCountReferences() != null) {
            result.addAll(this.collectPositive(itemRelations.getCountReferences()));
        }

        return new ArrayList(result);
    }

    private List<String> collectPositive(List<ReferenceItem> values) {

        List<String> result = new ArrayList<>();

        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            ReferenceItem value = (ReferenceItem) iterator.next();

            try {
                // Integer.parseInt throws NumberFormatException for a null or non-numeric count,
                // so such entries are logged and skipped; a blank code or missing availability
                // short-circuits before the parse and is skipped without logging.
                if (StringUtils.isNotBlank(value.getCode()) && value.getAvailability() != null && Integer.parseInt(value.getAvailability().getCount()) > 0) {
                    result.add(value.getCode());
                }
            } catch (NumberFormatException e) {
                timber.log.Timber.d(e.toString());
            }
        }

        return result;
    }

    /**
     * Collects features 1 to 10 in that order, skipping blank ones and keeping duplicates, since
     * no set is used here.
     */
    private List<String> collectFields(ToolAttributes productInfoEntity) {

        List<String> result = new ArrayList<>();
        if (StringUtils.isNotBlank(productInfoEntity.getFeature1())) {
            result.add(productInfoEntity.getFeature1());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature2())) {
            result.add(productInfoEntity.getFeature2());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature3())) {
            result.add(productInfoEntity.getFeature3());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature4())) {
            result.add(productInfoEntity.getFeature4());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature5())) {
            result.add(productInfoEntity.getFeature5());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature6())) {
            result.add(productInfoEntity.getFeature6());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature7())) {
            result.add(productInfoEntity.getFeature7());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature8())) {
            result.add(productInfoEntity.getFeature8());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature9())) {
            result.add(productInfoEntity.getFeature9());
        }

        if (StringUtils.isNotBlank(productInfoEntity.getFeature10())) {
            result.add(productInfoEntity.getFeature10());
        }

        return result;
    }

    /**
     * Copies a profile into a Material, and a null profile throws NullPointerException. The
     * profile's related codes, count codes and features go into the related-products target, the
     * video-support target and the application description respectively.
     */
    private Material toProduct(ProductDetails profile) {

        Objects.requireNonNull(profile);
        Material.MaterialBuilder product = Material.builder();
        product.id(profile.getId());
        product.code(profile.getCode());
        // The timestamp is taken at conversion time, so two conversions of the same profile differ
        // in updatedAt.
        product.updatedAt(new Date());
        product.codes(profile.getCodes());
        product.setRelatedProductsTargetId(profile.getRelatedCodes());
        product.setVideoSupportTargetId(profile.getCountCodes());
        product.setApplicationDescription(profile.getValues());
        product.description(profile.getDescription());
        product.headerCodes(profile.getHeaderCodes());
        product.setName(profile.getName());
        product.group(profile.getGroup());
        product.setRangeId(profile.getRangeId());
        product.hierarchy(profile.getHierarchy());
        // A missing subtitle becomes "".
        product.setSubtitle(profile.getSubtitle() != null ? profile.getSubtitle() : "");
        product.requestAlert(profile.isRequestAlert());
        product.alertInterval(profile.getAlertInterval());
        product.setSapItemName(profile.getSapItemName());
        product.setChapter(profile.getChapter());
        return product.build();
    }

    /**
     * Keys each Material by its profile's id in a new HashMap; profiles that share an id collapse
     * to the last one visited, and the input order is not kept.
     */
    private Map<String, Material> toProductMap(Map<String, ProductDetails> profiles) {
        Map<String, Material> result = new HashMap<>();
        Iterator iterator = profiles.values().iterator();

        while (iterator.hasNext()) {
            ProductDetails profile = (ProductDetails) iterator.next();
            result.put(profile.getId(), this.toProduct(profile));
        }

        return result;
    }

    // Reports the first service error of a composite error, else the mapped error itself
    private void reportError(io.reactivex.subjects.Subject<?> result, Throwable t) {

        timber.log.Timber.d(t);
        // Does nothing unless result.hasObservers() returns true. Each inner error is mapped before the
        // service-error test, and the composite itself is mapped when no inner error qualifies.
        if (result != null && result.hasObservers()) {
            // Inner errors are checked in list order and the first qualifying one wins. Example:
            // for a composite of A and B where only B maps to a service error, result gets mapped
            // B; if neither does, mapError of the composite is sent and A and B are not reported
            // on their own.
            if (t instanceof io.reactivex.exceptions.CompositeException) {
                Iterator iterator = ((io.reactivex.exceptions.CompositeException) t).getExceptions().iterator();

                while (true) {
                    Throwable err;
                    do {
                        if (!iterator.hasNext()) {
                            result.onError(this.mapError(t));
                            return;
                        }

                        err = (Throwable) iterator.next();
                        err = this.mapError(err);
                    } while (!NetworkErrors.isServiceError(err));

                    result.onError(err);
                    return;
                }
            } else {
                result.onError(this.mapError(t));
            }
        }
    }

    // Takes the path segment following "/chapters/" in the product link
    private String extractChapterId(Product product) {
        if (product != null && product.getLinks() != null && product.getLinks().getSelf() != null) {
            if (StringUtils.isNotBlank(product.getLinks().getSelf().getHref())) {
                String link = product.getLinks().getSelf().getHref();
                // When the link lacks "/chapters/", start has no meaning, but the contains test
                // below returns "" before start is used.
                int start = link.indexOf("/chapters/") + "/chapters/".length();
                int end = link.indexOf('/', start);

                // Example: "/a/chapters/12/items" and "/a/chapters/12" both give "12"; unlike
                // extractRangeId, a '?' does not end the id.
                return link.contains("/chapters/") ? link.substring(start, end == -1 ? link.length() : end) : "";
            }
        }
        return "";
    }

    // Takes the segment following "/ranges/" up to the next '/' or, if none, up to '?'
    private String extractRangeId(Product product) {
        if (product != null && product.getLinks() != null && product.getLinks().getSelf() != null) {
            if (StringUtils.isNotBlank(product.getLinks().getSelf().getHref())) {
                String link = product.getLinks().getSelf().getHref();
                // As in extractChapterId, start has no meaning without "/ranges/", and the
                // contains test below then returns "".
                int start = link.indexOf("/ranges/") + "/ranges/".length();
                int end = link.indexOf('/', start);
                // Only when no later '/' exists is '?' used as the end, e.g. "/x/ranges/55/items"
                // and "/x/ranges/55?lang=de" both give "55"; with neither character the id runs to
                // the end of the link.
                if (end == -1) {
                    end = link.indexOf('?', start);
                }

                return link.contains("/ranges/") ? link.substring(start, end == -1 ? link.length() : end) : "";
            }
        }
        return "";
    }
}
