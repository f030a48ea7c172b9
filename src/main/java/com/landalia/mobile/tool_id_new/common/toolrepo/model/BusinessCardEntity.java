package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.realm.ag;
import io.realm.bs;
import io.realm.internal.n;

/**
 * Stores business-card details for the repair order.
 */
public class BusinessCardEntity extends ag implements bs {
    /**
     * Field names here do not describe what they store; each field holds the OrderSupport value
     * named on it. This one holds quoteRequired.
     */
    private boolean active;
    /**
     * Holds batteryDrivenTool.
     */
    private boolean deleted;
    /**
     * Holds ltsTimePromiseActive.
     */
    private boolean favorite;
    /**
     * Holds quoteCeiling.
     */
    private float rating;
    /**
     * Holds repairCostLimit.
     */
    private float weight;
    /**
     * Holds timePromise.
     */
    private int priority;
    /**
     * Holds defaultPickupDate.
     */
    private String officePhone;
    /**
     * Holds currency.
     */
    private String title;
    /**
     * Holds dangerousGoodCategory.
     */
    private String mobile;
    /**
     * Holds inBoundPackaging.
     */
    private String email;
    /**
     * Holds loanToolOptionAvailable.
     */
    private boolean shared;
    /**
     * Holds poRequired.
     */
    private boolean verified;

    public BusinessCardEntity() {
        // Realm proxies need their object context injected on construction.
        if (this instanceof n) {
            ((n) this).al_();
        }
    }

    /**
     * Applies the priority value.
     *
     * @param priority priority value
     */
    public void applyPriority(int priority) {
        setPriority(priority);
    }

    /**
     * Applies the weight value.
     *
     * @param weight weight value
     */
    public void applyWeight(float weight) {
        setWeight(weight);
    }

    /**
     * Applies the active flag.
     *
     * @param active active flag
     */
    public void applyActive(boolean active) {
        setActive(active);
    }

    /**
     * Applies the deleted flag.
     *
     * @param deleted deleted flag
     */
    public void applyDeleted(boolean deleted) {
        setDeleted(deleted);
    }

    /**
     * Applies the favorite flag.
     *
     * @param favorite favorite flag
     */
    public void applyFavorite(boolean favorite) {
        setFavorite(favorite);
    }

    /**
     * Applies the title value.
     *
     * @param title title value
     */
    public void applyTitle(String title) {
        setTitle(title);
    }

    /**
     * Applies the shared flag.
     *
     * @param shared shared flag
     */
    public void applyShared(boolean shared) {
        setShared(shared);
    }

    /**
     * Applies the verified flag.
     *
     * @param verified verified flag
     */
    public void applyVerified(boolean verified) {
        setVerified(verified);
    }

    /**
     * Applies the mobile number.
     *
     * @param mobile mobile number
     */
    public void applyMobile(String mobile) {
        setMobile(mobile);
    }

    /**
     * Applies the email address.
     *
     * @param email email address
     */
    public void applyEmail(String email) {
        setEmail(email);
    }

    /**
     * Applies the rating value.
     *
     * @param rating rating value
     */
    public void applyRating(float rating) {
        setRating(rating);
    }

    /**
     * Applies the office phone number.
     *
     * @param officePhone office phone number
     */
    public void applyOfficePhone(String officePhone) {
        setOfficePhone(officePhone);
    }

    /**
     * Converts the persisted business card to a transfer object.
     *
     * @return business card transfer object
     */
    public OrderSupport toBusinessCard() {
        // Must list the same twelve pairs as fromBusinessCard. A field added on only one side is
        // lost on the round trip through the repository.
        return OrderSupport.builder()
            .repairCostLimit(getWeight())
            .currency(getTitle())
            .batteryDrivenTool(isDeleted())
            .ltsTimePromiseActive(isFavorite())
            .loanToolOptionAvailable(isShared())
            .timePromise(getPriority())
            .quoteRequired(isActive())
            .poRequired(isVerified())
            .dangerousGoodCategory(getMobile())
            .inBoundPackaging(getEmail())
            .quoteCeiling(getRating())
            .defaultPickupDate(getOfficePhone())
            .build();
    }

    /**
     * Loads values from a business-card transfer object.
     *
     * @param businessCard business card payload
     */
    public void fromBusinessCard(OrderSupport businessCard) {
        // A null card leaves every field unchanged.
        if (businessCard != null) {
            applyFavorite(businessCard.isLtsTimePromiseActive());
            applyWeight(businessCard.getRepairCostLimit());
            applyActive(businessCard.isQuoteRequired());
            applyShared(businessCard.isLoanToolOptionAvailable());
            applyDeleted(businessCard.isBatteryDrivenTool());
            applyTitle(businessCard.getCurrency());
            applyPriority(businessCard.getTimePromise());
            applyVerified(businessCard.isPoRequired());
            applyMobile(businessCard.getDangerousGoodCategory());
            applyEmail(businessCard.getInBoundPackaging());
            applyRating(businessCard.getQuoteCeiling());
            applyOfficePhone(businessCard.getDefaultPickupDate());
        }
    }

    /**
     * Returns the priority value.
     *
     * @return priority value
     */
    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Sets the priority value.
     *
     * @param priority priority value
     */
    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the persisted weight.
     *
     * @return weight value
     */
    @Override
    public float getWeight() {
        return weight;
    }

    /**
     * Sets the persisted weight.
     *
     * @param weight weight value
     */
    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Sets the rating value.
     *
     * @param rating rating value
     */
    @Override
    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Returns the active flag.
     *
     * @return {@code true} when active
     */
    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the title value.
     *
     * @param title title value
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the active flag.
     *
     * @param active active flag
     */
    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the deleted flag.
     *
     * @return {@code true} when deleted
     */
    @Override
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Sets the mobile number.
     *
     * @param mobile mobile number
     */
    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets the deleted flag.
     *
     * @param deleted deleted flag
     */
    @Override
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the favorite flag.
     *
     * @return {@code true} when favorite
     */
    @Override
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Returns the title value.
     *
     * @return title value
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Sets the email address.
     *
     * @param email email address
     */
    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the shared flag.
     *
     * @return {@code true} when shared
     */
    @Override
    public boolean isShared() {
        return shared;
    }

    /**
     * Sets the office phone number.
     *
     * @param officePhone office phone number
     */
    @Override
    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    /**
     * Sets the favorite flag.
     *
     * @param favorite favorite flag
     */
    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns the verified flag.
     *
     * @return {@code true} when verified
     */
    @Override
    public boolean isVerified() {
        return verified;
    }

    /**
     * Sets the shared flag.
     *
     * @param shared shared flag
     */
    @Override
    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns the persisted rating.
     *
     * @return rating value
     */
    @Override
    public float getRating() {
        return rating;
    }

    /**
     * Sets the verified flag.
     *
     * @param verified verified flag
     */
    @Override
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Returns the persisted mobile number.
     *
     * @return mobile number
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the persisted email address.
     *
     * @return email address
     */
    @Override
    public String getEmail() {
        return email;
    }

    /**
     * Returns the persisted office phone number.
     *
     * @return office phone number
     */
    @Override
    public String getOfficePhone() {
        return officePhone;
    }
}
