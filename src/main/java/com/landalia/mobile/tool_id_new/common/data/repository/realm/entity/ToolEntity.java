package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import io.realm.ag;
import io.realm.ce;

import java.util.Date;

public class ToolEntity extends ag implements ce {
    private ContactEntity contact;
    private Date lastSyncDate;
    private String category;
    private String productName;
    private String articleNumber;
    private String version;
    private String status;
    private String location;
    private String manufacturer;
    private ToolDetailsEntity info;
    private String thingId;
    private String roToolId;
    private String description;
    private String serialNumber;
    private String model;
    private String customerId;
    private String key;

    public ToolEntity() {
    }

    public ContactEntity getContact() {
        return r();
    }

    public String getArticleNumber() {
        return w();
    }

    public void setLastSyncDate(Date date) {
        b(date);
    }

    public void setArticleNumber(String str) {
        u(str);
    }

    public void setContact(ContactEntity contactEntity) {
        b(contactEntity);
    }

    public void setInfo(ToolDetailsEntity toolDetailsEntity) {
        b(toolDetailsEntity);
    }

    public String getCategory() {
        return t();
    }

    public void setCategory(String str) {
        r(str);
    }

    public String getProductName() {
        return u();
    }

    public void setProductName(String str) {
        s(str);
    }

    public String getManufacturer() {
        return v();
    }

    public void setManufacturer(String str) {
        t(str);
    }

    public String getVersion() {
        return z();
    }

    public void setVersion(String str) {
        x(str);
    }

    public String getLocation() {
        return A();
    }

    public void setLocation(String str) {
        y(str);
    }

    public String getStatus() {
        return B();
    }

    public void setStatus(String str) {
        z(str);
    }

    public Date getLastSyncDate() {
        return C();
    }

    public void setCustomerId(String str) {
        p(str);
    }

    public String getDescription() {
        return s();
    }

    public void setDescription(String str) {
        q(str);
    }

    public ToolDetailsEntity getInfo() {
        return F();
    }

    public String getSerialNumber() {
        return x();
    }

    public void setSerialNumber(String str) {
        v(str);
    }

    public String getModel() {
        return y();
    }

    public void setModel(String str) {
        w(str);
    }

    public void setKey(String str) {
        o(str);
    }

    public String getThingId() {
        return D();
    }

    public void setThingId(String str) {
        A(str);
    }

    public String getRoToolId() {
        return E();
    }

    public void setRoToolId(String str) {
        B(str);
    }

    @Override
    public ContactEntity r() {
        return this.contact;
    }

    @Override
    public void b(ContactEntity contactEntity) {
        this.contact = contactEntity;
    }

    @Override
    public void b(ToolDetailsEntity toolDetailsEntity) {
        this.info = toolDetailsEntity;
    }

    @Override
    public void o(String str) {
        this.key = str;
    }

    @Override
    public String p() {
        return this.key;
    }

    @Override
    public void p(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String q() {
        return this.customerId;
    }

    @Override
    public void q(String description) {
        this.description = description;
    }

    @Override
    public void r(String category) {
        this.category = category;
    }

    @Override
    public String s() {
        return this.description;
    }

    @Override
    public void s(String productName) {
        this.productName = productName;
    }

    @Override
    public String t() {
        return this.category;
    }

    @Override
    public void t(String str) {
        this.manufacturer = str;
    }

    @Override
    public String u() {
        return this.productName;
    }

    @Override
    public void u(String str) {
        this.articleNumber = str;
    }

    @Override
    public String v() {
        return this.manufacturer;
    }

    @Override
    public void v(String str) {
        this.serialNumber = str;
    }

    @Override
    public String w() {
        return this.articleNumber;
    }

    @Override
    public void w(String str) {
        this.model = str;
    }

    @Override
    public String x() {
        return this.serialNumber;
    }

    @Override
    public void x(String str) {
        this.version = str;
    }

    @Override
    public String y() {
        return this.model;
    }

    @Override
    public void y(String str) {
        this.location = str;
    }

    @Override
    public String z() {
        return this.version;
    }

    @Override
    public void z(String str) {
        this.status = str;
    }

    @Override
    public String A() {
        return this.location;
    }

    @Override
    public void A(String str) {
        this.thingId = str;
    }

    @Override
    public String B() {
        return this.status;
    }

    @Override
    public void B(String str) {
        this.roToolId = str;
    }

    @Override
    public Date C() {
        return this.lastSyncDate;
    }

    @Override
    public void b(Date date) {
        this.lastSyncDate = date;
    }

    @Override
    public String D() {
        return this.thingId;
    }

    @Override
    public String E() {
        return this.roToolId;
    }

    @Override
    public ToolDetailsEntity F() {
        return this.info;
    }
}
