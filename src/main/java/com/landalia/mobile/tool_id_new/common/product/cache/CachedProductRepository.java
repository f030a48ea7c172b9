/*
 * Serves and stores product tech info in a local Realm cache, scoped to the current user's country
 * and the language mapped from that country. fetch first purges entries older than seven days. It
 * then reads every entry for the material's range id in that locale and turns each one into a
 * TechInfo. validate writes a list back one item at a time, replacing any entry that shares range
 * id, locale and key. toProductInfo and toEntity copy fields crosswise in mirrored pairs, so a
 * change to one must be matched in the other.
 */
package com.landalia.mobile.tool_id_new.common.product.cache;

import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.product.cache.model.CachedProduct;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import io.reactivex.Observable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CachedProductRepository caches fetched product info in Realm.
 */
public class CachedProductRepository implements ToolDataSource
{

    //region - variables
    private UserRepository session;
    /**
     * Resolves the language from the user's country on every query and insert, so entries follow
     * the locale current at each call rather than one fixed at construction.
     */
    private LanguageProvider languageMapper;
    private Realm realm;
    //endregion

    //region - Constructor
    public CachedProductRepository(Realm realm, UserRepository session, LanguageProvider languageMapper)
    {
        // All three collaborators are required; a null fails here rather than at the first fetch
        // or save.
        if (realm == null || session == null || languageMapper == null)
        {
            throw new IllegalArgumentException();
        }

        this.realm = realm;
        this.session = session;
        this.languageMapper = languageMapper;
    }
    //endregion

    @Override
    public Observable<List<TechInfo>> fetch(Material material)
    {
        // A blank range id ends the stream with IllegalArgumentException before the purge or any
        // query runs.
        if (!StringUtils.isNotBlank(material.getRangeId()))
        {
            return Observable.error(new IllegalArgumentException());
        }
        try
        {
            // Purging first means an entry past the seven-day limit is never returned, even on the
            // first read after it expired.
            deleteOutdatedEntries();
            // The key is not part of this filter, so every stored key for the range in this locale
            // comes back as one list.
            RealmResults<CachedProduct> queryResult = realm.where(CachedProduct.class)
                    .equalTo("rangeId", material.getRangeId())
                    .equalTo("countryCode", this.session.getCurrentUser().getCountryCode())
                    .equalTo("languageCode", this.languageMapper.getLanguageForCountry(this.session.getCurrentUser().getCountryCode()))
                    .findAll();

            if (queryResult != null && !queryResult.isEmpty())
            {
                List<TechInfo> products = new ArrayList<>();
                TechInfo tech;
                for (final CachedProduct product : queryResult)
                {
                    try
                    {
                        tech = toProductInfo(product);
                        products.add(tech);
                    }
                    catch (Exception e)
                    {
                        // An entry that fails to map is deleted in its own transaction and
                        // skipped, so the other results can still be returned and the bad row does
                        // not fail the next fetch.
                        realm.executeTransaction(r -> deleteEntry(product, r));
                    }
                }

                if (!products.isEmpty())
                {
                    return Observable.just(products);
                }
            }

            // Reached both when nothing matched and when every match failed to map and was
            // deleted; callers cannot tell these apart.
            return Observable.error(new DataNotFoundException());
        }
        catch (Exception e)
        {
            // Any failure, including one in the purge or the query, is logged and handed back
            // through Observable.b instead of being thrown.
            timber.log.Timber.d(e);
            return Observable.error(e);
        }
    }

    /**
     * Saves each item and returns only the last save's outcome: [ok, failed] gives false and
     * [failed, ok] gives true, while null or empty gives false without writing.
     */
    @Override
    public boolean validate(List<TechInfo> value)
    {
        boolean result = false;
        if(value != null && !value.isEmpty())
        {
            for(TechInfo info : value)
            {
                result = saveProduct(info);
            }
        }
        return result;
    }

