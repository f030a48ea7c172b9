package com.landalia.mobile.tool_id_new.common.datasource;

import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.a.j;

import java.util.List;

public class CompositeToolDataSource implements ToolDataSource
{

    private ToolDataSource remoteSource;
    private ToolDataSource localSource;

    public CompositeToolDataSource(final ToolDataSource remoteSource, ToolDataSource localSource)
    {
        if (remoteSource == null || localSource == null)
            throw new IllegalArgumentException();

        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    @Override
    public j<List<TechInfo>> fetch(final Material material)
    {
        if (material == null)
            return j.b(new IllegalArgumentException());

        final io.a.i.a_2<List<TechInfo>> subject = io.a.i.a_2.h();

        fetchLocalThenRemote(subject, material);

        return subject;


    }

    private void fetchLocalThenRemote(final io.a.i.f_2<List<TechInfo>> subject, final Material material)
    {
        j<List<TechInfo>> localData = localSource.fetch(material);
        if (localData == null)
        {
            fetchRemote(subject, material);
        }
        else
        {
            localData.b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a()).a(new io.a.f.b_2<List<TechInfo>>()
            {
                @Override
                public void a_(final List<TechInfo> techInfos)
                {
                    if (techInfos.isEmpty())
                    {
                        fetchRemote(subject, material);
                    }
                    else
                    {
                        subject.a_(techInfos);
                    }
                }

                @Override
                public void a(final Throwable e)
                {
                    f.a.a_2.b(e);
                    fetchRemote(subject, material);
                }

                @Override
                public void X_()
                {

                }
            });
        }
    }

    private void fetchRemote(final io.a.i.f_2<List<TechInfo>> subject, final Material material)
    {
        j<List<TechInfo>> remoteData = remoteSource.fetch(material);
        if (remoteData == null)
        {
            subject.a(new NullPointerException());
        }
        else
        {
            remoteData.b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a()).a(new io.a.f.b_2<List<TechInfo>>()
            {
                @Override
                public void a_(final List<TechInfo> techInfos)
                {
                    if (techInfos.isEmpty())
                    {
                        subject.a(new DataNotFoundException());
                    }
                    else
                    {
                        validate(techInfos);
                        subject.a_(techInfos);
                    }

                }

                @Override
                public void a(final Throwable e)
                {
                    f.a.a_2.b(e);
                    subject.a(e);
                }

                @Override
                public void X_()
                {

                }
            });
        }
    }


    @Override
    public boolean validate(final List<TechInfo> data)
    {
        return data != null && !data.isEmpty() && localSource.validate(data);
    }
}
