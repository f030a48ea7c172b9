package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.CardFieldFactory;

import io.realm.ag;
import io.realm.cg;

public class ToolDetailsEntity extends ag implements cg {
    private String name;
    private String type;
    private String serial;
    private String revision;
    private String firmware;
    private String catalog;

    public ToolDetailsEntity() {
    }

    public ToolDetailsEntity updateFrom(CardFieldFactory data) {
        if (data != null) {
            a(data.getName());
            b(data.getType());
            c(data.getSerial());
            d(data.getRevision());
            e(data.getFirmware());
            f(data.getCatalog());
        }
        return this;
    }

    public CardFieldFactory toToolInfoDto() {
        return CardFieldFactory.builder().setName(b()).setType(c()).setSerial(d()).setRevision(e()).setFirmware(f()).setCatalog(g()).build();
    }


    @Override
    public void a(String str) {
        this.name = str;
    }

    @Override
    public String b() {
        return this.name;
    }

    @Override
    public void b(String str) {
        this.type = str;
    }

    @Override
    public String c() {
        return this.type;
    }

    @Override
    public void c(String str) {
        this.serial = str;
    }

    @Override
    public String d() {
        return this.serial;
    }

    @Override
    public void d(String str) {
        this.revision = str;
    }

    @Override
    public String e() {
        return this.revision;
    }

    @Override
    public void e(String str) {
        this.firmware = str;
    }

    @Override
    public String f() {
        return this.firmware;
    }

    @Override
    public void f(String str) {
        this.catalog = str;
    }

    @Override
    public String g() {
        return this.catalog;
    }
}
