package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_toolrepo_model_BusinessCardEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stores business-card details for the repair order.
 */
public class BusinessCardEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_toolrepo_model_BusinessCardEntityRealmProxyInterface {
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
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Applies the priority value.
     *
     * @param priority priority value
     */
    public void applyPriority(int priority) {
        realmSet$priority(priority);
    }

    /**
     * Applies the weight value.
     *
     * @param weight weight value
     */
    public void applyWeight(float weight) {
        realmSet$weight(weight);
    }

    /**
     * Applies the active flag.
     *
     * @param active active flag
     */
    public void applyActive(boolean active) {
        realmSet$active(active);
    }

    /**
     * Applies the deleted flag.
     *
     * @param deleted deleted flag
     */
    public void applyDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     * Applies the favorite flag.
     *
     * @param favorite favorite flag
     */
    public void applyFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    /**
     * Applies the title value.
     *
     * @param title title value
     */
    public void applyTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Applies the shared flag.
     *
     * @param shared shared flag
     */
    public void applyShared(boolean shared) {
        realmSet$shared(shared);
    }

    /**
     * Applies the verified flag.
     *
     * @param verified verified flag
     */
    public void applyVerified(boolean verified) {
        realmSet$verified(verified);
    }

    /**
     * Applies the mobile number.
     *
     * @param mobile mobile number
     */
    public void applyMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    /**
     * Applies the email address.
     *
     * @param email email address
     */
    public void applyEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Applies the rating value.
     *
     * @param rating rating value
     */
    public void applyRating(float rating) {
        realmSet$rating(rating);
    }

    /**
     * Applies the office phone number.
     *
     * @param officePhone office phone number
     */
    public void applyOfficePhone(String officePhone) {
        realmSet$officePhone(officePhone);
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
            .setRepairCostLimit(realmGet$weight())
            .setCurrency(realmGet$title())
            .setBatteryDrivenTool(realmGet$deleted())
            .setLtsTimePromiseActive(realmGet$favorite())
            .setLoanToolOptionAvailable(realmGet$shared())
            .setTimePromise(realmGet$priority())
            .setQuoteRequired(realmGet$active())
            .setPoRequired(realmGet$verified())
            .setDangerousGoodCategory(realmGet$mobile())
            .setInBoundPackaging(realmGet$email())
            .setQuoteCeiling(realmGet$rating())
            .setDefaultPickupDate(realmGet$officePhone())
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
    public int realmGet$priority() {
        return priority;
    }

    /**
     * Sets the priority value.
     *
     * @param priority priority value
     */
    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the persisted weight.
     *
     * @return weight value
     */
    @Override
    public float realmGet$weight() {
        return weight;
    }

    /**
     * Sets the persisted weight.
     *
     * @param weight weight value
     */
    @Override
    public void realmSet$weight(float weight) {
        this.weight = weight;
    }

    /**
     * Sets the rating value.
     *
     * @param rating rating value
     */
    @Override
    public void realmSet$rating(float rating) {
        this.rating = rating;
    }

    /**
     * Returns the active flag.
     *
     * @return {@code true} when active
     */
    @Override
    public boolean realmGet$active() {
        return active;
    }

    /**
     * Sets the title value.
     *
     * @param title title value
     */
    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Sets the active flag.
     *
     * @param active active flag
     */
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    /**
     * Returns the deleted flag.
     *
     * @return {@code true} when deleted
     */
    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    /**
     * Sets the mobile number.
     *
     * @param mobile mobile number
     */
    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets the deleted flag.
     *
     * @param deleted deleted flag
     */
    @Override
    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the favorite flag.
     *
     * @return {@code true} when favorite
     */
    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    /**
     * Returns the title value.
     *
     * @return title value
     */
    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Sets the email address.
     *
     * @param email email address
     */
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    /**
     * Returns the shared flag.
     *
     * @return {@code true} when shared
     */
    @Override
    public boolean realmGet$shared() {
        return shared;
    }

    /**
     * Sets the office phone number.
     *
     * @param officePhone office phone number
     */
    @Override
    public void realmSet$officePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    /**
     * Sets the favorite flag.
     *
     * @param favorite favorite flag
     */
    @Override
    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns the verified flag.
     *
     * @return {@code true} when verified
     */
    @Override
    public boolean realmGet$verified() {
        return verified;
    }

    /**
     * Sets the shared flag.
     *
     * @param shared shared flag
     */
    @Override
    public void realmSet$shared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns the persisted rating.
     *
     * @return rating value
     */
    @Override
    public float realmGet$rating() {
        return rating;
    }

    /**
     * Sets the verified flag.
     *
     * @param verified verified flag
     */
    @Override
    public void realmSet$verified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Returns the persisted mobile number.
     *
     * @return mobile number
     */
    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    /**
     * Returns the persisted email address.
     *
     * @return email address
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    /**
     * Returns the persisted office phone number.
     *
     * @return office phone number
     */
    @Override
    public String realmGet$officePhone() {
        return officePhone;
    }
}
