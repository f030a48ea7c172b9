/*
 * Serializable value holder for one calendar activity, carrying its text fields, the related
 * account and contact details, and start and end times as longs. Other code reads the subject, the
 * contact name and address, and the two long times through getters, while toString writes out
 * every string field.
 */
package com.landalia.mobile.designlibrary.widgets.calendar;

import java.io.Serializable;

public class Appointment implements Serializable  {


    /**
     * Fields are protected and this class has no setters or value-taking constructor, so only
     * subclasses or code in this package can fill them; any left unset stay null.
     */
    protected String accountId;
    protected String activityId;
    protected String activityRefId;
    protected String activitySubject;
    protected String activityStart;
    protected String activityEnd;
    protected String activityLocation;
    protected String activityCategoryCode;
    protected String activityPriorityCode;
    protected String activityTopic1;
    protected String activityDetail1;
    protected String activityResult1;
    protected String activityTopic2;
    protected String activityResult2;
    protected String activityTopic3;
    protected String activityResult3;
    protected String activityNotes;
    protected String activityStatusCode;
    protected String accountName;
    protected String accountAddress;
    protected String accountPhone;
    protected String accountMobile;
    protected String accountEmail;
    protected String contactName;
    protected String contactAddress;
    protected String contactPhone;
    protected String contactEmail;
    /**
     * startTime and endTime are separate from the activityStart and activityEnd strings; nothing
     * here derives one form from the other, so whoever fills the object must keep them consistent.
     */
    protected long startTime;
    protected long endTime;

    public String getActivitySubject() {

        return activitySubject;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in field order under short snake_case keys, so a
        // null field appears as the word null and quotes inside values are not escaped; startTime
        // and endTime are not included.
        return "Appointment{" +
                ", acc_id='" + accountId + '\'' +
                ", act_id='" + activityId + '\'' +
                ", act_ref_id='" + activityRefId + '\'' +
                ", act_subject='" + activitySubject + '\'' +
                ", act_start='" + activityStart + '\'' +
                ", act_end='" + activityEnd + '\'' +
                ", act_location='" + activityLocation + '\'' +
                ", act_category_code='" + activityCategoryCode + '\'' +
                ", act_priority_code='" + activityPriorityCode + '\'' +
                ", act_topic1='" + activityTopic1 + '\'' +
                ", act_detail1='" + activityDetail1 + '\'' +
                ", act_result1='" + activityResult1 + '\'' +
                ", act_topic2='" + activityTopic2 + '\'' +
                ", act_result2='" + activityResult2 + '\'' +
                ", act_topic3='" + activityTopic3 + '\'' +
                ", act_result3='" + activityResult3 + '\'' +
                ", act_notes='" + activityNotes + '\'' +
                ", act_status_code='" + activityStatusCode + '\'' +
                ", acc_name='" + accountName + '\'' +
                ", acc_address='" + accountAddress + '\'' +
                ", acc_phone='" + accountPhone + '\'' +
                ", acc_mobile='" + accountMobile + '\'' +
                ", acc_email='" + accountEmail + '\'' +
                ", con_name='" + contactName + '\'' +
                ", con_address='" + contactAddress + '\'' +
                ", con_phone='" + contactPhone + '\'' +
                ", con_email='" + contactEmail + '\'' +
                '}';
    }
}
