package com.landalia.mobile.tool_id_new.common.remote.servicerequest.store.model;

import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;

import io.realm.ag;
import io.realm.ca;
import io.realm.internal.n;

import java.util.Date;

public class CachedServiceRequest extends ag implements ca
{

    private String key;
    private String toolId;
    private String reference;
    private Date date;
    private String name;
    private int submissionType;

    public CachedServiceRequest()
    {
        if (this instanceof n)
        {
            ((n) this).al_();
        }
    }


    public CachedServiceRequest(final Date date, final String name, final String serialNo,final String materialNo, final int submissionType)
    {
        if (this instanceof n)
        {
            ((n) this).al_();
        }
        a(date);
        d(name);
        b(serialNo);
        c(materialNo);
        a(submissionType);
        // The key combines material and serial number
        a(materialNo + "" + serialNo);
    }


    public Date getDate()
    {
        return j();
    }

    public String getName()
    {
        return k();
    }

    public String getToolId()
    {
        return h();
    }

    public String getReference()
    {
        return i();
    }

    public int getSubmissionType()
    {
        return l();
    }

    public ToolServiceRequestHistory toServiceRequest()
    {
        ToolServiceRequestHistory.ToolServiceRequestHistoryBuilder builder = ToolServiceRequestHistory.builder();
        builder.serialNo(getName());
        builder.submissionDate(getDate());
        builder.submissionType(getSubmissionType());
        builder.customerId(getToolId());
        builder.materialNo(getReference());
        return builder.build();
    }

    @Override
    public void a(int i)
    {
        this.submissionType = i;
    }

    @Override
    public void a(String materialNumber)
    {
        this.key = materialNumber;
    }
    @Override
    public void a(Date displayDate)
    {
        this.date = displayDate;
    }

    @Override
    public void b(String serialNo)
    {
        this.toolId = serialNo;
    }

    @Override
    public void c(String materialNumber)
    {
        this.reference = materialNumber;
    }

    @Override
    public void d(String name)
    {
        this.name = name;
    }

    @Override
    public String g()
    {
        return key;
    }

    @Override
    public String h()
    {
        return toolId;
    }

    @Override
    public String i()
    {
        return reference;
    }

    @Override
    public Date j()
    {
        return date;
    }

    @Override
    public String k()
    {
        return name;
    }

    @Override
    public int l()
    {
        return submissionType;
    }
}
