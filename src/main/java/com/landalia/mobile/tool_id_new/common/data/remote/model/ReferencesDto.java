package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Still-life image references, parsed but not exposed by any getter.
 */
public class ReferencesDto {

    @a_2
    @c_2(a = "REF_IMG_STILL_LIFE")
    private List<ImageTargetDto> stillLifeImages;

}
