/*
 * Offers the RepairHistoryStore contract on top of BaseRepository, which is built from a Realm
 * database handle and the auth service, so repair history can be served from local storage instead
 * of the network.
 */
package com.landalia.mobile.tool_id_new.common.repair.cache;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.List;

public class RepairOrderCache extends BaseRepository implements RepairHistoryStore {

  /**
   * Passes the Realm instance and the auth service to BaseRepository unchanged.
   */
  public RepairOrderCache(Realm realm, AuthService authService) {
    super(realm, authService);
  }

  @Override
  public Observable<List<RepairHistory>> loadRepairHistory(String equipmentNumber) {
    return null;
  }
}
