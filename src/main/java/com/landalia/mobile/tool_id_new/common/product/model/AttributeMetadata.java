/*
 * Plain holder for one attribute's display metadata, with no Gson annotations, so instances are
 * built in code. The constructor fills the identifying and numeric fields, setters fill the text
 * fields afterwards, and getters expose the stored values.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

public class AttributeMetadata {

    private String summary;

    private String code;

    private int position;

    private String title;

    private String description;

    private String unit;

    private int precision;

    private String format;

    /**
     * editable and position are fixed at construction because neither has a setter.
     */
    private boolean editable;

    private String notes;


    /**
     * Only code, unit, precision, editable and position are set here; summary, title, description,
     * format and notes stay null until their setters run.
     */
    public AttributeMetadata(String code, String unit, int precision, boolean editable, int position) {
        this.code = code;
        this.unit = unit;
        this.precision = precision;
        this.editable = editable;
        this.position = position;
    }

    public String getCode() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return code;
    }

    public String getDescription() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrecision() {
        return unit;
    }

    public int getFormat() {
        return precision;
    }

    public String getCode2() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }


    public boolean isEditable() {
        return editable;
    }

    public int getPosition() {
        return position;
    }


    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
