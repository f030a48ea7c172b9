/*
 * Realm record for one submitted service request: submission date, customer id, serial number,
 * material number and submission type. The five-argument constructor fills every field and derives
 * the key, and toServiceRequest maps a stored row back to a ToolServiceRequestHistory. Getters and
 * setters go through the realmGet$ and realmSet$ accessors so a managed Realm proxy subclass can
 * serve values from the database instead of the plain fields.
 */
package com.landalia.mobile.tool_id_new.common.remote.servicerequest.store.model;

import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_remote_servicerequest_store_model_CachedServiceRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CachedServiceRequest extends RealmObject implements com_landalia_mobile_tool_id_new_common_remote_servicerequest_store_model_CachedServiceRequestRealmProxyInterface
{

    private String key;
    /**
     * Holds the serial number.
     */
    private String toolId;
    /**
     * Holds the material number.
     */
    private String reference;
    private Date date;
    /**
     * Holds the customer id passed in by the store.
     */
    private String name;
    private int submissionType;

    /**
     * Used when Realm creates the object itself; a proxy instance gets its object context injected
     * before any field access.
     */
    public CachedServiceRequest()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public CachedServiceRequest(final Date date, final String name, final String serialNo,final String materialNo, final int submissionType)
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$date(date);
        realmSet$name(name);
        realmSet$toolId(serialNo);
        realmSet$reference(materialNo);
        realmSet$submissionType(submissionType);
        // The key combines material and serial number
        realmSet$key(materialNo + "" + serialNo);
    }


    public Date getDate()
    {
        return realmGet$date();
    }

    public String getName()
    {
        return realmGet$name();
    }

    public String getToolId()
    {
        return realmGet$toolId();
    }

    public String getReference()
    {
        return realmGet$reference();
    }

    public int getSubmissionType()
    {
        return realmGet$submissionType();
    }

    /**
     * Field names differ from the builder's: toolId becomes the serial number, name the customer
     * id and reference the material number; the key is not carried over.
     */
    public ToolServiceRequestHistory toServiceRequest()
    {
        ToolServiceRequestHistory.Builder builder = ToolServiceRequestHistory.builder();
        builder.setSerialNo(getToolId());
        builder.setSubmissionDate(getDate());
        builder.setSubmissionType(getSubmissionType());
        builder.setCustomerId(getName());
        builder.setMaterialNo(getReference());
        return builder.build();
    }

    /**
     * These plain-field accessors serve unmanaged objects; a Realm proxy subclass overrides them
     * for managed ones.
     */
    @Override
    public void realmSet$submissionType(int submissionType)
    {
        this.submissionType = submissionType;
    }

    @Override
    public void realmSet$key(String materialNumber)
    {
        this.key = materialNumber;
    }
    @Override
    public void realmSet$date(Date displayDate)
    {
        this.date = displayDate;
    }

    @Override
    public void realmSet$toolId(String serialNo)
    {
        this.toolId = serialNo;
    }

    @Override
    public void realmSet$reference(String materialNumber)
    {
        this.reference = materialNumber;
    }

    @Override
    public void realmSet$name(String name)
    {
        this.name = name;
    }

    @Override
    public String realmGet$key()
    {
        return key;
    }

    @Override
    public String realmGet$toolId()
    {
        return toolId;
    }

    @Override
    public String realmGet$reference()
    {
        return reference;
    }

    @Override
    public Date realmGet$date()
    {
        return date;
    }

    @Override
    public String realmGet$name()
    {
        return name;
    }

    @Override
    public int realmGet$submissionType()
    {
        return submissionType;
    }
}
