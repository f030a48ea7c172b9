/*
 * Keeps one tool as a flat Realm object and converts it to and from the Tool value type:
 * copyDetailsFrom fills six fields from a Tool, and toContactDto builds a new Tool from those same
 * six fields.
 */
package com.landalia.mobile.tool_id_new.common.repository.tool.impl.model;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The flat tool entry of the tool repository, one per thing id ("TID-<material>-<serial>"). The
 * field names toolId, customerId and thingId are queried by ToolRepositoryImpl.
 */
public class ContactEntity extends RealmObject {

    /**
     * Realm primary key, so each stored entry has a distinct thing id; neither copyDetailsFrom nor
     * toContactDto reads or writes it.
     */
    @PrimaryKey
    private String thingId;

    private String customerId;

    private String toolId;

    private String serialNo;

    private String materialNo;

    private String toolEquipmentNo;

    private String toolOriginEquipmentNo;

    public ContactEntity copyDetailsFrom(Tool tool) {
        // A null tool leaves every field as it was and still returns this.
        if (tool != null) {
            customerId = tool.getCustomerId();
            toolId = tool.getToolId();
            serialNo = tool.getSerialNo();
            materialNo = tool.getMaterialNo();
            toolEquipmentNo = tool.getToolEquipmentNo();
            toolOriginEquipmentNo = tool.getToolOriginEquipmentNo();
        }
        return this;
    }

    public Tool toContactDto() {
        return Tool.builder().setCustomerId(customerId).setToolId(toolId).setSerialNo(serialNo).setMaterialNo(materialNo)
            .setToolEquipmentNo(toolEquipmentNo).setToolOriginEquipmentNo(toolOriginEquipmentNo).build();
    }
}
