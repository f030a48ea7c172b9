package com.landalia.mobile.tool_id_new.common.data.product;

import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;

import io.a.j;

import java.util.List;
import java.util.Map;

/**
 * Lookups of business cards and tool data. In findBusinessCards the map keys are the card ids,
 * which AuthRepository relies on.
 */
public interface BusinessCardRepository {

    j<Material> findBusinessCard(String businessCardId);

    j<Map<String, Material>> findBusinessCards(List<String> businessCardIds);

    j<List<RelatedProduct>> findToolsByIds(List<String> ids);

    j<List<Document>> findTools(List<String> serialNumbers);

    /**
     * scrollingCounter is passed on as the page argument.
     */
    j<List<Video>> findToolsPage(List<String> serialNumbers, int scrollingCounter);

}
