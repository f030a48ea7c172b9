/*
 * Couples the service-info screen with its presenter: the presenter loads tool details, repair
 * history and an inspection reminder, and hands results or numeric error codes back through the
 * view's show methods.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import java.util.List;

public interface ServiceInfoContract {
    interface View extends com.landalia.mobile.tool_id_new.base.ViewContract {
        void showServiceAlert(ServiceAlert serviceAlert);
        void showServiceDetails(ServiceDetails serviceDetails);
        void showRepairHistory(List<RepairHistory> repairHistoryList);
        void showError(int code);
    }

    interface Presenter {

        void subscribe();
        void unsubscribe();

        void loadServiceInfo(String tagId, String companyId);
        void loadInspectionStatus(String toolCatId, String company);

    }
}
