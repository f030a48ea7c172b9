/*
 * Supplies the concrete value class and builder behind CustomerSupportDetails. The builder
 * collects the four strings and rejects null at each setter. build checks that none was left unset
 * before it calls the private constructor, so every instance holds four non-null fields. equals
 * and hashCode rely on that: they call equals and hashCode on the fields with no null checks.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

final class CustomerSupportDetailsImpl extends CustomerSupportDetails {

  private final String contactNo;
  private final String emailAddress;
  private final String holLink;
  private final String holStoreLink;

  private CustomerSupportDetailsImpl(
      String contactNo,
      String emailAddress,
      String holLink,
      String holStoreLink) {
    this.contactNo = contactNo;
    this.emailAddress = emailAddress;
    this.holLink = holLink;
    this.holStoreLink = holStoreLink;
  }

  @Override
  public String getContactNo() {
    return contactNo;
  }

  @Override
  public String getEmailAddress() {
    return emailAddress;
  }

  @Override
  public String getHolLink() {
    return holLink;
  }

  @Override
  public String getHolStoreLink() {
    return holStoreLink;
  }

  @Override
  public String toString() {
    return "CustomerSupportDetails{"
        + "contactNo=" + contactNo + ", "
        + "emailAddress=" + emailAddress + ", "
        + "holLink=" + holLink + ", "
        + "holStoreLink=" + holStoreLink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, so another CustomerSupportDetails subclass with the
    // same four values, read through its getters, counts as equal.
    if (o instanceof CustomerSupportDetails) {
      CustomerSupportDetails that = (CustomerSupportDetails) o;
      return (this.contactNo.equals(that.getContactNo()))
          && (this.emailAddress.equals(that.getEmailAddress()))
          && (this.holLink.equals(that.getHolLink()))
          && (this.holStoreLink.equals(that.getHolStoreLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in turn by multiplying by 1000003 and XORing in each field's hash, so field
    // order matters; int overflow simply wraps. Starting from 1, the first step gives 1000003 XOR
    // the contact number's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.contactNo.hashCode();
    h *= 1000003;
    h ^= this.emailAddress.hashCode();
    h *= 1000003;
    h ^= this.holLink.hashCode();
    h *= 1000003;
    h ^= this.holStoreLink.hashCode();
    return h;
  }

  /**
   * Fields stay null until set, and a null field is how build detects a property that was never
   * given.
   */
  static final class CustomerSupportDetailsImplBuilder extends CustomerSupportDetails.CustomerSupportDetailsBuilder {
    private String contactNo;
    private String emailAddress;
    private String holLink;
    private String holStoreLink;

    @Override
    public CustomerSupportDetails.CustomerSupportDetailsBuilder setContactNo(String contactNo) {
      if (contactNo == null) {
        throw new NullPointerException("Null contactNo");
      }
      this.contactNo = contactNo;
      return this;
    }

    @Override
    public CustomerSupportDetails.CustomerSupportDetailsBuilder setEmailAddress(String emailAddress) {
      if (emailAddress == null) {
        throw new NullPointerException("Null emailAddress");
      }
      this.emailAddress = emailAddress;
      return this;
    }

    @Override
    public CustomerSupportDetails.CustomerSupportDetailsBuilder setHolLink(String holLink) {
      if (holLink == null) {
        throw new NullPointerException("Null holLink");
      }
      this.holLink = holLink;
      return this;
    }

    @Override
    public CustomerSupportDetails.CustomerSupportDetailsBuilder setHolStoreLink(String holStoreLink) {
      if (holStoreLink == null) {
        throw new NullPointerException("Null holStoreLink");
      }
      this.holStoreLink = holStoreLink;
      return this;
    }

    @Override
    public CustomerSupportDetails build() {
      // Collects the name of every unset property instead of failing on the first; with only the
      // contact number set, the message ends with " emailAddress holLink holStoreLink".
      String missing = "";
      if (this.contactNo == null) {
        missing += " contactNo";
      }
      if (this.emailAddress == null) {
        missing += " emailAddress";
      }
      if (this.holLink == null) {
        missing += " holLink";
      }
      if (this.holStoreLink == null) {
        missing += " holStoreLink";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CustomerSupportDetailsImpl(
          this.contactNo,
          this.emailAddress,
          this.holLink,
          this.holStoreLink);
    }
  }

}
