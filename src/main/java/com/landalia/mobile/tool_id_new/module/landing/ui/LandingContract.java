package com.landalia.mobile.tool_id_new.module.landing.ui;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

/**
 * Pairs the landing screen, which hosts the scan and task tabs, with its presenter.
 */
public interface LandingContract {

    /**
     * What the landing presenter tells its screen.
     */
    interface LandingView2 extends ViewContract {

        /**
         * Number of tools in the signed-in user's fleet list, shown on the scan tab's list panel.
         */
        void showToolCount(int count);

        /**
         * Number of tools due for service within 28 days, shown on the task tab.
         */
        void showTaskCount(int count);

        /**
         * Opens the first-time dialog that leads into the walkthrough.
         */
        void showFirstTimeDialog();

        /**
         * The session is cleared; the screen goes back to the launcher.
         */
        void onLogoutComplete();
    }

    /**
     * The landing screen as the DI graph hands it out.
     */
    interface LandingView extends LandingView2 {
    }

    interface LandingPresenter extends DataCallback {

        /**
         * Shows the first-time dialog once, for a user who has not seen it yet.
         */
        void checkFirstTimeUser();

        /**
         * The first-time dialog or walkthrough finished: it is not shown again.
         */
        void onFirstTimeFlowFinished();

        void loadToolCount();

        void loadTaskCount();

        boolean isLoggedIn();

        void logout();
    }
}
