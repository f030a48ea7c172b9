/*
 * Holds one tool's descriptive, ownership, date and repair fields as a mutable bean. It can be
 * passed between Android components through a Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. CREATOR is how the
 * platform rebuilds instances from a Parcel. Priority is the only field left out of the parcel.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Tool implements Parcelable {
    /**
     * Defaults to 99 so a tool with no assigned priority gets no badge in
     * ToolListAdapter.updateBadges, which only reacts to 1 through 4. The value is not parcelled,
     * so a Tool rebuilt from a Parcel always has 99 here.
     */
    private int priority = 99;
    private String title;
    private String serialNumber;
    private String itemNumber;
    private String imageUrl;
    private String tertiaryText;
    private  String orgReference;
    private String toolType;
    private int repairCount;
    private  Date warrantyExpiryDate;
    private  Date purchaseDate;
    private String toolStatus;
    private String inventoryNumber;
    private Date contractStartDate;
    private Date endDate;
    private Date lastRepairDate;
    private String repairCost;
    private String equipmentNumber;
    private String toolGeneration;

    /**
     * Leaves every field null or 0 except priority, which keeps its default of 99; callers fill
     * the tool through the setters.
     */
    public Tool() {
        //no impl
    }

    public String getOrgReference() {
        return orgReference;
    }

    public void setOrgReference(String orgReference) {
        this.orgReference = orgReference;
    }

    public Date getWarrantyExpiryDate() {
        return warrantyExpiryDate;
    }

    public void setWarrantyExpiryDate(Date warrantyExpiryDate) {
        this.warrantyExpiryDate = warrantyExpiryDate;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public int getRepairCount() {
        return repairCount;
    }

    public void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * The parameter name differs, but the value is stored in itemNumber and returned by
     * getItemNumber.
     */
    public void setItemNumber(String itemPartNumber) {
        this.itemNumber = itemPartNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getToolStatus() {
        return toolStatus;
    }

    public void setToolStatus(String toolStatus) {
        this.toolStatus = toolStatus;
    }

    public String getInventoryNumber() {
        return inventoryNumber;
    }

    public void setInventoryNumber(String inventoryNumber) {
        this.inventoryNumber = inventoryNumber;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getLastRepairDate() {
        return lastRepairDate;
    }

    public void setLastRepairDate(Date lastRepairDate) {
        this.lastRepairDate = lastRepairDate;
    }

    public String getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(String repairCost) {
        this.repairCost = repairCost;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public String getToolGeneration() {
        return toolGeneration;
    }

    public void setToolGeneration(String toolGeneration) {
        this.toolGeneration = toolGeneration;
    }

    /**
     * Reads values in the same sequence writeToParcel writes them: seven strings, the repair
     * count, two dates, two strings, three dates, then three strings. Parcel data carries no field
     * names, so any change of order or type on one side alone shifts every later value. Priority
     * is not read, so it stays at 99.
     */
    protected Tool(Parcel in) {

        title = in.readString();
        serialNumber = in.readString();
        itemNumber = in.readString();
        imageUrl = in.readString();
        tertiaryText = in.readString();
        orgReference = in.readString();
        toolType = in.readString();
        repairCount = in.readInt();
        // Dates go through Java serialization, so the stored object must be a Date for this cast
        // to succeed.
        warrantyExpiryDate = (Date) in.readSerializable();
        purchaseDate = (Date) in.readSerializable();
        toolStatus = in.readString();
        inventoryNumber = in.readString();
        contractStartDate = (Date) in.readSerializable();
        endDate = (Date) in.readSerializable();
        lastRepairDate = (Date) in.readSerializable();
        repairCost = in.readString();
        equipmentNumber = in.readString();
        toolGeneration = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed sequence the Parcel constructor expects; any new field must be
     * added at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(serialNumber);
        dest.writeString(itemNumber);
        dest.writeString(imageUrl);
        dest.writeString(tertiaryText);
        dest.writeString(orgReference);
        dest.writeString(toolType);
        dest.writeInt(this.repairCount);
        dest.writeSerializable(this.warrantyExpiryDate);
        dest.writeSerializable(this.purchaseDate);
        dest.writeString(toolStatus);
        dest.writeString(inventoryNumber);
        dest.writeSerializable(this.contractStartDate);
        dest.writeSerializable(this.endDate);
        dest.writeSerializable(this.lastRepairDate);
        dest.writeString(this.repairCost);
        dest.writeString(this.equipmentNumber);
        dest.writeString(this.toolGeneration);
    }

    /**
     * The platform finds this factory by the public static field name CREATOR when it unparcels a
     * Tool, so the name and modifiers must stay as they are.
     */
    public static final Creator<Tool> CREATOR = new Creator<Tool>() {
        @Override
        public Tool createFromParcel(Parcel in) {
            return new Tool(in);
        }

        @Override
        public Tool[] newArray(int size) {
            return new Tool[size];
        }
    };
}
