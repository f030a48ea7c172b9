/*
 * One tool as sent in RepairCustomer's tool_information list: equipment, material and serial
 * numbers plus group, name, type, image and a customer serial number. Every field is a String set
 * only through a setter, and Gson writes each under its snake_case key.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolItem {

    /**
     * Uses the same JSON key as RepairItem's tool_equipment_number, but nothing in these classes
     * links the two values.
     */
    @Expose
    @SerializedName("tool_equipment_number")
    private String toolEquipmentNumber;

    @Expose
    @SerializedName("material_number")
    private String materialNumber;

    @Expose
    @SerializedName("serial_number")
    private String serialNumber;

    @Expose
    @SerializedName("tool_group")
    private String toolGroup;

    @Expose
    @SerializedName("tool_name")
    private String toolName;

    @Expose
    @SerializedName("tool_type")
    private String toolType;

    @Expose
    @SerializedName("tool_image")
    private String toolImage;

    /**
     * Kept apart from serialNumber; both are sent, each under its own key.
     */
    @Expose
    @SerializedName("customer_serial_number")
    private String customerSerialNumber;

    public void setToolEquipmentNumber(String toolEquipmentNumber) {
        this.toolEquipmentNumber = toolEquipmentNumber;
    }

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }


    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setToolGroup(String toolGroup) {
        this.toolGroup = toolGroup;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setToolImage(String toolImage) {
        this.toolImage = toolImage;
    }

    public void setCustomerSerialNumber(String customerSerialNumber) {
        this.customerSerialNumber = customerSerialNumber;
    }

}
