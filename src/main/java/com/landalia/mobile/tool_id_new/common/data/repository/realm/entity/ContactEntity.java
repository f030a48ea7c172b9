/*
 * Stores the identifying and contact fields of a Tool as a Realm object, so a ToolEntity can link
 * to them, and converts them back. copyFrom fills every field including the lookup key.
 * copyDetailsFrom refreshes every field except the key. toContactDto rebuilds a Tool from the
 * stored values. The public getters and the conversions go through the realmGet$/realmSet$
 * accessors rather than the fields, which lets a Realm-managed proxy supply and persist the
 * values.
 */
package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ContactEntityRealmProxyInterface;

public class ContactEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ContactEntityRealmProxyInterface {
    /**
     * Set only by copyFrom, as the article number followed directly by the serial number with no
     * separator; toContactDto does not carry it back.
     */
    private String lookupKey;
    /**
     * Holds the Tool's customer id, not a person's name; copyFrom, copyDetailsFrom and
     * toContactDto all map it that way.
     */
    private String name;
    private String email;
    /**
     * Holds the Tool's serial number.
     */
    private String phone;
    /**
     * Holds the Tool's article number.
     */
    private String street;
    private String city;
    private String country;
    private String toolId;
    private String toolEquipmentNo;
    private String toolOriginEquipmentNo;

    public ContactEntity() {
    }

    /**
     * Builds an unmanaged entity already filled from the Tool; a null Tool leaves every field
     * null.
     */
    public ContactEntity(Tool toolDto) {
        copyFrom(toolDto);
    }

    public String getName() {
        return realmGet$name();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getStreet() {
        return realmGet$street();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getCountry() {
        return realmGet$country();
    }

    /**
     * Overwrites every field from the Tool and returns this for chaining; a null Tool changes
     * nothing. The key is plain concatenation, so article "A1" and serial "S9" give "A1S9", and a
     * null part becomes the text "null".
     */
    public ContactEntity copyFrom(Tool toolDto) {
        if (toolDto != null) {
            realmSet$lookupKey(toolDto.getArticleNumber() + "" + toolDto.getSerialNumber());
            realmSet$name(toolDto.getCustomerId());
            realmSet$email(toolDto.getEmail());
            realmSet$phone(toolDto.getSerialNumber());
            realmSet$street(toolDto.getArticleNumber());
            realmSet$city(toolDto.getCity());
            realmSet$country(toolDto.getCountry());
            realmSet$toolId(toolDto.getToolId());
            realmSet$toolEquipmentNo(toolDto.getToolEquipmentNo());
            realmSet$toolOriginEquipmentNo(toolDto.getToolOriginEquipmentNo());
        }
        return this;
    }

    /**
     * Uses the same mapping as copyFrom but leaves lookupKey untouched, so the key stays as it was
     * first set while the other fields are refreshed.
     */
    public ContactEntity copyDetailsFrom(Tool toolDto) {
        if (toolDto != null) {
            realmSet$name(toolDto.getCustomerId());
            realmSet$email(toolDto.getEmail());
            realmSet$phone(toolDto.getSerialNumber());
            realmSet$street(toolDto.getArticleNumber());
            realmSet$city(toolDto.getCity());
            realmSet$country(toolDto.getCountry());
            realmSet$toolId(toolDto.getToolId());
            realmSet$toolEquipmentNo(toolDto.getToolEquipmentNo());
            realmSet$toolOriginEquipmentNo(toolDto.getToolOriginEquipmentNo());
        }
        return this;
    }

    /**
     * Reverses the copyFrom mapping: name goes back to customer id, phone to serial number and
     * street to article number. City, country and email come through the public getters, and the
     * three tool id fields come through the accessors directly.
     */
    public Tool toContactDto() {
        return Tool.builder().setCustomerId(getName()).setSerialNumber(getPhone()).setArticleNumber(getStreet()).setCity(getCity()).setCountry(getCountry()).setEmail(getEmail())
                .setToolId(realmGet$toolId()).setToolEquipmentNo(realmGet$toolEquipmentNo()).setToolOriginEquipmentNo(realmGet$toolOriginEquipmentNo()).build();
    }

    /**
     * These overrides implement the Realm proxy interface; on an unmanaged instance each one only
     * reads or writes its Java field.
     */
    @Override
    public void realmSet$lookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$toolId(String toolId) {
        this.toolId = toolId;
    }

    @Override
    public void realmSet$toolEquipmentNo(String toolEquipmentNo) {
        this.toolEquipmentNo = toolEquipmentNo;
    }

    @Override
    public void realmSet$toolOriginEquipmentNo(String toolOriginEquipmentNo) {
        this.toolOriginEquipmentNo = toolOriginEquipmentNo;
    }

    @Override
    public String realmGet$lookupKey() {
        return this.lookupKey;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$street() {
        return this.street;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public String realmGet$toolId() {
        return this.toolId;
    }

    @Override
    public String realmGet$toolEquipmentNo() {
        return this.toolEquipmentNo;
    }

    @Override
    public String realmGet$toolOriginEquipmentNo() {
        return this.toolOriginEquipmentNo;
    }
}
