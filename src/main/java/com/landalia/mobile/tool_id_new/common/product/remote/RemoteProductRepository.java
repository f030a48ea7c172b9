/*
 * Builds the tech-info list for a product range from the remote service in up to three chained
 * stages, and returns a subject that later receives the result. fetchProductInfo reads the range's
 * attribute links and keeps those with a positive priority and a non-empty value, building one
 * AttributeMetadata each. fetchAttributes then requests those attributes in batches of ten to fill
 * in names and units. fetchUnits runs only when some attribute names a unit id that still needs
 * resolving. The stages mutate one shared metadata map on the main thread and end with one list
 * sorted by position, or an error.
 */
package com.landalia.mobile.tool_id_new.common.product.remote;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.product.model.AttributeLink;
import com.landalia.mobile.tool_id_new.common.product.model.AttributeListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.AttributeMetadata;
import com.landalia.mobile.tool_id_new.common.product.model.ItemListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ProductAttribute;
import com.landalia.mobile.tool_id_new.common.product.model.ProductDataResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ProductInfo;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * RemoteProductRepository implements interface ToolDataSource
 * to fetch the product data from remote server
 */
public class RemoteProductRepository extends ErrorMapper implements ToolDataSource
{
    //region - variables

    private AuthService serviceProvider;

    private ProductApi api;
    private String countryCode;
    private String languageCode;
    //endregion

    // Constructor
    public RemoteProductRepository(ProductApi api, UserRepository session, LanguageProvider languageProvider, AuthService serviceProvider)
    {
        if (api == null || session == null || languageProvider == null || serviceProvider == null)
        {
            throw new IllegalArgumentException();
        }

        this.api = api;
        this.serviceProvider = serviceProvider;
        // Country and language are read once, here, so a later change of user or locale does not
        // reach requests made by this instance.
        this.countryCode = session.getCurrentUser().getCountryCode();
        this.languageCode = languageProvider.getLanguageForCountry(session.getCurrentUser().getCountryCode());
    }

    @Override
    public Observable<List<TechInfo>> fetch(Material material)
    {
        if (material != null && StringUtils.isNotBlank(material.getRangeId()))
        {
            // The emitter is returned before any request finishes; later stages call a_ with one
            // list and then onComplete, or onError with one error.
            io.reactivex.subjects.BehaviorSubject<List<TechInfo>> emitter = io.reactivex.subjects.BehaviorSubject.create();
            // The first request starts at once; every result and error reaches the emitter
            // asynchronously on the Android main thread.
            fetchProductInfo(emitter, material.getRangeId());
            // Once a BehaviorSubject has completed, a subscriber arriving afterwards receives only
            // the completion, so callers need to subscribe before the chain finishes.
            return emitter;
        }

        return Observable.error(new IllegalArgumentException());
    }

