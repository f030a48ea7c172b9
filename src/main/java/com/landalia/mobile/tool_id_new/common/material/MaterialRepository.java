/*
 * Declares the reactive lookups keyed by a material number: one material, a map of materials for
 * several numbers, a material's related products, its how-to information and its tech info
 * summaries. Each result is delivered as an RxJava Observable.
 */
package com.landalia.mobile.tool_id_new.common.material;

import com.landalia.mobile.tool_id_new.common.howto.model.HowToInformation;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MaterialRepository {

    Observable<Material> getMaterialDetail(String materialNumber);

    Observable<Map<String, Material>> getMaterialDetails(List<String> materialNumbers);

    Observable<List<RelatedProduct>> getRelatedProducts(String materialNumber);

    Observable<HowToInformation> getToolDetail(String materialNumber);

    Observable<List<TechInfo>> getToolSummaries(String materialNumber);
}
