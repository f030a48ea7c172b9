package com.landalia.mobile.tool_id_new.common.material;

import com.landalia.mobile.tool_id_new.common.howto.model.HowToInformation;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import io.a.j;

import java.util.List;
import java.util.Map;

/**
 * Lookups keyed by material number. Every result comes wrapped in j, and invalid or blank input is
 * reported as an error.
 */
public interface MaterialRepository {

    j<Material> getMaterialDetail(String materialNumber);

    j<Map<String, Material>> getMaterialDetails(List<String> materialNumbers);

    j<List<RelatedProduct>> getRelatedProducts(String materialNumber);

    j<HowToInformation> getToolDetail(String materialNumber);

    j<List<TechInfo>> getToolSummaries(String materialNumber);
}
