/*
 * Builds the display rows for the business card screen from tool, status, reminder and repair
 * data. Every build call writes into one map shared for the factory's lifetime, keyed by row type,
 * and returns a fresh list of all rows so far in key order. A later call therefore replaces only
 * its own slot, and the presenter can show the whole list each time. Text comes from the injected
 * Context's string resources.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public  class  RowViewModelFactory {

  private Context context;  //<-- Context injected via constructor

  // Rows keyed and ordered by row type: 1 status, 2 accuracy, 3 battery, 4 fleet, 5 warranty, 6 repair
  private Map<Integer, BusinessCardRow> rows = new TreeMap<>();
  /**
   * Parses the tool's warranty string in year-month-day form with the device locale; one instance
   * serves both warranty and fleet rows.
   */
  private SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  /**
   * A null context throws IllegalArgumentException, since every row reads its strings from it.
   */
  public RowViewModelFactory(Context context) {
    if (context == null) {
      throw new IllegalArgumentException();
    }
    this.context = context;
  }

  /**
   * A tool type starting with "B " adds the battery warning in slot 3; rows are only ever removed
   * from slot 1, so once added it stays for later calls. Fleet contracts fill slot 4, others slot
   * 5, and slot 6 is reset to the loading row.
   */
  List<BusinessCardRow> buildToolRows(ToolInfo info) {
    //Add Battery warning if needed
    if (info.getToolType().startsWith("B ")) {
      BusinessCardRow row = batteryWarningRow();
      rows.put(row.getType(), row);
    }

    //Add Fleet/Warranty
    BusinessCardRow row;
    if (info.isFleetContract()) {
      row = buildFleetRow(info);
    } else {
      row = buildWarrantyRow(info);
    }
    rows.put(row.getType(), row);

    //Add service loading
    row = loadingRow();
    rows.put(row.getType(), row);
    return new ArrayList<>(rows.values());
  }

  /**
   * execution picks both title and slot: 1 gives the tool status title in slot 1, any other value
   * the accuracy title in the slot of that number, as the presenter's call with 2 does. Without
   * Bluetooth the Bluetooth-off row is used, otherwise the offline row with the loading text.
   */
  List<BusinessCardRow> buildStatusRows(boolean isBluetooth, int execution) {
    BusinessCardRow row = null;
    int title = R.string.tool_status;
    if (execution != 1) {
      title = R.string.accuracy_check;
    }
    if (!isBluetooth) {
      row = (bluetoothOffRow(title,execution));
    } else {
      row = (offlineStatusRow(title,execution));
    }

    if (row != null) {
      rows.put(row.getType(), row);
    }
    return new ArrayList<>(rows.values());
  }

  BusinessCardRow batteryWarningRow() {
    int title = R.string.battery_warning_text_business_card;
    return BusinessCardRow.create(R.drawable.status_warning, null, context.getString(title), null,
        3, true, false);
  }

  //Show loading state when feature information is not available
  private BusinessCardRow loadingRow() {
    // Written to slot 6, so a later service or repair row replaces it.
    return BusinessCardRow.create(0, context.getString(R.string.repair_status_title),
        context.getString(R.string.loading_status), "-", 6,
        false, true);
  }

  private BusinessCardRow offlineStatusRow(int title, int type) {
    return BusinessCardRow.create(R.drawable.status_offline, context.getString(title),
        context.getString(R.string.loading_status), null, type, false, true);
  }

  private BusinessCardRow bluetoothOffRow(int title, int type) {
    return BusinessCardRow
        .create(R.drawable.status_offline, context.getString(title),
            context.getString(R.string.tool_status_turn_on_bluetooth_text), null, type, true, false);
  }

  /**
   * A due duration of exactly 1 picks the overdue alert, any other value the due alert, and the
   * due date goes through DateUtils2.formatDateLocal. A null task leaves slot 6 as it was.
   */
  List<BusinessCardRow> buildServiceRows(TaskTool taskTool) {
    if (taskTool != null) {
      BusinessCardRow row = BusinessCardRow.create(R.drawable.status_warning,
          context.getString(R.string.repair_status_title),  //header
              (taskTool.getDueDuration() == 1
              ?
             context.getString(R.string.service_overdue_alert) :
              context.getString(R.string.service_due_alert)) //alert
          , context.getString(R.string.due) + " " + DateUtils2
              .formatDateLocal(taskTool.getEventDueDate()), 6, true, false);
      rows.put(row.getType(), row);
    }
    return new ArrayList<>(rows.values());
  }

  /**
   * The repair count text depends on the country: "IN", in any case, gets its own string, others
   * the lifetime string. The cost part is empty when the cost is blank or "-"; cost "120" gives
   * "120" plus the spent-on-repairs text. A null ToolInfo changes nothing.
   */
  List<BusinessCardRow> buildRepairRows(String country, ToolInfo info) {
    if (info != null) {
      BusinessCardRow row = BusinessCardRow.create(R.drawable.okay,
          context.getString(R.string.repair_status_title),
          info.getTotalNoOfRepairs() + " " + ("IN".equalsIgnoreCase(country) ?
              context.getString(R.string.repairs_since_July_2017) :
              context.getString(R.string.repairs_over_lifetime_title)),
          StringUtils.isNotBlank(info.getRepairCost()) && !info.getRepairCost().equals("-") ? info
              .getRepairCost() + " " + context.getString(R.string.spent_on_repairs_title)
              : "", 6, true, false);
      rows.put(row.getType(), row);
    }
    return new ArrayList<>(rows.values());
  }

  /**
   * Active warranty shows the expires-on title with the okay icon, inactive the expired-on title
   * with the warning icon. Any exception while parsing or formatting, a null warranty string
   * included, falls back to the no-warranty text with the okay icon, in slot 5.
   */
  private BusinessCardRow buildWarrantyRow(ToolInfo info) {
    String message = context.getString(R.string.no_warranty_text);
    int icon = R.drawable.okay;
    if (info != null) {
      String warranty_title =
          info.isWarrantyActive() ?context.getString(R.string.expires_on_title)
                  :context.getString(R.string.expired_on_title);
      icon= info.isWarrantyActive()?R.drawable.okay:R.drawable.warning;
      try{
        message = warranty_title + " " + DateUtils2.formatDateLocal(dateFormat.parse(info.getToolWarranty()));
      }catch (Exception e){
          timber.log.Timber.d(e.toString());
          message = context.getString(R.string.no_warranty_text);
          icon = R.drawable.okay;
      }
    }
    return BusinessCardRow.create(icon, context.getString(R.string.warranty_status_title),message, null, 5, false, false);
  }

  /**
   * Same title and icon choice as the warranty row, written to slot 4; only parse and null pointer
   * failures are caught, so other exceptions propagate.
   */
  private BusinessCardRow buildFleetRow(ToolInfo info) {
    String message = "-";
    int icon = R.drawable.warning;
    if (info != null) {
      String warranty_title =
          info.isWarrantyActive() ?context.getString(R.string.expires_on_title)
              :context.getString(R.string.expired_on_title);
      icon= info.isWarrantyActive()?R.drawable.okay:R.drawable.warning;
      // A ParseException or a null warranty string falls back to "-" with the warning icon.
      try{
        message = warranty_title + " " + DateUtils2.formatDateLocal(dateFormat.parse(info.getToolWarranty()));
      }catch (ParseException | NullPointerException e){
        timber.log.Timber.d(e.toString());
        message = "-";
        icon = R.drawable.warning;
      }
    }
    return BusinessCardRow.create(icon, context.getString(R.string.fleet_status_title),message, null, 4, false, false);
  }

  /**
   * Slot 1 takes the status message with an icon from statusIcon; a ToolDxStatus model differs
   * from all others only in the sixth create argument, false instead of true. A null status
   * removes slot 1 entirely, which the presenter uses after non-service status failures.
   */
  List<BusinessCardRow> buildFeatureRows(ToolStatus status, AbstractToolStatus toolStatus) {
    if (status != null) {
      int icon = statusIcon(status.getStatus());
      BusinessCardRow row;
      if (toolStatus instanceof ToolDxStatus) {
        row = BusinessCardRow
            .create(icon, context.getString(R.string.tool_status_title), status.getMessage(), null,
                1, false, false);
      } else if (toolStatus instanceof ToolHidamoStatus) {
        row = BusinessCardRow
            .create(icon, context.getString(R.string.tool_status_title), status.getMessage(), null,
                1, true, false);
    } else {
       row = BusinessCardRow
           .create(icon, context.getString(R.string.tool_status_title), status.getMessage(), null,
                1, true, false);
      }
      rows.put(row.getType(), row);
    } else {
      rows.remove(1);
    }
    return new ArrayList<>(rows.values());
  }


  /**
   * The presenter passes an empty string, so the accuracy row in slot 2 shows no restweeks text.
   */
  List<BusinessCardRow> buildAccuracyRow(String restweeks) {
    BusinessCardRow row =
        BusinessCardRow.create(R.drawable.state_accuracy, context.getString(R.string.accuracy_check),
            restweeks, null, 2, true, false);
    rows.put(row.getType(), row);
    return new ArrayList<>(rows.values());
  }

  /**
   * Status 1, 2 and 3 map to okay, warning and error icons; any other value gives 0, the same
   * value loadingRow passes in place of an icon.
   */
  private int statusIcon(int status) {
    switch (status) {
      case 1:
        return R.drawable.status_okay;
      case 2:
        return R.drawable.status_warning;
      case 3:
        return R.drawable.status_error;
      default:
        return 0;
    }
  }

}
