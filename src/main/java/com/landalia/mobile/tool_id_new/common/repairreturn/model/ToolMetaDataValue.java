/*
 * Round-trips a ToolMetaData through a Parcel. writeToParcel sends the tool through writeTool,
 * then six strings, and CREATOR rebuilds the tool with readTool before reading the strings back.
 * writeTool and readTool must list the tool fields in the same order, and so must writeToParcel
 * and createFromParcel. Nothing in the Parcel marks where one field ends and the next begins.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

/**
 * The concrete ToolMetaData the builder makes: ToolMetaDataBase plus the Parcelable part. The tool
 * goes in as its six fields (it is not Parcelable itself), then the strings in constructor order
 * (optional ones through writeValue).
 */
final class ToolMetaDataValue extends ToolMetaDataBase {

    public static final Parcelable.Creator<ToolMetaDataValue> CREATOR = new Parcelable.Creator<ToolMetaDataValue>() {
        @Override
        public ToolMetaDataValue createFromParcel(Parcel in) {
            // readTool comes first because writeTool runs first in writeToParcel.
            return new ToolMetaDataValue(
                    readTool(in),
                    in.readString(),
                    (String) in.readValue(String.class.getClassLoader()),
                    (String) in.readValue(String.class.getClassLoader()),
                    in.readString(),
                    (String) in.readValue(String.class.getClassLoader()),
                    in.readString());
        }

        @Override
        public ToolMetaDataValue[] newArray(int size) {
            // Empty slots for reading Parcelable arrays.
            return new ToolMetaDataValue[size];
        }
    };

    /**
     * Sets only the six fields writeTool sends; each is read with readValue, so a null survives
     * the trip.
     */
    private static Tool readTool(Parcel in) {
        return Tool.builder()
                .setCustomerId((String) in.readValue(String.class.getClassLoader()))
                .setToolId((String) in.readValue(String.class.getClassLoader()))
                .setSerialNo((String) in.readValue(String.class.getClassLoader()))
                .setMaterialNo((String) in.readValue(String.class.getClassLoader()))
                .setToolEquipmentNo((String) in.readValue(String.class.getClassLoader()))
                .setToolOriginEquipmentNo((String) in.readValue(String.class.getClassLoader()))
                .build();
    }

    private static void writeTool(Parcel dest, Tool tool) {
        // Every tool field goes through writeValue, so any of them may be null.
        dest.writeValue(tool.getCustomerId());
        dest.writeValue(tool.getToolId());
        dest.writeValue(tool.getSerialNo());
        dest.writeValue(tool.getMaterialNo());
        dest.writeValue(tool.getToolEquipmentNo());
        dest.writeValue(tool.getToolOriginEquipmentNo());
    }

    ToolMetaDataValue(Tool tool, String toolType, String toolTypeId, String toolWarranty, String toolGroup,
            String imageUrl, String customerSerialNumber) {
        super(tool, toolType, toolTypeId, toolWarranty, toolGroup, imageUrl, customerSerialNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeTool(dest, getTool());
        // toolType, toolGroup and customerSerialNumber use writeString and the rest use
        // writeValue; createFromParcel must use the matching read at each position.
        dest.writeString(getToolType());
        dest.writeValue(getToolTypeId());
        dest.writeValue(getToolWarranty());
        dest.writeString(getToolGroup());
        dest.writeValue(getImageUrl());
        dest.writeString(getCustomerSerialNumber());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
}
