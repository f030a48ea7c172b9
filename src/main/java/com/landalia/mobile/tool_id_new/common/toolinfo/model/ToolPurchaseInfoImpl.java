/*
 * Final concrete subclass of ToolPurchaseInfoValue whose constructor passes its six values, in the
 * same order, to the superclass.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

final class ToolPurchaseInfoImpl extends ToolPurchaseInfoValue {

    ToolPurchaseInfoImpl(String customerId, String fleetUntil, String fleetManagementOrgRef, String fleetInventoryNo,
                         String salesOrderNo, String invoiceNo) {
        super(customerId, fleetUntil, fleetManagementOrgRef, fleetInventoryNo, salesOrderNo, invoiceNo);
    }
}
