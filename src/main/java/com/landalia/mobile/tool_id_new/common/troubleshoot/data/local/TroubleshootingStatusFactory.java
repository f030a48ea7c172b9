/*
 * Builds a one-element troubleshooting list for a BX3 status code from Android string and drawable
 * resources alone, without any stored data. getStatusInfo first passes the raw code through
 * mapCodeToStatus to get a small status number, then a switch on that number picks the title,
 * optional solution text, icon and type before wrapping them in a TroubleshootingInfoDTO. Codes
 * with no mapping end up in the defective fallback, and any exception while building the entry
 * becomes an error Observable carrying NoDataFoundException.
 */
package com.landalia.mobile.tool_id_new.common.troubleshoot.data.local;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.NoDataFoundException;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.CausesDTO;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * Maps BX3 status codes to localized troubleshooting entries that are displayed to the user.
 */
public class TroubleshootingStatusFactory {

    /**
     * Used only to resolve strings at call time, so the texts come from the context's current
     * resources rather than from the language argument.
     */
    private final Context context;

    public TroubleshootingStatusFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns a single troubleshooting entry matching the supplied BX3 status code.
     *
     * @param language language code stored in the entry
     * @param code     BX3 status code value
     * @return observable emitting the entry as a list
     */
    public Observable<List<TroubleshootingInfoDTO>> getStatusInfo(String language, int code) {
        // The language argument is only copied into the entry; it does not influence which strings
        // are loaded.
        Intrinsics.checkNotNullParameter(language, "language");
        try {
            // Left uninitialised because every branch of the switch below, including default,
            // assigns all three; a new branch that skips one will not compile.
            int type;
            int icon;
            String title;
            // Starts empty so that the ready status, the only branch that does not replace it,
            // yields an entry with no causes.
            CausesDTO[] causes = new CausesDTO[0];
            // Example: code 130 maps to status 5 and gives the battery-empty entry; code 2 maps to
            // status 4 and gives battery not attached.
            switch (mapCodeToStatus(code)) {

                case 0: {
                    title = context.getString(R.string.tool_status_ready_text);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.tool_status_ready_text)");
                    // Type 1 is set only for status 0; branches carrying a solution text use 2 and
                    // the fallback uses 3.
                    type = 1;
                    icon = R.drawable.trouble_ready;
                    break;
                }
                case 1: {
                    title = context.getString(R.string.active_troubleshooting_status_tool_nose);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…hooting_status_tool_nose)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_tool_nose);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…oting_solution_tool_nose)");

                    // Each branch wraps its single solution string in one CausesDTO, so the entry
                    // has exactly one cause.
                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_tool_nose;
                    break;
                }
                case 2: {
                    title = context.getString(R.string.active_troubleshooting_status_battery_cold);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ting_status_battery_cold)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_battery_cold);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…ng_solution_battery_cold)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_battery_cold;
                    break;
                }
                case 4: {
                    title = context.getString(R.string.active_troubleshooting_status_battery_not_attached);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…tus_battery_not_attached)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_battery_not_attached);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…ion_battery_not_attached)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_battery_not_attached;
                    break;
                }
                case 5: {
                    title = context.getString(R.string.active_troubleshooting_status_battery_empty);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ing_status_battery_empty)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_battery_empty);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…g_solution_battery_empty)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_battery_empty;
                    break;
                }
                case 3: {
                    title = context.getString(R.string.active_troubleshooting_status_tool_hot);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…shooting_status_tool_hot)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_tool_hot);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…ooting_solution_tool_hot)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_tool_hot;
                    break;
                }
                // Reached only through code 9999 in mapCodeToStatus.
                case 7: {
                    title = context.getString(R.string.service_required);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.service_required)");
                    String solutionDescription = context.getString(R.string.bx3_bt_info_popup_service_description);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…opup_service_description)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 2;
                    icon = R.drawable.trouble_service_required;
                    break;
                }
                // Also covers status 6, which mapCodeToStatus returns for every unlisted code,
                // since there is no case 6 here.
                default: {
                    title = context.getString(R.string.active_troubleshooting_status_tool_defective);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…ng_status_tool_defective)");
                    String solutionDescription = context.getString(R.string.active_troubleshooting_solution_tool_defective);
                    Intrinsics.checkNotNullExpressionValue(solutionDescription, "context.getString(R.stri…_solution_tool_defective)");

                    causes = new CausesDTO[]{new CausesDTO(new String[]{solutionDescription})};
                    type = 3;
                    icon = R.drawable.trouble_defective;
                    break;
                }
            }

            // listOf wraps the single entry, so the Observable emits one list of size one and then
            // completes.
            return Observable.just(kotlin.collections.CollectionsKt.listOf(new TroubleshootingInfoDTO(
                    type,
                    language,
                    title,
                    icon,
                    causes
            )));
        } catch (Exception exception) {
            // Covers failures such as a missing resource or a null string caught by the Intrinsics
            // checks; the caught exception is neither logged nor passed on, so callers only see
            // NoDataFoundException.
            return Observable.error(new NoDataFoundException());
        }
    }

    /**
     * Translates the BX3 status code into the status category used to pick the entry.
     */
    private int mapCodeToStatus(int code) {
        // Matching on the decimal text of the int behaves like matching the int itself, so
        // negative or unlisted values such as -1 fall through to the final return.
        switch (String.valueOf(code)) {

            case "0":
                return 0;
            // Several raw codes share one status: 1 and 2 give 4, 4 and 130 give 5, 5, 14, 18 and
            // 128 give 3, 34 and 64 give 1, and 6 gives 2.
            case "2":
            case "1":
                return 4;
            case "9999":
                return 7;
            case "130":
                return 5;
            case "128":
            case "18":
            case "14":
                return 3;
            case "64":
            case "34":
                return 1;
            case "4":
                return 5;
            case "5":
                return 3;
            case "6":
                return 2;
        }

        // Example: code 3 is not listed, so it returns 6, and the default branch of getStatusInfo
        // then builds the defective entry with type 3.
        return 6;
    }
}
