package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolMetaDataEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stores selected tool metadata inside the tool repository.
 */
public class ToolMetaDataEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolMetaDataEntityRealmProxyInterface {
    /**
     * Field names here do not describe their content; each holds the ToolMetaData value named on
     * it. This one holds toolType.
     */
    private String name;
    /**
     * Holds toolWarranty.
     */
    private String category;
    /**
     * Holds toolGroup.
     */
    private String model;
    /**
     * Holds imageUrl.
     */
    private String manufacturer;
    /**
     * Holds customerSerialNumber.
     */
    private String productCode;
    /**
     * Holds toolTypeId.
     */
    private String serialNumber;
    /**
     * Holds the flat tool entry shared by thing id. Queries match on "toolMetaData.tool.toolId",
     * so this field name is part of that path.
     */
    private ContactEntity tool;

    public ToolMetaDataEntity() {
        // Realm proxies need their object context injected on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the linked flat contact/tool entry.
     *
     * @return persisted contact/tool entry
     */
    public ContactEntity readTool() {
        return realmGet$tool();
    }

    /**
     * Assigns the linked flat contact/tool entry.
     *
     * @param tool persisted contact/tool entry
     */
    public void assignTool(ContactEntity tool) {
        realmSet$tool(tool);
    }

    /**
     * Reads the tool name.
     *
     * @return tool name
     */
    public String readName() {
        return realmGet$name();
    }

    /**
     * Applies the tool name.
     *
     * @param name tool name
     */
    public void applyName(String name) {
        realmSet$name(name);
    }

    /**
     * Reads the tool category.
     *
     * @return tool category
     */
    public String readCategory() {
        return realmGet$category();
    }

    /**
     * Applies the tool category.
     *
     * @param category tool category
     */
    public void applyCategory(String category) {
        realmSet$category(category);
    }

    /**
     * Reads the tool model.
     *
     * @return tool model
     */
    public String readModel() {
        return realmGet$model();
    }

    /**
     * Applies the tool model.
     *
     * @param model tool model
     */
    public void applyModel(String model) {
        realmSet$model(model);
    }

    /**
     * Reads the manufacturer name.
     *
     * @return manufacturer name
     */
    public String readManufacturer() {
        return realmGet$manufacturer();
    }

    /**
     * Applies the manufacturer name.
     *
     * @param manufacturer manufacturer name
     */
    public void applyManufacturer(String manufacturer) {
        realmSet$manufacturer(manufacturer);
    }

    /**
     * Reads the product code.
     *
     * @return product code
     */
    public String readProductCode() {
        return realmGet$productCode();
    }

    /**
     * Applies the product code.
     *
     * @param productCode product code
     */
    public void applyProductCode(String productCode) {
        realmSet$productCode(productCode);
    }

    /**
     * Reads the serial number.
     *
     * @return serial number
     */
    public String readSerialNumber() {
        return realmGet$serialNumber();
    }

    /**
     * Applies the serial number.
     *
     * @param serialNumber serial number
     */
    public void applySerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    /**
     * Loads persisted values from the transfer object.
     *
     * @param toolMetaData transfer object
     */
    public void loadFromToolDto(ToolMetaData toolMetaData) {
        // The argument is not null-checked here; writeToolGraph checks it first. The tool link is
        // not set here either, so assignTool must also be called.
        applyCategory(toolMetaData.getToolWarranty());
        applyName(toolMetaData.getToolType());
        applySerialNumber(toolMetaData.getToolTypeId());
        applyModel(toolMetaData.getToolGroup());
        applyManufacturer(toolMetaData.getImageUrl());
        applyProductCode(toolMetaData.getCustomerSerialNumber());
    }

    /**
     * Converts the persisted metadata back to the repository transfer object.
     *
     * @return tool metadata transfer object
     */
    public ToolMetaData toToolDto() {
        // readTool() is dereferenced, so the tool link must be assigned before conversion. The
        // field pairs must match loadFromToolDto.
        return ToolMetaData.builder()
            .setToolGroup(readModel())
            .setTool(readTool().toContactDto())
            .setToolWarranty(readCategory())
            .setToolType(readName())
            .setToolTypeId(readSerialNumber())
            .setCustomerSerialNumber(readProductCode())
            .setImageUrl(readManufacturer())
            .build();
    }

    /**
     * Sets the linked flat contact/tool entry.
     *
     * @param tool persisted contact/tool entry
     */
    @Override
    public void realmSet$tool(ContactEntity tool) {
        this.tool = tool;
    }

    /**
     * Sets the tool name.
     *
     * @param name tool name
     */
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Sets the serial number.
     *
     * @param serialNumber serial number
     */
    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Sets the tool category.
     *
     * @param category tool category
     */
    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    /**
     * Sets the tool model.
     *
     * @param model tool model
     */
    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    /**
     * Sets the manufacturer name.
     *
     * @param manufacturer manufacturer name
     */
    @Override
    public void realmSet$manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Sets the product code.
     *
     * @param productCode product code
     */
    @Override
    public void realmSet$productCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Returns the linked flat contact/tool entry.
     *
     * @return persisted contact/tool entry
     */
    @Override
    public ContactEntity realmGet$tool() {
        return tool;
    }

    /**
     * Returns the tool name.
     *
     * @return tool name
     */
    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Returns the serial number.
     *
     * @return serial number
     */
    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    /**
     * Returns the tool category.
     *
     * @return tool category
     */
    @Override
    public String realmGet$category() {
        return category;
    }

    /**
     * Returns the tool model.
     *
     * @return tool model
     */
    @Override
    public String realmGet$model() {
        return model;
    }

    /**
     * Returns the manufacturer name.
     *
     * @return manufacturer name
     */
    @Override
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    /**
     * Returns the product code.
     *
     * @return product code
     */
    @Override
    public String realmGet$productCode() {
        return productCode;
    }
}
