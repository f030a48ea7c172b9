package com.landalia.mobile.tool_id_new.common.service.authorization;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;

import io.reactivex.Observable;

/**
 * Interface that defines the authorization policies for tools by country.
 *
 */
public interface ToolAuthorizationPolicy {

    /**
     * It checks the tool and returns an allowance code (0, 1 or 2).
     * It doesn't expect null arguments. If value passed as null, IllegalArgumentException will be thrown,
     */
    Observable<Integer> checkAuthorization(ServiceRequest serviceRequest);
    /**
     * It checks whether the serial number starts with "VC" and the current country is one of the VC countries.
     * It doesn't expect null arguments. If value passed as null, IllegalArgumentException will be thrown,
     */
    boolean isVcCountry(String serialNo);


}
