/*
 * Describes what the user chose for a repair return as an immutable, parcelable value: five
 * boolean options, three nullable texts or contacts, and two int codes. builder() hands out the
 * package's concrete builder. Its build() refuses to finish until all boolean and int values have
 * been set, then returns a RepairReturnSelectionValue. create() is a shortcut that sets all ten
 * values in one call.
 */
package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

/**
 * Model class based on repair return case selection.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public abstract class RepairReturnSelection implements Parcelable {

    public abstract boolean getCharger();

    public abstract boolean getBatteries();

    public abstract boolean getToolCase();

    public abstract boolean getLoanTool();

    public abstract boolean getRequestPackagingMaterial();

    public abstract String getFaultDesc();

    public abstract Contact getQuotationReceiver();

    public abstract String getUserSelectedCost();

    public abstract int getCostOption();

    public abstract int getServiceType();

    // Each call returns a new, empty builder, so values set on one builder never leak into
    // another.
    public static RepairReturnSelection.SelectionBuilder builder() {
        return new RepairReturnSelectionBase.RepairReturnSelectionBaseBuilder();
    }

    // Calls every setter, so build() cannot fail for missing values here; faultDesc, dealer and
    // cost may be null. The packaging flag comes last here but fifth in the value's constructor,
    // so check argument order when editing.
    public static RepairReturnSelection create(boolean charger, boolean batteries, boolean toolCase, boolean loanTool, String faultDesc, Contact dealer, String cost, int costOption, int serviceType, boolean packaging) {
        return RepairReturnSelection.builder()
                .setCharger(charger)
                .setBatteries(batteries)
                .setToolCase(toolCase)
                .setLoanTool(loanTool)
                .setFaultDesc(faultDesc)
                .setQuotationReceiver(dealer)
                .setCostOption(costOption)
                .setUserSelectedCost(cost)
                .setServiceType(serviceType)
                .setRequestPackagingMaterial(packaging)
                .build();
    }

    public static abstract class SelectionBuilder {
        // required, set-once variables
        public abstract SelectionBuilder setCharger(boolean value);

        public abstract SelectionBuilder setBatteries(boolean value);

        public abstract SelectionBuilder setToolCase(boolean value);

        public abstract SelectionBuilder setLoanTool(boolean value);

        public abstract SelectionBuilder setRequestPackagingMaterial(boolean value);

        public abstract SelectionBuilder setCostOption(int value);

        public abstract SelectionBuilder setServiceType(int serviceType);

        // optional setters for nullables
        public abstract SelectionBuilder setFaultDesc(String value);

        public abstract SelectionBuilder setQuotationReceiver(Contact value);

        public abstract SelectionBuilder setUserSelectedCost(String value);

        // final build
        public abstract RepairReturnSelection build();

    }
}
