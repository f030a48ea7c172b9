/*
 * Pairs the business card screen's view, which displays the business card, tool header, row list
 * and a loading flag, with its presenter, which takes a search by material and serial number and a
 * tool status.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

import java.util.List;

public interface BusinessCardContract {

  /**
   * @see ViewContract
   */
  interface View2 extends ViewContract {

    void showBusinessCard(BusinessCardInfo info);

    void showToolInfo(BusinessCardInfo2 info);

    void showRows(List<BusinessCardRow> row);

    void showLoading(boolean visible);

  }

  /**
   * @see DataCallback
   */
  interface Presenter extends DataCallback {

    void searchTool(String materialNo, String serialNo);

    void loadTool(AbstractToolStatus toolStatus);

  }

}
