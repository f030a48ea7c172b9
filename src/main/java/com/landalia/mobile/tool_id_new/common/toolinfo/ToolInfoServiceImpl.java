package com.landalia.mobile.tool_id_new.common.toolinfo;

import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.a.i.c_2;
import io.a.i.d_2;
import io.a.j;
import io.a.k;
import io.a.l;
import io.a.n;

import java.util.List;

public class ToolInfoServiceImpl implements ToolInfoService {
    private d_2<List<ToolInfo>> cache = null;
    private ToolListApi remoteSource;


    /**
     * The remote source is required, so a null one fails here at construction instead of on every
     * later call.
     */
    public ToolInfoServiceImpl(ToolListApi remoteSource2) {
        if (remoteSource2 == null) {
            throw new IllegalArgumentException();
        }
        this.remoteSource = remoteSource2;
    }

    public j<ToolInfo> getToolDetail(String customerId, String toolId) {
        // Ids that fail StringUtils.isNotBlank are reported as an IllegalArgumentException through
        // the returned stream, not thrown to the caller.
        if (!StringUtils.isNotBlank(customerId) || !StringUtils.isNotBlank(toolId)) {
            return j.b((Throwable) new IllegalArgumentException());
        }
        j<ToolInfo> source = this.remoteSource.fetchTool(customerId, toolId);
        if (source == null) {
            return j.b((Throwable) new NullPointerException());
        }
        final c_2<ToolInfo> result = c_2.h();
        source.b(io.a.h.a_2.b()).a(io.a.a.b.a_2.a()).a(new n<ToolInfo>() {
            public void a(io.a.b.b_2 d) {
            }

            public void a_(ToolInfo tool) {
                onToolLoaded(tool);
            }

            public void onToolLoaded(ToolInfo tool) {
                // A null tool from the source is turned into a NullPointerException error on the
                // result, never emitted as a value.
                if (tool == null) {
                    result.a((Throwable) new NullPointerException());
                } else {
                    result.a_(tool);
                }
            }

            public void a(Throwable e) {
                f.a.a_2.b("Error while getting Tool info detail : " + e.toString());
                result.a(e);
            }

            public void X_() {
            }
        });
        return result;
    }

    public j<List<ToolInfo>> getTools(String customerId) {
        return loadToolList(customerId);
    }

    private void emitToolsTo(String customerId, k<List<ToolInfo>> emitter) {
        loadToolList(customerId).a(io.a.h.a_2.b(), true).a((ToolInfoListObserver) new ToolInfoListObserver(this, emitter));
    }

    public j<List<ToolInfo>> observeTools(String customerId) {
        return j.a((l<List<ToolInfo>>) emitter -> emitToolsTo(customerId, emitter));
    }

    private j<List<ToolInfo>> loadToolList(String customerId) {
        if (!StringUtils.isNotBlank(customerId)) {
            return j.b((Throwable) new IllegalArgumentException());
        }
        // The remote list is requested on every call, even when the existing cache is returned
        // below. A null source fails the call either way.
        j<List<ToolInfo>> source = this.remoteSource.fetchToolList(customerId);
        if (source == null) {
            return j.b((Throwable) new NullPointerException());
        }
        // A new cache is created and subscribed to the source only in this case; otherwise every
        // caller shares the existing cache and this call's source is never subscribed.
        if (this.cache == null || ((this.cache.j() || this.cache.k()) && !this.cache.i())) {
            this.cache = d_2.b(600);
            source.a(io.a.h.a_2.b(), true).a(new io.a.f.b_2<List<ToolInfo>>() {
                public void a_(List<ToolInfo> tools) {
                    onToolsLoaded(tools);
                }

                public void onToolsLoaded(List<ToolInfo> tools) {
                    ToolInfoServiceImpl.this.cache.a_(tools);
                }

                public void a(Throwable e) {
                    f.a.a_2.b(e);
                    ToolInfoServiceImpl.this.cache.a(e);
                }

                public void X_() {
                    ToolInfoServiceImpl.this.cache.X_();
                }
            });
        }
        return this.cache;
    }
}