    /**
     * Saves the product info into realm, replacing an existing entry with the same range id, locale and key.
     */
    private boolean saveProduct(final TechInfo product)
    {
        if (product == null)
        {
            return false;
        }

        try
        {
            // Uses the same locale resolution as toEntity, so this lookup finds exactly the row
            // the insert would duplicate.
            CachedProduct item = realm.where(CachedProduct.class)
                    .equalTo("rangeId", product.getRangeId())
                    .equalTo("countryCode", session.getCurrentUser().getCountryCode())
                    .equalTo("languageCode", languageMapper.getLanguageForCountry(session.getCurrentUser().getCountryCode()))
                    .equalTo("key", product.getKey())
                    .findFirst();

            if (item != null)
            {
                // Delete and insert run as two separate transactions, so if the insert throws, the
                // old entry is already gone.
                realm.executeTransaction(r -> removeEntry(item, r));
            }

            realm.executeTransaction(r -> insertProduct(product, r));

            return true;
        }
        catch (Exception e)
        {
            // Failures are logged and reported as false instead of thrown, so validate goes on to
            // the next item.
            timber.log.Timber.d(e.toString());
            return false;
        }
    }

    private static void deleteEntry(CachedProduct item, Realm r)
    {
        item.deleteFromRealm();
    }

    private static void removeEntry(CachedProduct item, Realm r)
    {
        item.deleteFromRealm();
    }

    /**
     * Must run inside a transaction, which saveProduct supplies; the entity gets a fresh timestamp
     * and the current locale from toEntity.
     */
    private void insertProduct(TechInfo product, Realm r)
    {
        CachedProduct item = toEntity(product);
        realm.insert(item);
    }

    //region - Mappers
    private TechInfo toProductInfo(CachedProduct product)
    {
        // Fields cross over by name: unit becomes additionalInfo, number becomes valueType,
        // productCode becomes value, id becomes imageUrl and description becomes unit; toEntity
        // applies the exact reverse.
        TechInfo.TechInfoBuilderBase builder = TechInfo.builder();
        builder.setAdditionalInfo(product.getUnit());
        builder.setHealthInfo(product.isFlag());
        builder.setKey(product.getKey());
        builder.setValue(product.getProductCode());
        builder.setValueType(product.getNumber());
        builder.setName(product.getProductName());
        builder.setRangeId(product.getRangeId());
        builder.setImageUrl(product.getId());
        builder.setUnit(product.getDescription());
        return builder.build();
    }


    private CachedProduct toEntity(TechInfo product)
    {
        CachedProduct entity = new CachedProduct();
        entity.setUnit(product.getAdditionalInfo());
        entity.setFlag(product.isHealthInfo());
        entity.setKey(product.getKey());
        entity.setProductCode(product.getValue());
        entity.setNumber(product.getValueType());
        entity.setProductName(product.getName());
        entity.setRangeId(product.getRangeId());
        // Locale and timestamp come from the session and the clock at save time, never from the
        // TechInfo.
        entity.setCountryCode(session.getCurrentUser().getCountryCode());
        entity.setLanguageCode(languageMapper.getLanguageForCountry(session.getCurrentUser().getCountryCode()));
        entity.setTimestamp(new Date());
        entity.setId(product.getImageUrl());
        entity.setDescription(product.getUnit());
        return entity;
    }

    private void deleteOutdatedEntries()
    {
        // The cutoff is now minus 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which stays within int
        // range before being subtracted from the long; lessThan is strict, so a row stamped
        // exactly at the cutoff survives.
        RealmResults<CachedProduct> entities = realm.where(CachedProduct.class)
                .lessThan("timestamp", new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000))
                .findAll();
        realm.executeTransaction(r -> clearResults(entities, r));
    }
    //endregion

    private static void clearResults(RealmResults<CachedProduct> entities, Realm r)
    {
        // Deleting needs an open transaction, which is why deleteOutdatedEntries wraps this call
        // in executeTransaction.
        entities.deleteAllFromRealm();
    }
}
