/*
 * Declares lookups of business-card Materials, either one by id or several as a map keyed by id,
 * and of tool data as related products, documents or video pages; every result arrives as an
 * Observable.
 */
package com.landalia.mobile.tool_id_new.common.data.product;

import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BusinessCardRepository {

    Observable<Material> findBusinessCard(String businessCardId);

    Observable<Map<String, Material>> findBusinessCards(List<String> businessCardIds);

    Observable<List<RelatedProduct>> findToolsByIds(List<String> ids);

    Observable<List<Document>> findTools(List<String> serialNumbers);

    /**
     * AuthRepository passes scrollingCounter on unchanged as the page argument of
     * ProductRepository.findToolsPage.
     */
    Observable<List<Video>> findToolsPage(List<String> serialNumbers, int scrollingCounter);

}
