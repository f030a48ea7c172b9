package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity;

import io.realm.ag;
import io.realm.by;
import io.realm.internal.n;

/**
 * Stores selected tool metadata inside the tool repository.
 */
public class ToolMetaDataEntity extends ag implements by {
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
        if (this instanceof n) {
            ((n) this).al_();
        }
    }

    /**
     * Reads the linked flat contact/tool entry.
     *
     * @return persisted contact/tool entry
     */
    public ContactEntity readTool() {
        return getTool();
    }

    /**
     * Assigns the linked flat contact/tool entry.
     *
     * @param tool persisted contact/tool entry
     */
    public void assignTool(ContactEntity tool) {
        setTool(tool);
    }

    /**
     * Reads the tool name.
     *
     * @return tool name
     */
    public String readName() {
        return getName();
    }

    /**
     * Applies the tool name.
     *
     * @param name tool name
     */
    public void applyName(String name) {
        setName(name);
    }

    /**
     * Reads the tool category.
     *
     * @return tool category
     */
    public String readCategory() {
        return getCategory();
    }

    /**
     * Applies the tool category.
     *
     * @param category tool category
     */
    public void applyCategory(String category) {
        setCategory(category);
    }

    /**
     * Reads the tool model.
     *
     * @return tool model
     */
    public String readModel() {
        return getModel();
    }

    /**
     * Applies the tool model.
     *
     * @param model tool model
     */
    public void applyModel(String model) {
        setModel(model);
    }

    /**
     * Reads the manufacturer name.
     *
     * @return manufacturer name
     */
    public String readManufacturer() {
        return getManufacturer();
    }

    /**
     * Applies the manufacturer name.
     *
     * @param manufacturer manufacturer name
     */
    public void applyManufacturer(String manufacturer) {
        setManufacturer(manufacturer);
    }

    /**
     * Reads the product code.
     *
     * @return product code
     */
    public String readProductCode() {
        return getProductCode();
    }

    /**
     * Applies the product code.
     *
     * @param productCode product code
     */
    public void applyProductCode(String productCode) {
        setProductCode(productCode);
    }

    /**
     * Reads the serial number.
     *
     * @return serial number
     */
    public String readSerialNumber() {
        return getSerialNumber();
    }

    /**
     * Applies the serial number.
     *
     * @param serialNumber serial number
     */
    public void applySerialNumber(String serialNumber) {
        setSerialNumber(serialNumber);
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
            .toolGroup(readModel())
            .tool(readTool().toContactDto())
            .toolWarranty(readCategory())
            .toolType(readName())
            .toolTypeId(readSerialNumber())
            .customerSerialNumber(readProductCode())
            .imageUrl(readManufacturer())
            .build();
    }

    /**
     * Sets the linked flat contact/tool entry.
     *
     * @param tool persisted contact/tool entry
     */
    @Override
    public void setTool(ContactEntity tool) {
        this.tool = tool;
    }

    /**
     * Sets the tool name.
     *
     * @param name tool name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the serial number.
     *
     * @param serialNumber serial number
     */
    @Override
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Sets the tool category.
     *
     * @param category tool category
     */
    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Sets the tool model.
     *
     * @param model tool model
     */
    @Override
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Sets the manufacturer name.
     *
     * @param manufacturer manufacturer name
     */
    @Override
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Sets the product code.
     *
     * @param productCode product code
     */
    @Override
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Returns the linked flat contact/tool entry.
     *
     * @return persisted contact/tool entry
     */
    @Override
    public ContactEntity getTool() {
        return tool;
    }

    /**
     * Returns the tool name.
     *
     * @return tool name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the serial number.
     *
     * @return serial number
     */
    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the tool category.
     *
     * @return tool category
     */
    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Returns the tool model.
     *
     * @return tool model
     */
    @Override
    public String getModel() {
        return model;
    }

    /**
     * Returns the manufacturer name.
     *
     * @return manufacturer name
     */
    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the product code.
     *
     * @return product code
     */
    @Override
    public String getProductCode() {
        return productCode;
    }
}
