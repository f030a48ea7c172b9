/*
 * Defines an immutable set of four customer support strings: a contact number, an email address
 * and two links. Callers get one from create, which sets all four at once, or from builder(),
 * which returns the package-private implementation's builder. Every value must be non-null and set
 * before build succeeds.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

public abstract class CustomerSupportDetails {

  public static CustomerSupportDetails create(String contactNo, String mailId, String holLink, String holStoreLink) {

    return builder()
        .setContactNo(contactNo)
        .setEmailAddress(mailId)
        .setHolLink(holLink)
        .setHolStoreLink(holStoreLink)
        .build();
  }

  public abstract String getContactNo();

  public abstract String getEmailAddress();

  public abstract String getHolLink();

  public abstract String getHolStoreLink();

  public static CustomerSupportDetailsBuilder builder() {
    return new CustomerSupportDetailsImpl.CustomerSupportDetailsImplBuilder();
  }

  public abstract static class CustomerSupportDetailsBuilder {
    public abstract CustomerSupportDetailsBuilder setContactNo(String contactNo);

    public abstract CustomerSupportDetailsBuilder setEmailAddress(String emailAddress);

    public abstract CustomerSupportDetailsBuilder setHolLink(String holLink);

    public abstract CustomerSupportDetailsBuilder setHolStoreLink(String holStoreLink);

    public abstract CustomerSupportDetails build();
  }

}
