/*
 * Read-only model of the business card's name, company and phone text, built through a fluent
 * Builder; builder() returns a MaterialViewModelImpl.Builder typed as the abstract Builder.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

public abstract class BusinessCardInfo {

  public static Builder builder() { return new MaterialViewModelImpl.Builder(); }

  public abstract String getName();

  public abstract String getCompany();

  public abstract String getPhone();

  public static abstract  class Builder {

    public abstract Builder setName(String value);

    public abstract BusinessCardInfo build();

    public abstract Builder setCompany(String value);

    public abstract Builder setPhone(String value);
  }

}
