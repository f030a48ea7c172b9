/*
 * Builds the objects that the factories in this package ask for: the Context it was given, a
 * cache-lifecycle list and its LifecycleManager, two logging trees and their LoggingSetup, an MQTT
 * session, token-expiry and default shared preferences, a Realm, a user repository and remote
 * config. Some methods construct a new object on each call, and others hand back what a static
 * getter returns. Methods that take a Context use that argument. provideDatabaseHelper and
 * provideSharedPreferences read the field stored by the constructor instead.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landalia.mobile.tool_id_new.common.cache.CacheLifecycle;
import com.landalia.mobile.tool_id_new.common.cache.LifecycleManager;
import com.landalia.mobile.tool_id_new.common.cache.RealmCache;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.locale.CountryRepository;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttManager;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.logging.ErrorLogTree;
import com.landalia.mobile.tool_id_new.common.logging.LogcatTree;
import com.landalia.mobile.tool_id_new.common.logging.LoggingSetup;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import io.realm.Realm;

import java.util.ArrayList;

public class AppModule2 {

  /**
   * Returned as-is by getContext. ContextFactory throws a NullPointerException if it is null, so
   * the module must be built with a non-null Context.
   */
  private Context context;

  public AppModule2(Context context) {
    this.context = context;
  }

  Context getContext() {
    return context;
  }

  ArrayList<CacheLifecycle> provideInitialList() {
    // Each call makes a fresh list holding exactly one RealmCache, so a caller that adds to or
    // clears its list does not change what later calls return.
    ArrayList<CacheLifecycle> itemList = new ArrayList<>();
    itemList.add(new RealmCache());
    return itemList;
  }

  /**
   * Passes the caller's Context and list straight through, so a manager built from
   * provideInitialList starts with the single RealmCache entry.
   */
  LifecycleManager provideInitializerManager(Context context, ArrayList<CacheLifecycle> list) {
    return new LifecycleManager(context, list);
  }

  ErrorLogTree provideTracker() {
    return new ErrorLogTree();
  }

  LogcatTree provideLogger() {
    return new LogcatTree();
  }

  /**
   * The tracker and logger come in as arguments rather than being built here, so the same trees
   * that StorageFactory and provideTracker supply can be combined.
   */
  LoggingSetup provideCombinedStore(ErrorLogTree tracker, LogcatTree logger) {
    return new LoggingSetup(tracker, logger);
  }

  MqttSession provideGateway(Context context, AuthService authService) {
    // The MQTT endpoint always comes from EnvironmentConfig.MQTT_URL. Only the Context and the
    // AuthService vary with the arguments.
    return MqttManager.getInstance(context, authService, EnvironmentConfig.MQTT_URL);
  }

  TokenExpiryPreferences provideDatabaseHelper() {
    // Uses the context field from the constructor, not a parameter, so it ignores whatever Context
    // the other providers resolve.
    return TokenExpiryPreferences.get(context);
  }

  /**
   * Any Exception from Realm.getDefaultInstance(), not just one specific type, triggers the fallback.
   */
  Realm provideRealm(Context context) {
    try {
      return Realm.getDefaultInstance();
    } catch (Exception e) {
      // Fall back to the cache's own Realm when the default instance can't be obtained
      return new RealmCache().resetRealm(context);
    }
  }

  SharedPreferences provideSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Declared as UserRepository but always builds a CountryRepository from the given Context and Realm.
   */
  UserRepository provideLoginManager(Context context, Realm realm) {
    return new CountryRepository(context, realm);
  }

  FirebaseRemoteConfig provideRemoteConfig() {
    return FirebaseRemoteConfig.getInstance();
  }
}
