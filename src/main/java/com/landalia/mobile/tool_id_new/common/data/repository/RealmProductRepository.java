/*
 * Caches Material objects in a local Realm database as ProductEntity rows, scoped to the current
 * user's country code and that country's language. The lookups findBusinessCard and
 * findBusinessCards first purge rows older than a week, then query by material number plus country
 * and language, turn each row back into a Material with toProduct, and report through RxJava
 * Observables. Writes convert with toEntity inside Realm transactions: saveProduct deletes the
 * matching row first, while saveProducts inserts or updates in bulk. Every method works on the one
 * Realm instance passed to the constructor, and Realm instances are bound to the thread that
 * opened them.
 */
package com.landalia.mobile.tool_id_new.common.data.repository;

import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.realm.ProductEntity;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmProductRepository implements BusinessCardRepository {

    private Realm realm;
    private UserRepository loginSession;
    private LanguageProvider localeResolver;

    /**
     * Rejects any null dependency at once with IllegalArgumentException, since every query and
     * write reads the current user and the user's language.
     */
    public RealmProductRepository(Realm realm, UserRepository loginSession, LanguageProvider localeResolver) {
        if (realm == null || loginSession == null || localeResolver == null)
            throw new IllegalArgumentException();
        this.realm = realm;
        this.loginSession = loginSession;
        this.localeResolver = localeResolver;
    }

    /**
     * Emits the cached Material for one material number, or errors with DataNotFoundException when
     * no row matches the current user's country and language. Any exception thrown while purging,
     * querying or converting is logged and emitted as an error rather than thrown.
     */
    @Override
    public Observable<Material> findBusinessCard(String materialNo) {
        try {
            // Runs before the query so a row synced more than a week ago is deleted instead of
            // returned.
            removeStaleEntries();
            Material product = null;
            // The columns hold other data than their names suggest: countryCode holds the material
            // number, shortDescription holds the user's country code and productName holds the
            // language, matching what toEntity writes.
            ProductEntity entity = realm.where(ProductEntity.class).
                    equalTo("countryCode", materialNo).
                    equalTo("shortDescription", loginSession.getCurrentUser().getCountryCode()).
                    equalTo("productName", localeResolver.getLanguageForCountry(loginSession.getCurrentUser().getCountryCode())).findFirst();
            if (entity != null)
                product = toProduct(entity);
            if (product != null)
                return Observable.just(product);
            else
                return Observable.error(new DataNotFoundException());
        } catch (Exception ex) {
            timber.log.Timber.d(ex);
            return Observable.error(ex);
        }
    }

    /**
     * Replaces the cached row for one material. Returns false for null input or a failed write,
     * and true once the insert transaction has committed.
     */
    public boolean saveProduct(Material material) {
        if (material == null)
            return false;
        try {
            // Runs its own transaction and only logs its errors, so a failed delete still lets the
            // insert go ahead; without it, the old row for this material, country and language
            // would still exist when the new one is inserted.
            removeExisting(material);
            // If toEntity throws here, for example because one of the material's lists is null,
            // Realm cancels the transaction and rethrows, and the catch below returns false.
            realm.executeTransaction(realmTx -> writeProduct(material, realmTx));
            return true;
        } catch (Exception ex) {
            timber.log.Timber.d(ex);
            return false;
        }
    }

    private void writeProduct(Material material, Realm realmTx) {
        ProductEntity entity = toEntity(material);
        realm.insert(entity);
    }

    /**
     * Writes many materials in one transaction with insertOrUpdate and no prior delete. Returns
     * false for a null or empty list or a failed transaction.
     */
    public boolean saveProducts(List<Material> materials) {
        if (materials != null && !materials.isEmpty()) {
            try {
                realm.executeTransaction(realmTx -> writeProducts(materials, realmTx));
                return true;
            } catch (Exception ex) {
                timber.log.Timber.d(ex);
                return false;
            }
        } else {
            return false;
        }
    }

    private void writeProducts(List materials, Realm realmTx) {
        // If a material fails to convert, toEntities keeps only the entities built before it, and
        // that shorter list is what gets written.
        List<ProductEntity> entities = toEntities(materials);
        realmTx.insertOrUpdate(entities);
    }

    /**
     * Deletes the row that findBusinessCard would return for this material, in a transaction of
     * its own; null input is ignored and errors are only logged.
     */
    private void removeExisting(Material material) {
        if (material != null) {
            try {
                ProductEntity entity = realm.where(ProductEntity.class).
                        equalTo("countryCode", material.getMaterialNo()).
                        equalTo("shortDescription", loginSession.getCurrentUser().getCountryCode()).
                        equalTo("productName", localeResolver.getLanguageForCountry(loginSession.getCurrentUser().getCountryCode())).findFirst();
                // isValid skips a row that has already been deleted or whose Realm has been
                // closed.
                if (entity != null && entity.isValid())
                    realm.executeTransaction(realmTx -> deleteProductEntity(entity, realmTx));
            } catch (Exception ex) {
                timber.log.Timber.d(ex);
            }
        }
    }

    /**
     * Must be called inside a write transaction, as deleteFromRealm requires.
     */
    private static void deleteProductEntity(ProductEntity entity, Realm realmTx) {
        entity.deleteFromRealm();
    }

    /**
     * Converts in list order and stops at the first exception, logging it and returning what it
     * has; for example, three materials with a null list in the second give a one-element list.
     */
    private List<ProductEntity> toEntities(List<Material> materials) {
        ArrayList<ProductEntity> entities = new ArrayList<>();
        try {
            for (Material material : materials) {
                ProductEntity entity = toEntity(material);
                entities.add(entity);
            }
        } catch (Exception ex) {
            timber.log.Timber.d(ex);
        }
        return entities;
    }

    /**
     * Emits a map from material number to Material for those numbers that are cached for the
     * current user's country and language. A null or empty argument errors with
     * IllegalArgumentException; no matches, or only rows that fail to convert, error with
     * DataNotFoundException; any other exception is logged and emitted.
     */
    @Override
    public Observable<Map<String, Material>> findBusinessCards(List<String> materialNumbers) {
        if (materialNumbers != null && !materialNumbers.isEmpty()) {
            try {
                removeStaleEntries();
                // Realm's in() filter takes an array, so the list is copied into one.
                String[] numbers = materialNumbers.toArray(new String[0]);
                RealmResults<ProductEntity> entities = realm.where(ProductEntity.class).
                        in("countryCode", numbers).
                        equalTo("shortDescription", loginSession.getCurrentUser().getCountryCode()).
                        equalTo("productName", localeResolver.getLanguageForCountry(loginSession.getCurrentUser().getCountryCode())).findAll();
                if (entities != null && entities.isValid() && !entities.isEmpty()) {
                    Map<String, Material> products = new HashMap<>();
                    // Numbers with no cached row are simply absent from the result; asking for
                    // three numbers of which two are cached gives a two-entry map.
                    for (ProductEntity entity: entities) {
                        // A row whose conversion throws is deleted in its own transaction and
                        // skipped, so one unreadable row does not fail the whole lookup.
                        try {
                            Material product = toProduct(entity);
                            // The key is the number read back from countryCode; if two rows carry
                            // the same number, the one seen last wins.
                            products.put(product.getMaterialNo(), product);
                        } catch (Exception ex) {
                            // remove corrupt entity
                            realm.executeTransaction(realmTx -> deleteEntity(entity, realmTx));
                        }
                    }
                    // An empty map at this point means every matched row failed to convert.
                    if (!products.isEmpty())
                        return Observable.just(products);
                }
                return Observable.error(new DataNotFoundException());
            } catch (Exception ex) {
                timber.log.Timber.d(ex);
                return Observable.error(ex);
            }
        } else {
            return Observable.error(new IllegalArgumentException());
        }
    }

    /**
     * Must be called inside a write transaction, as deleteFromRealm requires.
     */
    private static void deleteEntity(ProductEntity entity, Realm realmTx) {
        entity.deleteFromRealm();
    }

    /**
     * Builds a Material by reading each column into the property that toEntity stored there. A row
     * that is no longer valid gives Material.create("") rather than null, so callers that check
     * for null still receive an object.
     */
    public Material toProduct(ProductEntity entity) {
        if (entity.isValid()) {
            Material.MaterialBuilder builder = Material.builder();
            builder.setMaterialNo(entity.getCountryCode());
            builder.setImageUrl(entity.getLanguageCode());
            builder.setLastSyncDate(entity.getLastSyncDate());
            builder.setDocumentsTargetId(entity.getTags());
            builder.setRelatedProductsTargetId(entity.getFamilies());
            builder.setVideoSupportTargetId(entity.getSeries());
            builder.setVideoApplicationTargetId(entity.getKeywords());
            builder.setApplicationDescription(entity.getAttributes());
            // rangeId, the hierarchy identifier and the short description come from
            // longDescription, imageUrl and thumbnailUrl, in that order.
            builder.setRangeId(entity.getLongDescription());
            builder.setDxProdHierarchyIdentifier(entity.getImageUrl());
            builder.setShortDescription(entity.getThumbnailUrl());
            // The proactive-service alert flag and interval are kept in the active and weight
            // columns.
            builder.setProactiveServiceAlertRequired(entity.isActive());
            builder.setProactiveServiceAlertInterval(entity.getWeight());
            builder.setSapItemName(entity.getHazardNote());
            builder.setChapter(entity.getUpdateNote());
            return builder.build();
        }
        return Material.create("");
    }

    /**
     * Builds an unmanaged row from a Material plus the current user's country code and language,
     * which go into shortDescription and productName so that queries can filter on them. Column
     * names do not match their contents (material number to countryCode, image URL to
     * languageCode, rangeId to longDescription, and so on), so any change here must be mirrored in
     * toProduct and in every query filter.
     */
    public ProductEntity toEntity(Material material) {
        ProductEntity entity = new ProductEntity();
        entity.setCountryCode(material.getMaterialNo());
        entity.setLanguageCode(material.getImageUrl());
        // Each list setter throws IllegalArgumentException on null, so a Material with any null
        // list among these five cannot be converted.
        entity.setAttributes(material.getApplicationDescription());
        entity.setTags(material.getDocumentsTargetId());
        entity.setFamilies(material.getRelatedProductsTargetId());
        entity.setKeywords(material.getVideoApplicationTargetId());
        entity.setSeries(material.getVideoSupportTargetId());
        entity.setLastSyncDate(material.getLastSyncDate());
        entity.setLongDescription(material.getRangeId());
        entity.setShortDescription(loginSession.getCurrentUser().getCountryCode());
        entity.setProductName(localeResolver.getLanguageForCountry(loginSession.getCurrentUser().getCountryCode()));
        entity.setImageUrl(material.getDxProdHierarchyIdentifier());
        entity.setThumbnailUrl(material.getShortDescription());
        entity.setActive(material.isProactiveServiceAlertRequired());
        entity.setWeight(material.getProactiveServiceAlertInterval());
        entity.setHazardNote(material.getSapItemName());
        entity.setUpdateNote(material.getChapter());
        // key built from country code, language code and material number
        entity.setMaterialNo(entity.getShortDescription() + "-" + entity.getProductName() + "-" + material.getMaterialNo());
        return entity;
    }

    /**
     * Deletes every row whose lastSyncDate is earlier than now minus 604800000 ms. For a row
     * synced 10 days ago the cutoff falls 3 days after its sync, so it is removed; a row synced 6
     * days ago is kept.
     */
    private void removeStaleEntries() {
        // 604800000 ms = one week
        RealmResults<ProductEntity> entities = realm.where(ProductEntity.class).
                lessThan("lastSyncDate", new Date(System.currentTimeMillis() - 604800000L)).findAll();
        // A transaction opens even when nothing matched; clearResults then skips the delete.
        realm.executeTransaction(realmTx -> clearResults(entities, realmTx));
    }

    @Override
    public Observable<List<Video>> findToolsPage(List<String> tags, int limit) {
        return null;
    }

    @Override
    public Observable<List<RelatedProduct>> findToolsByIds(List<String> ids) {
        return null;
    }

    @Override
    public Observable<List<Document>> findTools(List<String> ids) {
        return null;
    }

    /**
     * Runs inside removeStaleEntries' transaction, which deleteAllFromRealm needs, and does
     * nothing for empty or invalid results.
     */
    private static void clearResults(RealmResults<ProductEntity> entities, Realm realmTx) {
        if (entities != null && entities.isValid() && !entities.isEmpty())
            entities.deleteAllFromRealm();
    }
}
