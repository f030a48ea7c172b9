/*
 * Keeps six descriptive values of a CardFieldFactory (name, type, serial, revision, firmware,
 * catalog) in a Realm object that a ToolEntity links to as its info. updateFrom copies the values
 * in, and toToolInfoDto builds a new CardFieldFactory by passing each stored value to the builder
 * setter of the same name.
 */
package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.CardFieldFactory;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolDetailsEntityRealmProxyInterface;

public class ToolDetailsEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolDetailsEntityRealmProxyInterface {
    private String name;
    private String type;
    private String serial;
    private String revision;
    private String firmware;
    private String catalog;

    public ToolDetailsEntity() {
    }

    /**
     * Overwrites all six fields and returns this so it can be chained after construction; a null
     * argument leaves the entity unchanged.
     */
    public ToolDetailsEntity updateFrom(CardFieldFactory data) {
        if (data != null) {
            realmSet$name(data.getName());
            realmSet$type(data.getType());
            realmSet$serial(data.getSerial());
            realmSet$revision(data.getRevision());
            realmSet$firmware(data.getFirmware());
            realmSet$catalog(data.getCatalog());
        }
        return this;
    }

    /**
     * Reads through the realmGet$ accessors so a managed copy yields its stored values; fields
     * never set come back as null.
     */
    public CardFieldFactory toToolInfoDto() {
        return CardFieldFactory.builder().setName(realmGet$name()).setType(realmGet$type()).setSerial(realmGet$serial()).setRevision(realmGet$revision()).setFirmware(realmGet$firmware()).setCatalog(realmGet$catalog()).build();
    }


    /**
     * Accessor pairs for the Realm proxy interface; on an unmanaged instance each one just reads
     * or writes its field.
     */
    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$serial(String serial) {
        this.serial = serial;
    }

    @Override
    public String realmGet$serial() {
        return this.serial;
    }

    @Override
    public void realmSet$revision(String revision) {
        this.revision = revision;
    }

    @Override
    public String realmGet$revision() {
        return this.revision;
    }

    @Override
    public void realmSet$firmware(String firmware) {
        this.firmware = firmware;
    }

    @Override
    public String realmGet$firmware() {
        return this.firmware;
    }

    @Override
    public void realmSet$catalog(String catalog) {
        this.catalog = catalog;
    }

    @Override
    public String realmGet$catalog() {
        return this.catalog;
    }
}
