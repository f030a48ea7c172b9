/*
 * Serves TechInfo lists for a material by trying a local source first and falling back to a remote
 * one. fetch creates a subject and hands it to fetchLocalThenRemote, which calls fetchRemote when
 * the local stream is null, fails or emits an empty list. Whichever source yields a non-empty list
 * pushes it into the subject the caller holds. Both sources run on the io scheduler and report on
 * the Android main thread.
 */
package com.landalia.mobile.tool_id_new.common.datasource;

import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observable;

import java.util.List;

public class CompositeToolDataSource implements ToolDataSource
{

    /**
     * Consulted only after the local source returns null, fails or emits an empty list.
     */
    private ToolDataSource remoteSource;
    /**
     * Read first on every fetch, and its own validate rule has the last word in validate.
     */
    private ToolDataSource localSource;

    public CompositeToolDataSource(final ToolDataSource remoteSource, ToolDataSource localSource)
    {
        if (remoteSource == null || localSource == null)
            throw new IllegalArgumentException();

        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    @Override
    public Observable<List<TechInfo>> fetch(final Material material)
    {
        // A null material never reaches either source; the caller gets a stream that fails at
        // once.
        if (material == null)
            return Observable.error(new IllegalArgumentException());

        // BehaviorSubject replays its latest item or terminal error to late subscribers, so a
        // result produced before the caller subscribes is still delivered.
        final io.reactivex.subjects.BehaviorSubject<List<TechInfo>> subject = io.reactivex.subjects.BehaviorSubject.create();

        fetchLocalThenRemote(subject, material);

        return subject;


    }

    private void fetchLocalThenRemote(final io.reactivex.subjects.Subject<List<TechInfo>> subject, final Material material)
    {
        Observable<List<TechInfo>> localData = localSource.fetch(material);
        // A source that returns null instead of a stream is treated like a local miss.
        if (localData == null)
        {
            fetchRemote(subject, material);
        }
        else
        {
            localData.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<TechInfo>>()
            {
                @Override
                public void onNext(final List<TechInfo> techInfos)
                {
                    // Example: the local source emits an empty list, so the remote source is
                    // asked; a local list of two items is forwarded unchanged.
                    if (techInfos.isEmpty())
                    {
                        fetchRemote(subject, material);
                    }
                    else
                    {
                        subject.onNext(techInfos);
                    }
                }

                @Override
                public void onError(final Throwable e)
                {
                    // A local failure is only logged; the caller sees only the remote outcome.
                    timber.log.Timber.d(e);
                    fetchRemote(subject, material);
                }

                @Override
                public void onComplete()
                {

                }
            });
        }
    }

    private void fetchRemote(final io.reactivex.subjects.Subject<List<TechInfo>> subject, final Material material)
    {
        Observable<List<TechInfo>> remoteData = remoteSource.fetch(material);
        if (remoteData == null)
        {
            subject.onError(new NullPointerException());
        }
        else
        {
            remoteData.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<TechInfo>>()
            {
                @Override
                public void onNext(final List<TechInfo> techInfos)
                {
                    if (techInfos.isEmpty())
                    {
                        // An empty remote answer ends the subject with DataNotFoundException,
                        // while transport errors pass through unchanged, so callers can tell the
                        // two apart.
                        subject.onError(new DataNotFoundException());
                    }
                    else
                    {
                        validate(techInfos);
                        subject.onNext(techInfos);
                    }

                }

                @Override
                public void onError(final Throwable e)
                {
                    timber.log.Timber.d(e);
                    subject.onError(e);
                }

                @Override
                public void onComplete()
                {

                }
            });
        }
    }


    @Override
    public boolean validate(final List<TechInfo> data)
    {
        // True only for a non-null, non-empty list that the local source also accepts; an empty
        // list returns false without asking the local source.
        return data != null && !data.isEmpty() && localSource.validate(data);
    }
}
