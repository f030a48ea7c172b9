package com.landalia.mobile.tool_id_new.common.storage.model;

import io.realm.ag;
import io.realm.cq;

/**
 * Stored activity of one tool: its id, name and count. The constructor fills the fields through
 * the overriding setters below.
 */
public class ToolActivity extends ag implements cq {
    private String toolId;
    private String name;
    private int count;

    public ToolActivity() {
    }
    public ToolActivity(String toolId, String name, int count) {
        a(toolId);
        b(name);
        a(count);
    }

    public String getToolId() {
        return d();
    }
    public String getName() {
        return e();
    }
    public int getCount() {
        return f();
    }

    @Override
    public void a(int count) {
        this.count = count;
    }

    @Override
    public void a(String toolId) {
        this.toolId = toolId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String d() {
        return toolId;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public int f() {
        return count;
    }
}