    /**
     * Fetches list of Technical / Health / Status info
     */
    private void fetchProductInfo(io.reactivex.subjects.Subject<List<TechInfo>> emitter, String rangeId)
    {
        Observable<ItemListResponse> response = api.fetchProducts(lookupValue(serviceProvider, 82)
                , countryCode, languageCode, rangeId);

        // A null Observable from the API is treated the same as a response with no data.
        if (response != null)
        {
            response.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ItemListResponse>()
            {
                // Stays empty because the attribute or unit stage completes the emitter;
                // completing it here would end the stream before those results arrive.
                @Override
                public void onComplete()
                {
                }

                @Override
                public void onNext(ItemListResponse technicalInfoResponse)
                {
                    if (isValidResponse(technicalInfoResponse))
                    {
                        // Only the first item is read; any further items in the response are
                        // ignored.
                        Map<String, AttributeLink> technicalInfo = technicalInfoResponse.getItems().get(0).getAttributeLinks();
                        Map<String, AttributeMetadata> metadataList = new HashMap<>();

                        for (Map.Entry<String, AttributeLink> entry : technicalInfo.entrySet())
                        {
                            try
                            {
                                // A non-numeric value throws, is logged below and drops that
                                // attribute; zero or negative priorities are skipped.
                                int priority = Integer.parseInt(entry.getValue().getValues().getValue());
                                if (priority > 0)
                                {
                                    AttributeMetadata metadata;

                                    switch (entry.getKey())
                                    {
                                        // The two logo attributes pass fixed values 98 and 99
                                        // where the others pass their parsed priority, and get a
                                        // drawable resource id, stored as a string, as their
                                        // summary.
                                        case "CHA_ACTIVE_TORQUE_CONTROL":
                                            metadata = new AttributeMetadata(rangeId, "CHA_ACTIVE_TORQUE_CONTROL", 1, true, 98);
                                            metadata.setSummary(String.valueOf(R.drawable.techinfo_atg));
                                            break;

                                        case "CHA_AVR_ACTIVE_VIBRATION_REDUC":
                                            metadata = new AttributeMetadata(rangeId, "CHA_AVR_ACTIVE_VIBRATION_REDUC", 1, true, 99);
                                            metadata.setSummary(String.valueOf(R.drawable.techinfo_avr));
                                            break;

                                        // These two keys differ from the default only by passing
                                        // true instead of false.
                                        case "CHA_DUST_REMOVAL_MODULE":
                                        case "CHA_FULL_HAMMERING_FREQUENCY":
                                            metadata = new AttributeMetadata(rangeId, entry.getKey(), 2, true, priority);
                                            break;

                                        default:
                                            metadata = new AttributeMetadata(rangeId, entry.getKey(), 2, false, priority);
                                    }

                                    metadataList.put(entry.getKey(), metadata);
                                }
                            }
                            catch (Exception e)
                            {
                                timber.log.Timber.d(e);
                            }
                        }

                        // Keep the metadata only for available ids.
                        metadataList = filterByAttributeIds(metadataList, technicalInfoResponse.getItems().get(0).getValues().getValueLists());
                        // An empty map here means no attribute had both a positive priority and a
                        // non-empty value, so no attribute request is made.
                        if (metadataList.isEmpty())
                        {
                            emitter.onError(new DataNotFoundException());
                        }
                        else
                        {
                            fetchAttributes(metadataList, emitter);
                        }
                    }
                    else
                    {
                        emitter.onError(new DataNotFoundException());
                    }
                }

                // Every failure of this first request goes through mapError, whereas the later
                // stages map an error only when it holds an unauthorized cause.
                @Override
                public void onError(Throwable e)
                {
                    timber.log.Timber.d(e);
                    emitter.onError(mapError(e));
                }
            });
        }
        else
        {
            emitter.onError(new DataNotFoundException());
        }
    }

    /**
     * Check whether response is empty or has null values
     */
    private boolean isValidResponse(ItemListResponse response)
    {
        // Checks only the first item, matching onNext, which reads nothing else.
        if (response.getItems() != null
                && !response.getItems().isEmpty()
                && response.getItems().get(0).getAttributeLinks() != null
                && !response.getItems().get(0).getAttributeLinks().isEmpty()
                && response.getItems().get(0).getValues() != null
                && response.getItems().get(0).getValues().getValueLists() != null
                && !response.getItems().get(0).getValues().getValueLists().isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * Filter available ids from available metadata list
     */
    private Map<String, AttributeMetadata> filterByAttributeIds(Map<String, AttributeMetadata> metadata, Map<String, List<String>> attributes)
    {
        // Removal goes through the iterator so entries can be dropped mid-loop without a
        // ConcurrentModificationException; the map passed in is changed in place and returned.
        Iterator<Map.Entry<String, AttributeMetadata>> iterator = metadata.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<String, AttributeMetadata> entry = iterator.next();
            if (attributes.containsKey(entry.getKey()))
            {
                List<String> values = attributes.get(entry.getKey());
                if(values != null && !values.isEmpty())
                {
                    // Only the first list element becomes the description; any later elements are
                    // ignored.
                    entry.getValue().setDescription(formatMultiValue(values.get(0)));
                }
                else
                {
                    // An attribute whose value list is null or empty is dropped, the same as one
                    // missing from the lists.
                    iterator.remove();
                }
            }
            else
            {
                iterator.remove();
            }
        }

        return metadata;
    }

    /**
     * Replaces all multisep items with required string
     */
    private String formatMultiValue(String value)
    {
        // replaceAll takes a regex, but this pattern has no special characters and so matches
        // literally: "a<multisep/>b<multisep/>c" becomes "a, b, c".
        return value.replaceAll("<multisep/>", ", ");
    }

    /**
     * Fetches attributes for responsive list of ids from the given response
     *
     * @param attributes List of attributes from the first API
     */
    private void fetchAttributes(final Map<String, AttributeMetadata> attributes, final io.reactivex.subjects.Subject<List<TechInfo>> emitter)
    {
        // One request per batch of up to ten comma-joined attribute ids.
        List<String> ids = splitIntoBatches(attributes.keySet());
        List<Observable<AttributeListResponse>> requests = new ArrayList<>();
        for (String id : ids)
        {
            Observable<AttributeListResponse> response = api.fetchAttributes(lookupValue(serviceProvider, 82), countryCode, languageCode, id);

            if (response != null)
            {
                requests.add(response);
            }
        }

        // If every batch call returned null, there is nothing to wait for, so the stream fails at
        // once.
        if (requests.isEmpty())
        {
            emitter.onError(new DataNotFoundException());
        }
        else
        {
            // merge runs the batch requests together and delivers each response as it arrives; the
            // first failing batch ends the whole stage through onError.
            Observable.merge(requests).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<AttributeListResponse>()
            {
                // Maps each unresolved unit id to the attributes waiting on it; it belongs to this
                // observer, so each fetch has its own, and observeOn keeps every access on the
                // main thread.
                private HashMap<String, List<String>> pendingLinks = new HashMap<>();

                @Override
                public void onComplete()
                {
                    // With no pending units the list is emitted here; otherwise fetchUnits fills
                    // in the notes first and emits in its place.
                    if (pendingLinks.isEmpty())
                    {
                        List<TechInfo> productInfoList = toProductInfoList(attributes);
                        if (productInfoList.isEmpty())
                        {
                            emitter.onError(new DataNotFoundException());
                        }
                        else
                        {
                            emitter.onNext(productInfoList);
                            emitter.onComplete();
                        }
                    }
                    else
                    {
                        fetchUnits(attributes, emitter, pendingLinks);
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    timber.log.Timber.d(e);
                    // If the error is an io.reactivex.exceptions.CompositeException and any listed cause is unauthorized, the
                    // mapped error goes out; any other error passes through unmapped.
                    if (e instanceof io.reactivex.exceptions.CompositeException)
                    {
                        List<Throwable> exceptions = ((io.reactivex.exceptions.CompositeException) e).getExceptions();
                        for (Throwable exception : exceptions)
                        {
                            if (NetworkErrors.isUnauthorized(exception))
                            {
                                emitter.onError(mapError(e));
                                return;
                            }
                        }
                    }

                    emitter.onError(e);
                }

                @Override
                public void onNext(AttributeListResponse productInfoResponse)
                {
                    // An attribute missing from every batch response keeps its first-stage
                    // metadata and still appears in the result.
                    if (productInfoResponse.getProducts() != null && !productInfoResponse.getProducts().isEmpty())
                    {
                        for (ProductAttribute attribute : productInfoResponse.getProducts())
                        {
                            String attributeId = attribute.getProductId();
                            AttributeMetadata metadata = attributes.get(attributeId);
                            if (StringUtils.isNotBlank(attribute.getName()))
                            {
                                metadata.setTitle(attribute.getName());
                            }

                            // Only the two logo attributes take a format, the trimmed logo
                            // description.
                            if ((attributeId.equals("CHA_ACTIVE_TORQUE_CONTROL") || attributeId.equals("CHA_AVR_ACTIVE_VIBRATION_REDUC"))
                                    && attribute.getValues() != null && StringUtils.isNotBlank(attribute.getValues().getLogoDescription()))
                            {
                                metadata.setFormat(attribute.getValues().getLogoDescription().trim());
                            }

                            collectValue(attribute, metadata);
                        }
                    }
                }

                private void collectValue(ProductAttribute attribute, AttributeMetadata metadata)
                {
                    // A default display unit becomes the notes directly; otherwise only the first
                    // valid unit id is queued for fetchUnits, and any further ids are ignored.
                    if (attribute.getValues() != null && StringUtils.isNotBlank(attribute.getValues().getDisplayUnitDefault()))
                    {
                        metadata.setNotes(attribute.getValues().getDisplayUnitDefault());
                    }
                    else if (attribute.getValidUnitIds() != null && !attribute.getValidUnitIds().isEmpty())
                    {
                        String key = attribute.getValidUnitIds().get(0);

                        List<String> attributeIds = null;
                        // Groups attributes by shared unit id so each id is requested once; two
                        // attributes both naming unit U1 give one entry, U1 mapped to both their
                        // getPrecision values.
                        if (pendingLinks.containsKey(key))
                        {
                            attributeIds = pendingLinks.get(key);
                        }

                        if (attributeIds == null)
                        {
                            attributeIds = new ArrayList<>();
                            attributeIds.add(metadata.getPrecision());
                            pendingLinks.put(key, attributeIds);
                        }
                        else
                        {
                            attributeIds.add(metadata.getPrecision());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the units / required nodes for respective product info
     */
    private void fetchUnits(final Map<String, AttributeMetadata> attributes, final io.reactivex.subjects.Subject<List<TechInfo>> emitter
            , final Map<String, List<String>> pendingLinks)
    {
        // Unit ids are batched exactly like the attribute ids, ten per request.
        List<String> ids = splitIntoBatches(pendingLinks.keySet());
        List<Observable<ProductDataResponse>> requests = new ArrayList<>();
        for (String id : ids)
        {
            Observable<ProductDataResponse> response = this.api.fetchUnits(lookupValue(serviceProvider, 82)
                    , this.countryCode, this.languageCode, id);

            if (response != null)
            {
                requests.add(response);
            }
        }

        if (requests.isEmpty())
        {
            emitter.onError(new DataNotFoundException());
        }
        else
        {
            Observable.merge(requests).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ProductDataResponse>()
            {
                @Override
                public void onNext(ProductDataResponse productInfoResponse)
                {
                    if (productInfoResponse.getProductInfos() != null && !productInfoResponse.getProductInfos().isEmpty())
                    {
                        for (ProductInfo info : productInfoResponse.getProductInfos())
                        {
                            // A unit with a blank name sets nothing and stays in pendingLinks, yet
                            // the list is still emitted when the stage completes.
                            if (!StringUtils.isNotBlank(info.getName()))
                            {
                                continue;
                            }

                            String id = info.getProductId();
                            // The unit's name becomes the notes of every attribute waiting on that
                            // unit id, looked up in attributes by the stored values.
                            List<String> attributeIds = pendingLinks.get(id);
                            if (attributeIds != null)
                            {
                                for (String attributeId : attributeIds)
                                {
                                    AttributeMetadata metadata = attributes.get(attributeId);
                                    if (metadata != null)
                                    {
                                        metadata.setNotes(info.getName());
                                    }
                                }
                            }

                            // Removing the id marks it resolved; pendingLinks is the same map the
                            // attribute stage built.
                            pendingLinks.remove(id);
                        }
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    timber.log.Timber.d(e);
                    // Same check as in fetchAttributes: a CompositeException holding an
                    // unauthorized cause is sent through mapError, and any other error passes
                    // through unchanged.
                    if (e instanceof io.reactivex.exceptions.CompositeException)
                    {
                        List<Throwable> exceptions = ((io.reactivex.exceptions.CompositeException) e).getExceptions();
                        for (Throwable exception : exceptions)
                        {
                            if (NetworkErrors.isUnauthorized(exception))
                            {
                                emitter.onError(mapError(e));
                                return;
                            }
                        }
                    }

                    emitter.onError(e);
                }

                @Override
                public void onComplete()
                {
                    // Emitted even if some unit ids stayed unresolved; those attributes just get
                    // no notes from this stage.
                    List<TechInfo> productInfoList = toProductInfoList(attributes);
                    if (productInfoList.isEmpty())
                    {
                        emitter.onError(new DataNotFoundException());
                    }
                    else
                    {
                        emitter.onNext(productInfoList);
                        emitter.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Joins the given ids into comma separated batches of at most 10 ids each
     */
    private List<String> splitIntoBatches(Collection<String> ids)
    {
        // Copying to a list fixes one order for indexing; for a HashMap key set that order is
        // unspecified, so which ids share a batch can vary.
        ArrayList<String> items = new ArrayList<>(ids);

        List<String> result = new ArrayList<>();
        StringBuilder builder = new StringBuilder();

        // i is advanced as each id is appended, so a batch closes after every tenth id or after
        // the last one; 23 ids give three strings of 10, 10 and 3 ids, and no ids give an empty
        // list.
        for (int i = 0; i < items.size(); )
        {
            builder.append(items.get(i++));
            if (i % 10 == 0 || i == items.size())
            {
                result.add(builder.toString());
                builder.setLength(0);
            }
            else
            {
                builder.append(",");
            }
        }

        return result;
    }

    /**
     * Converts the given metadata information to a TechInfo list sorted by position.
     *
     * @param dictionary Dictionary containing metadata information
     * @return List of TechInfo
     */
    private List<TechInfo> toProductInfoList(Map<String, AttributeMetadata> dictionary)
    {
        List<TechInfo> technicalInfoList = new ArrayList<>();
        List<AttributeMetadata> metadataList = new ArrayList<>(dictionary.values());
        // Ascending by getPosition; Collections.sort is stable, so ties keep the map's iteration
        // order.
        Collections.sort(metadataList, (a, b) -> compareByPriority(a, b));
        for (AttributeMetadata metadata : metadataList)
        {
            try
            {
                TechInfo item = toProductInfo(metadata);
                technicalInfoList.add(item);
            }
            catch (Exception e)
            {
                // An entry that fails to convert is logged and left out, so the list can be
                // shorter than the map, or empty when every entry fails.
                timber.log.Timber.d(e);
            }
        }

        return technicalInfoList;
    }

    /**
     * Compares metadata by position
     */
    private static int compareByPriority(AttributeMetadata lhs, AttributeMetadata rhs)
    {
        // Integer.compare avoids the overflow that subtracting two positions could cause.
        return Integer.compare(lhs.getPosition(), rhs.getPosition());
    }

    /**
     * Converts AttributeMetadata to TechInfo
     *
     * @param metadata Modal class containing required data
     * @return TechInfo
     */
    private TechInfo toProductInfo(AttributeMetadata metadata)
    {
        TechInfo.TechInfoBuilderBase builder = TechInfo.builder();
        // Fields cross over: the filtered value description becomes the name, the attribute title
        // becomes the rangeId, and the notes set by either later stage become the unit.
        builder.setName(metadata.getDescription());
        builder.setValueType(metadata.getFormat());
        builder.setValue(metadata.getUnit());
        builder.setHealthInfo(metadata.isEditable());
        builder.setRangeId(metadata.getTitle());
        builder.setKey(metadata.getPrecision());
        builder.setAdditionalInfo(metadata.getCode2());
        builder.setImageUrl(metadata.getCode());
        builder.setUnit(metadata.getNotes());
        return builder.build();
    }

    @Override
    public boolean validate(List<TechInfo> value)
    {
        // This source persists nothing, so validate always reports false.
        return false;
    }
}
