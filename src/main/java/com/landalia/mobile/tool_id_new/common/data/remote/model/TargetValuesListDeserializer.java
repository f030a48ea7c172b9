package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.g;
import com.google.a.j;
import com.google.a.k;
import com.google.a.l;
import com.google.a.p;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets a list field accept either a JSON array or a single object, so the payload shape may vary.
 */
public class TargetValuesListDeserializer implements k {
    @Override
    public Object a(l json, Type typeOfT, j context) {
        return parseList(json,typeOfT,context);
    }

    // accepts either a JSON array or a single JSON object
    public List<TargetValuesDto> parseList(l json, Type typeOfT, j context) {
        List<TargetValuesDto>list=new ArrayList<>();
        // Each array element is converted on its own, and a single object becomes a one-element
        // list. Any other JSON type throws p with its class name.
        if(json.g()) {
            g array = json.l();
            for (l block: array) {
                TargetValuesDto description=context.a(block,TargetValuesDto.class);
                list.add(description);
            }
        } else if(json.h()) {
            TargetValuesDto description=context.a(json,TargetValuesDto.class);
            list.add(description);
        } else {
            throw new p("Unexpected JSON type: " + json.getClass());
        }
        return list;
    }
}
