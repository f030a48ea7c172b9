/*
 * Builds the repair history of one piece of equipment from the remote repair-order service.
 * loadRepairHistory first asks RepairOrderApi for the equipment's completed orders and turns that
 * page into notification ids. It then fetches each order's detail, maps it to a RepairHistory and
 * collects all results into one list. The session's license supplies the customer id on every
 * call, while the country value is fixed at construction. A failed detail becomes an empty entry,
 * whereas a failure of the list call ends the stream with an error.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote;

import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairOrderDetail;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairOrderList;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairOrderSummary;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairQuotation;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairServiceStatus;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RepairOrderRepository extends ErrorMapper implements RepairHistoryStore {

  /**
   * Internal status code that marks the completion event in a detail's status history.
   */
  private static final String STATUS_CODE_REPAIRS_COMPLETED = "0300";

  private RepairOrderApi api;
  private AuthService userSession;
  /**
   * Read once in the constructor and sent as the country query parameter of every list request.
   */
  private String countryCode;

  /**
   * Fails fast with IllegalArgumentException if any dependency or the current session is null. The
   * current user's country code is read once here, so this instance does not see a later user
   * change.
   */
  public RepairOrderRepository(RepairOrderApi api, AuthService userSession, UserRepository userRepository) {
    if (null == userSession || null == userSession.getLicense() || null == api || null == userRepository) {
      throw new IllegalArgumentException();
    }
    this.api = api;
    this.userSession = userSession;
    this.countryCode = userRepository.getCurrentUser().getUserId();
  }

  @Override
  public Observable<List<RepairHistory>> loadRepairHistory(String equipmentNumber) {
    // A blank equipment number throws straight to the caller instead of through the returned
    // Observable.
    if (!StringUtils.isNotBlank(equipmentNumber)) {
      throw new IllegalArgumentException();
    }

    // The catch only covers failures while the chain is assembled, such as requireNonNull on a
    // missing customer id; errors raised after subscription travel down the stream instead.
    try {
      // flatMap runs the detail calls concurrently, so entries arrive in completion order, which
      // may differ from the newest-first list order. toList then emits a single list only after
      // every detail has finished.
      return fetchRepairOrderNumbers(equipmentNumber)
          .flatMapIterable(list -> asIterable(list))
          .flatMap(notificationId -> loadDetailOrFallback(notificationId))
          .toList()
          .toObservable();
    } catch (Exception e) {
      return Observable.error(mapError(e));
    }
  }

  // A repair order that fails to load is replaced by an empty entry.
  private ObservableSource<RepairHistory> loadDetailOrFallback(String notificationId) {
    return fetchRepairOrder(notificationId)
        .onErrorReturn(error -> emptyOnError(error));
  }

  private static RepairHistory emptyOnError(Throwable error) {
    return RepairHistory.empty();
  }

  /**
   * A null customer id on the license throws NullPointerException while the chain is being built,
   * and loadRepairHistory turns that into an error Observable.
   */
  private Observable<List<String>> fetchRepairOrderNumbers(String equipmentNumber) {
    String customerIds = userSession.getLicense().getCustomerId();
    Objects.requireNonNull(customerIds);
    // The request runs on the io scheduler and the response is mapped on the Android main thread,
    // so extractNotificationIds runs there.
    return api.listRepairOrders(lookupValue(userSession, 81), countryCode, customerIds, equipmentNumber)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(orderList -> extractNotificationIds(orderList));
  }

  private Observable<RepairHistory> fetchRepairOrder(String notificationId) {
    // Uses the same threading as the list call. Failures in toRepairOrder surface as
    // ApiParseException, and loadDetailOrFallback swaps them for empty entries.
    return api.getRepairOrderDetail(lookupValue(userSession, 81), notificationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(detail -> toRepairOrder(detail));
  }

  /**
   * A null list, links block or order array is a parse error. An empty array yields no ids, so
   * loadRepairHistory emits an empty list.
   */
  private List<String> extractNotificationIds(RepairOrderList orderList) throws ApiParseException {
    List<String> ids = new ArrayList<>();
    if (null == orderList || null == orderList.getLinks() || null == orderList.getLinks().getRepairOrders()) {
      throw new ApiParseException();
    }

    for (RepairOrderSummary summary : orderList.getLinks().getRepairOrders()) {
      ids.add(summary.getRepairNotificationId());
    }

    return ids;
  }

  private RepairHistory toRepairOrder(RepairOrderDetail detail) throws ApiParseException {
    try {
      // Only details that have a status history and a COMPLETED document status, compared ignoring
      // case, are accepted. A null status throws NullPointerException, which the catch below also
      // turns into ApiParseException.
      if (null == detail || null == detail.getStatusHistory() || !detail.getDocumentStatus().equalsIgnoreCase("COMPLETED")) {
        throw new ApiParseException();
      }

      RepairQuotation quotation = detail.getQuotation();
      RepairHistory.Builder repairHistoryBuilder = RepairHistory.builder();
      // Without a quotation the cost is an empty string and the currency is a dash; with one, a
      // missing currency becomes an empty string.
      if (null != quotation) {
        repairHistoryBuilder.setServiceCost(sumPrices(quotation.getNetPrice(), quotation.getFreightPrice()));
        repairHistoryBuilder.setCurrency(null != quotation.getCurrency() ? quotation.getCurrency() : "");
      } else {
        repairHistoryBuilder.setServiceCost("");
        repairHistoryBuilder.setCurrency("-");
      }
      // The service date is null when no status carries the completed code.
      repairHistoryBuilder.setServiceDate(findCompletedStatusTime(detail.getStatusHistory()));
      return repairHistoryBuilder.build();
    } catch (Exception e) {
      throw new ApiParseException();
    }
  }

  /**
   * Adds whichever prices are present as floats and returns the result as text. For example, "100"
   * and "20.5" give "120.5", "100" alone gives "100.0", and two blanks give "0". A value that does
   * not parse is logged and leaves the result at "0".
   */
  private String sumPrices(String netPrice, String freightPrice) {
    String sum = "0";
    try {
      if (StringUtils.isNotBlank(netPrice) && StringUtils.isNotBlank(freightPrice)) {
        sum = String.valueOf(Float.parseFloat(netPrice) + Float.parseFloat(freightPrice));
      } else if (StringUtils.isNotBlank(netPrice)) {
        sum = String.valueOf(Float.parseFloat(netPrice));
      } else if (StringUtils.isNotBlank(freightPrice)) {
        sum = String.valueOf(Float.parseFloat(freightPrice));
      }
    } catch (Exception e) {
      timber.log.Timber.w(e.toString());
    }
    return sum;
  }

  /**
   * Returns the event time of the first status, in list order, whose internal code is 0300. A
   * status with a null internal code throws, and toRepairOrder turns that into ApiParseException.
   */
  private String findCompletedStatusTime(List<RepairServiceStatus> statuses) {
    if (null != statuses) {
      for (RepairServiceStatus status : statuses) {
        if (status.getInternalStatusCode().equals(STATUS_CODE_REPAIRS_COMPLETED)) {
          return status.getStatusEventTime();
        }
      }
    }
    return null;
  }

  /**
   * Returns the same list typed as Iterable, so flatMapIterable can emit its ids one by one.
   */
  private static Iterable<String> asIterable(List<String> list) {
    return list;
  }
}
