package com.landalia.mobile.tool_id_new.common.product.cache.model;

import io.realm.ag;
import io.realm.cc;
import io.realm.internal.n;

import java.util.Date;

/**
 * CachedProduct is an model to store the fetched product info in Realm Database.
 */
public class CachedProduct extends ag implements cc
{
    //region - variables

    private String id;
    private String productName;
    private String productCode;
    private String key;
    private int number;
    private String unit;
    private boolean flag;
    private String rangeId;
    private Date timestamp;
    private String languageCode;
    private String countryCode;
    private String description;
    //endregion

    public CachedProduct()
    {
        // Lets a Realm proxy set up its object context.
        if (this instanceof n)
        {
            ((n) this).al_();
        }
    }

    //region - Getters and Setters
    public String getId()
    {
        // Each public getter and setter goes through the one-letter accessor below instead of the
        // field, so an override of those accessors sees every read and write.
        return t();
    }

    public void setId(String id)
    {
        // Accessor letters do not pair by field: q(String) writes id while q() reads timestamp, so
        // match each override by its signature.
        q(id);
    }

    public String getProductName()
    {
        return j();
    }

    public void setProductName(String productName)
    {
        j(productName);
    }

    public String getProductCode()
    {
        return k();
    }

    public void setProductCode(String productCode)
    {
        k(productCode);
    }

    public String getKey()
    {
        return l();
    }

    public void setKey(String key)
    {
        l(key);
    }

    public int getNumber()
    {
        return m();
    }

    public void setNumber(int number)
    {
        b(number);
    }

    public String getUnit()
    {
        return n();
    }

    public void setUnit(String unit)
    {
        m(unit);
    }

    public boolean isFlag()
    {
        return o();
    }

    public void setFlag(boolean flag)
    {
        b(flag);
    }

    public String getRangeId()
    {
        return p();
    }

    public void setRangeId(String rangeId)
    {
        n(rangeId);
    }

    /**
     * Timestamp, language and country have setters only; they are read back solely through q(),
     * s() and r().
     */
    public void setTimestamp(Date timestamp)
    {
        b(timestamp);
    }

    public void setLanguageCode(String languageCode)
    {
        o(languageCode);
    }

    public void setCountryCode(String countryCode)
    {
        p(countryCode);
    }

    public String getDescription()
    {
        return u();
    }

    public void setDescription(String description)
    {
        r(description);
    }
    //endregion


    @Override
    public void b(int i)
    {
        // The three b overloads set number, timestamp and flag, and the argument type picks which
        // one runs.
        this.number = i;
    }

    @Override
    public void b(Date date)
    {
        this.timestamp = date;
    }

    @Override
    public void b(boolean b)
    {
        this.flag = b;
    }

    @Override
    public String j() {
        return this.productName;
    }

    @Override
    public void j(String s) {
        this.productName = s;
    }

    @Override
    public String k() { return this.productCode;
    }

    @Override
    public void k(String s) {
        this.productCode = s;
    }

    @Override
    public String l() {
        return this.key;
    }

    @Override
    public void l(String s) { this.key = s;
    }

    @Override
    public int m() {
        return this.number;
    }

    @Override
    public void m(String s) {
        this.unit = s;
    }

    @Override
    public String n() {
        return this.unit;
    }

    @Override
    public void n(String s) {
        this.rangeId = s;
    }

    @Override
    public void o(String s) {
        this.languageCode = s;
    }

    @Override
    public boolean o() {
        return this.flag;
    }

    @Override
    public String p() {
        return this.rangeId;
    }

    @Override
    public void p(String s) {
        this.countryCode = s;
    }

    @Override
    public Date q() {
        return this.timestamp;
    }

    @Override
    public void q(String s) {
        this.id = s;
    }

    @Override
    public String r() {
        return this.languageCode;
    }

    @Override
    public void r(String s) {
        this.description = s;
    }

    @Override
    public String s() {
        return this.countryCode;
    }

    @Override
    public String t() {
        return this.id;
    }

    @Override
    public String u() {
        return this.description;
    }
}
