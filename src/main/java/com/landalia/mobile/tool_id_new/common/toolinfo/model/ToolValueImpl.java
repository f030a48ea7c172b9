/*
 * Final concrete subclass of ToolValue; the constructor hands its six tool fields, in order, to
 * ToolValue.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo.model;

final class ToolValueImpl extends ToolValue {

    ToolValueImpl(String customerId, String toolId, String serialNo, String materialNo, String toolEquipmentNo,
                  String toolOriginEquipmentNo) {
        super(customerId, toolId, serialNo, materialNo, toolEquipmentNo, toolOriginEquipmentNo);
    }
}
