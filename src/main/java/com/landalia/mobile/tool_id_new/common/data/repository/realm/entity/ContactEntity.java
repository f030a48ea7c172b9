package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;

import io.realm.ag;
import io.realm.ci;

public class ContactEntity extends ag implements ci {
    private String lookupKey;
    private String name;
    private String email;
    private String phone;
    private String street;
    private String city;
    private String country;

    public ContactEntity() {
    }

    public ContactEntity(Tool toolDto) {
        copyFrom(toolDto);
    }

    public String getName() {
        return i();
    }

    public String getEmail() {
        return j();
    }

    public String getPhone() {
        return k();
    }

    public String getStreet() {
        return l();
    }

    public String getCity() {
        return m();
    }

    public String getCountry() {
        return n();
    }

    public ContactEntity copyFrom(Tool toolDto) {
        if (toolDto != null) {
            a(toolDto.getArticleNumber() + "" + toolDto.getSerialNumber());
            b(toolDto.getCustomerId());
            c(toolDto.getEmail());
            d(toolDto.getSerialNumber());
            e(toolDto.getArticleNumber());
            f(toolDto.getCity());
            g(toolDto.getCountry());
        }
        return this;
    }

    public ContactEntity copyDetailsFrom(Tool toolDto) {
        if (toolDto != null) {
            b(toolDto.getCustomerId());
            c(toolDto.getEmail());
            d(toolDto.getSerialNumber());
            e(toolDto.getArticleNumber());
            f(toolDto.getCity());
            g(toolDto.getCountry());
        }
        return this;
    }

    public Tool toContactDto() {
        return Tool.builder().setCustomerId(getName()).setSerialNumber(getPhone()).setArticleNumber(getStreet()).setCity(getCity()).setCountry(getCountry()).setEmail(getEmail()).build();
    }

    @Override
    public void a(String str) {
        this.lookupKey = str;
    }

    @Override
    public void b(String str) {
        this.name = str;
    }

    @Override
    public void c(String str) {
        this.email = str;
    }

    @Override
    public void d(String str) {
        this.phone = str;
    }

    @Override
    public void e(String str) {
        this.street = str;
    }

    @Override
    public void f(String str) {
        this.city = str;
    }

    @Override
    public void g(String str) {
        this.country = str;
    }

    @Override
    public String h() {
        return this.lookupKey;
    }

    @Override
    public String i() {
        return this.name;
    }

    @Override
    public String j() {
        return this.email;
    }

    @Override
    public String k() {
        return this.phone;
    }

    @Override
    public String l() {
        return this.street;
    }

    @Override
    public String m() {
        return this.city;
    }

    @Override
    public String n() {
        return this.country;
    }
}
