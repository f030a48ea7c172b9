package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoServiceImpl;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import retrofit2.Retrofit;
import io.realm.Realm;

/**
 * These methods are package-private, so only code in this package, such as the factories beside
 * it, can call them.
 */
public class RepositoryModule
{
  /**
   * Callers see only the ToolInfoService type. The implementation wraps the given ToolListApi.
   */
  ToolInfoService provideUserRepository(ToolListApi dataRepository)
  {
    return new ToolInfoServiceImpl(dataRepository);
  }
  
  BusinessCardRepository provideRemoteDataSource(ToolService api, AuthService connectionMonitor, SharedPreferences preferences, UserRepository loginSession)
  {
    return new BusinessCardRepository(api, connectionMonitor, preferences, loginSession);
  }
  
  RealmToolRepository provideLocalDataSource(Realm realm, AuthService connectionMonitor)
  {
    return new RealmToolRepository(realm, connectionMonitor);
  }
  
  /**
   * Callers get the ToolListApi interface. ToolListRepository takes the remote source first,
   * then the local one, then prefs.
   */
  ToolListApi provideDataRepository(BusinessCardRepository remoteDataSource, RealmToolRepository localDataSource, SharedPreferences prefs)
  {
    return new ToolListRepository(remoteDataSource, localDataSource, prefs);
  }
  
  /**
   * The service is created from the Retrofit instance passed in. This module neither stores nor reuses
   * it.
   */
  ToolService provideBusinessCardApi(Retrofit retrofit)
  {
    return retrofit.create(ToolService.class);
  }
}
