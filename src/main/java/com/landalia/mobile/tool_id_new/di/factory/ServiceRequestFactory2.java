/*
 * Supplies a ToolServiceRequestSubmitter built from seven dependencies: a ContactRepository, a
 * ServiceRequestSubmitter, a RepairReturnSource, a ToolDetailSource, a UserRepository, a
 * LoginContract and a ServiceRequestStore. Each is held as a javax.inject.Provider and resolved
 * only when get() runs. get() passes the providers to the static provideInstance, which resolves
 * them and calls the static proxy, and the proxy invokes
 * ComponentProviders.provideServiceRequestHandler and rejects a null result. Because nothing is
 * cached, each get() resolves all seven providers and calls the module method again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceRequestFactory2 implements Factory<ToolServiceRequestSubmitter> {
    /**
     * Module that owns provideServiceRequestHandler; every get() on this factory shares it.
     */
    private final ComponentProviders module;

    private final javax.inject.Provider<ContactRepository> scanProvider;

    private final javax.inject.Provider<ServiceRequestSubmitter> partProvider;

    private final javax.inject.Provider<RepairReturnSource> repositoryProvider;

    /**
     * Provider of the ToolDetailSource that provideServiceRequestHandler receives as its fourth
     * argument.
     */
    private final javax.inject.Provider<ToolDetailSource> commonProvider;

    private final javax.inject.Provider<UserRepository> loginProvider;

    private final javax.inject.Provider<LoginContract> sessionProvider;

    private final javax.inject.Provider<ServiceRequestStore> userProvider;

    /**
     * Stores the module and the seven providers in the order provideServiceRequestHandler takes
     * them, and calls none of the providers yet.
     */
    public ServiceRequestFactory2(ComponentProviders module, javax.inject.Provider<ContactRepository> scanProvider, javax.inject.Provider<ServiceRequestSubmitter> partProvider, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<ToolDetailSource> commonProvider, javax.inject.Provider<UserRepository> loginProvider, javax.inject.Provider<LoginContract> sessionProvider, javax.inject.Provider<ServiceRequestStore> userProvider) {
        this.module = module;
        this.scanProvider = scanProvider;
        this.partProvider = partProvider;
        this.repositoryProvider = repositoryProvider;
        this.commonProvider = commonProvider;
        this.loginProvider = loginProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
    }

    @Override
    public ToolServiceRequestSubmitter get() {
        return provideInstance(module, scanProvider, partProvider, repositoryProvider, commonProvider, loginProvider, sessionProvider, userProvider);
    }

    public static ToolServiceRequestSubmitter provideInstance(ComponentProviders module, javax.inject.Provider<ContactRepository> scanProvider, javax.inject.Provider<ServiceRequestSubmitter> partProvider, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<ToolDetailSource> commonProvider, javax.inject.Provider<UserRepository> loginProvider, javax.inject.Provider<LoginContract> sessionProvider, javax.inject.Provider<ServiceRequestStore> userProvider) {
        // Calls get() on the seven providers in order, from scanProvider to userProvider. For
        // example, a failure in the fifth, loginProvider, leaves sessionProvider and userProvider
        // unresolved and skips the module call.
        return proxyProvideServiceRequestHandler(module, scanProvider.get(), partProvider.get(), repositoryProvider.get(), commonProvider.get(), loginProvider.get(), sessionProvider.get(), userProvider.get());
    }

    /**
     * Static counterpart to the constructor, taking the same eight arguments.
     */
    public static ServiceRequestFactory2 create(ComponentProviders module, javax.inject.Provider<ContactRepository> scanProvider, javax.inject.Provider<ServiceRequestSubmitter> partProvider, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<ToolDetailSource> commonProvider, javax.inject.Provider<UserRepository> loginProvider, javax.inject.Provider<LoginContract> sessionProvider, javax.inject.Provider<ServiceRequestStore> userProvider) {
        return new ServiceRequestFactory2(module, scanProvider, partProvider, repositoryProvider, commonProvider, loginProvider, sessionProvider, userProvider);
    }

    /**
     * Hands the seven resolved values straight to provideServiceRequestHandler and wraps its
     * result in checkNotNull, so a null surfaces as a NullPointerException with the fixed message
     * rather than reaching the caller.
     */
    public static ToolServiceRequestSubmitter proxyProvideServiceRequestHandler(ComponentProviders instance, ContactRepository scan, ServiceRequestSubmitter part, RepairReturnSource repository, ToolDetailSource common, UserRepository login, LoginContract session, ServiceRequestStore user) {
        return Preconditions.checkNotNull(instance.provideServiceRequestHandler(scan, part, repository, common, login, session, user), "Cannot return null from a non-@Nullable @Provides method");
    }
}
