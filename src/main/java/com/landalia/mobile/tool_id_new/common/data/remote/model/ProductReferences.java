package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

public class ProductReferences {

    /**
     * This JSON key contains spaces and must match the payload exactly.
     */
    @a_2
    @c_2(a = "Default Classification Product Link Type")
    private List<TargetValuesDto> classificationLinks;

    @a_2
    @c_2(a = "REF_IMG_STILL_LIFE")
    private List<ImageTargetDto> stillLifeImages;

    public List<TargetValuesDto> getClassificationLinks() {
        return classificationLinks;
    }

}
