/*
 * Holds the launcher's state and navigation. loadSelection builds a country and language pair from
 * LocaleManager and pushes it to the view, and both proceed methods check that pair before
 * starting landing or the EULA together with the decommission manager. onDataLoaded reloads the
 * pair and goes to landing at once if the user is logged in or has an account and autoProceed is
 * still true. The context comes from the view and is cast to LauncherActivity when proceeding.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import android.content.Context;
import android.content.Intent;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager;
import com.landalia.mobile.tool_id_new.module.login.session.model.DefaultUserItem;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;

public class LauncherPresenterImpl implements LauncherContract.LauncherPresenter {


    private LocaleManager localeManager;
    private LauncherContract.LauncherView view;

    private LocaleSelection selection;

    private LoginContract loginContract;

    private Settings2 settings;
    private Context context;
    private boolean autoProceed = true;
    private DecommissionManager decommissionManager;

    /**
     * Every dependency is required and any null throws IllegalArgumentException, so the later null
     * check on settings always passes.
     */
    public LauncherPresenterImpl(LauncherContract.LauncherView view,
                                 LocaleManager localeManager,
                                 Settings2 settings,
                                 LoginContract loginContract,
                                 DecommissionManager decommissionManager) {
        if (view == null ||
                localeManager == null ||
                settings == null ||
                loginContract == null ||
                decommissionManager == null) {
            throw new IllegalArgumentException();
        }

        this.localeManager = localeManager;
        this.view = view;
        this.context = view.getContext();
        this.settings = settings;
        this.loginContract = loginContract;
        this.decommissionManager = decommissionManager;
    }

    @Override
    public void onDataLoaded() {
        loadAndProceed();
    }

    @Override
    public void onDataFailed() {
    }

    public void loadAndProceed() {
        loadSelection();

        // Either a logged-in state or a stored user account is enough, but setAutoProceed(false)
        // blocks this jump.
        if ((loginContract.isLoggedIn() ||
                loginContract.getUserAccount() != null) && autoProceed) {

            proceedToLanding();
        }
    }

    @Override
    public boolean isSessionValid() {
        return settings != null &&
                settings.isEulaAccepted();
    }

    @Override
    public void loadSelection() {

        // Without a default locale, the country becomes a DefaultUserItem built from null and the
        // same title string that dismissDialog checks against, so the start button stays disabled.
        selection = new LocaleSelection(
                localeManager.getDefaultLocale() != null ?
                        localeManager.getDefaultLocale() : new DefaultUserItem(null,context.getString(R.string.country_selection_title)),
                localeManager.getCurrentLocale()
        );

        view.showCountry(selection.getCountry().getTenant());
        view.showLanguage(selection.getLanguage().getTenant());
        view.dismissDialog();
    }


    @Override
    public void proceedToEula() {
        // Both items must have non-blank user ids and LocaleManager must accept the pair;
        // otherwise a general error dialog is shown and nothing starts.
        if (isSelectionComplete() && localeManager.isValidPair(selection.getCountry(), selection.getLanguage())) {

            EulaActivity.start(context, true);
            // This cast requires the view to be a LauncherActivity; any other context throws
            // ClassCastException.
            decommissionManager.start((LauncherActivity)context);

        } else {
            //show error

            view.showErrorDialog(new ToolCredentials(context.getString(R.string.general_error_title),context.getString(R.string.error_general_msg),null ,null));
        }
    }

    @Override
    public LocaleSelection getSelection() {
        return selection;
    }

    @Override
    public void proceedToLanding() {
        if (isSelectionComplete() && localeManager.isValidPair(selection.getCountry(), selection.getLanguage())) {
            LandingActivity.start(view.getContext());

            decommissionManager.start((LauncherActivity)context);

        } else {
            //show error
            view.showErrorDialog(new ToolCredentials(context.getString(R.string.general_error_title),context.getString(R.string.error_general_msg),null ,null));
        }
    }



    @Override
    public void openLocaleSelection(String localeType) {

        Intent intent = new Intent(context, LocaleSelectionActivity.class);

        intent.putExtra("type", localeType);

        // Only language picks use startActivityForResult, so the activity recreates itself on
        // return; country picks start plainly and show up on the next resume. localeType must not
        // be null.
        if (context instanceof BaseActivity && localeType.equals("LANGUAGE")) {
            ((BaseActivity) context).startActivityForResult(intent, LocaleSelectionActivity.requestCode);
        } else {
            context.startActivity(intent);
        }
    }



    /**
     * Also false before loadSelection has run, since selection starts out null.
     */
    public boolean isSelectionComplete() {
        return selection != null &&
                StringUtils.isNotBlank(selection.getCountry().getUserId()) &&
                StringUtils.isNotBlank(selection.getLanguage().getUserId());
    }



    @Override
    public void setAutoProceed(boolean autoProceed) {
        this.autoProceed = autoProceed;
    }


}
