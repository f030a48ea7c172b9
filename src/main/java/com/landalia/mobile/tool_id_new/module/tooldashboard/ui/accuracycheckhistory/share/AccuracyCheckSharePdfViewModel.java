package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share;

/**
 * Content of the accuracy check history PDF page: the tool type and the unit system of the
 * tolerance values. Metric is the default; resetUnits switches to imperial units.
 */
public final class AccuracyCheckSharePdfViewModel {

    private final String toolType;
    private boolean metricUnits = true;

    public AccuracyCheckSharePdfViewModel(String toolType) {
        this.toolType = toolType;
    }

    public String getToolType() {
        return toolType;
    }

    public boolean isMetricUnits() {
        return metricUnits;
    }

    public void resetUnits() {
        metricUnits = false;
    }
}
