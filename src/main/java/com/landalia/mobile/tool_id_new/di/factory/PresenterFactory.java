/*
 * Builds the presenter for each screen from dependencies the caller passes in, handing every
 * argument to a single constructor, sometimes in a different order than the parameters arrive.
 * Some methods also add the per-tool values stored at construction. Three helper results feed
 * later calls, so each helper has to be created first. createBusinessCardView supplies the
 * RowViewModelFactory for createBusinessCardPresenter, createTroubleshootingView supplies the
 * TroubleshootMapper for createTroubleshootingPresenter, and createUsageHistoryView supplies the
 * UsageHistoryPresenter for createUsageHistoryPresenter. Two methods choose between two
 * OptionsProvider arguments based on a filterType string. Several imported simple names clash, so
 * a few types are written fully qualified.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleContract;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleScanPresenter;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanPresenter;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateContract;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivatePresenter;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardContract;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardPresenter;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.RowViewModelFactory;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsPresenter;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.FilterContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionFilterPresenter;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SingleSelectionPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughPresenter;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskPresenterImpl;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListPresenter;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaPresenterImpl;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherPresenterImpl;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionPresenter;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginContract;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressPresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactPresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListPresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListPresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestPresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.SharePresenterImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryContract;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.DashboardPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryPresenterImpl;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.AccuracyCheckHistoryPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToPresenterImpl;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoPresenterImpl;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150ShareContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150SharePresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsagePresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootMapper;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter2;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenterImpl;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter;

/**
 * Creates presenters and a few helper objects for the app's screens. The per-tool state comes only
 * from whichever constructor was used, so that choice decides which create methods receive real
 * values. Methods that read toolNumber, serialNumber, toolStatus or bleCallback get null when their
 * constructor did not set that field. Every create method returns a new instance and nothing is
 * cached. All create methods are package-private, so they can only be called from this package.
 */
public class PresenterFactory {


    /**
     * Only the constructors assign these four fields, and no method changes them afterwards, so
     * the values a factory hands to presenters stay fixed for that instance's lifetime.
     * serialNumber is read by five create methods: the legacy tool usage, usage history, DD150,
     * accuracy check and accuracy check history builders.
     */
    private String serialNumber;
    /**
     * Read by the same five methods as serialNumber and also by createBusinessCardPresenter, which
     * passes toolNumber on its own without the serial number.
     */
    private String toolNumber;
    /**
     * Read only by createLegacyToolUsagePresenter, which passes it as the last constructor
     * argument.
     */
    private AbstractToolStatus toolStatus;
    /**
     * Read only by createBlePresenter.
     */
    private BleCallback bleCallback;

    /**
     * Leaves all four fields null, so only create methods that read no field get fully populated
     * results. Examples are createLoginPresenter, createLandingPresenter and
     * createSettingsPresenter, which take every dependency as an argument.
     */
    public PresenterFactory() {
    }

    /**
     * toolStatus and bleCallback stay null. toolNumber and serialNumber are both plain Strings, so
     * swapping them at a call site compiles. The mistake would then show up in every presenter and
     * identifier built from them.
     */
    public PresenterFactory(String toolNumber, String serialNumber) {
        this.toolNumber = toolNumber;
        this.serialNumber = serialNumber;
    }

    /**
     * This is the only constructor that sets toolStatus, which createLegacyToolUsagePresenter
     * forwards to ToolUsagePresenter. It stores references as given and performs no null checks.
     */
    public PresenterFactory(String toolNumber, String serialNumber, AbstractToolStatus toolStatus) {
        this.toolNumber = toolNumber;
        this.serialNumber = serialNumber;
        this.toolStatus = toolStatus;
    }

    /**
     * This is the only constructor that sets bleCallback, which createBlePresenter reads.
     * toolNumber, serialNumber and toolStatus stay null on such an instance.
     */
    public PresenterFactory(BleCallback bleCallback) {
        this.bleCallback = bleCallback;
    }

    /**
     * Passes its three arguments through in the order received and reads no per-tool field, so it
     * behaves the same whichever constructor built the factory.
     */
    ServiceRequestSummaryContract.Presenter createServiceRequestSummaryPresenter(
            ToolDetailSource adminRepository, RepairReturnSource repairOrderRepository,
            ServiceRequestSummaryContract.View2 view) {
        return new ServiceRequestSummaryPresenter(adminRepository, repairOrderRepository, view);
    }

    /**
     * LoginContract is fully qualified here because its simple name is already taken by the
     * imported login.ui.login contract, which is a different type.
     */
    ServiceRequestListContract.Presenter createServiceRequestListPresenter(
            ToolDetailSource adminRepository, ServiceRequestListContract.View2 view,
            RepairReturnSource repairReturnSource, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository) {
        // The order is reshuffled on the way through: the constructor takes the RepairReturnSource
        // second and the view third, while this method receives the view second. Keep that mapping
        // if parameters are added or reordered.
        return new ServiceRequestListPresenter(adminRepository, repairReturnSource, view, loginRepository);
    }

    /**
     * Straight pass-through in the received order: repair return source, submitter, then view.
     */
    ServiceRequestSubmissionContract.SubmitPresenter createServiceRequestSubmissionPresenter(
            RepairReturnSource repairOrderService, ToolServiceRequestSubmitter toolSubmitter,
            ServiceRequestSubmissionContract.SubmissionView view) {
        return new ServiceRequestSubmissionPresenter(repairOrderService, toolSubmitter, view);
    }

    /**
     * In this file the simple name ShareContract refers to the service request submission share
     * package. The accuracy-check share contract further down is therefore written fully
     * qualified.
     */
    ShareContract.SharePresenter createSubmissionSharePresenter(ShareContract.ShareView view,
                                                                ExporterFactory factory, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository) {
        return new SharePresenterImpl(view, factory, loginRepository);
    }

    /**
     * Passes the view first and then the three collaborators, in the order received.
     */
    ServiceRequestContract.ServiceRequestPresenter createServiceRequestPresenter(ServiceRequestContract.ServiceRequestView view,
                                                                                  RepairReturnSource repairOrderRepository,
                                                                                  ContactRepository contactRepository,
                                                                                  ToolAuthorizationPolicy toolAuthorizationPolicy) {
        return new ServiceRequestPresenterImpl(view, repairOrderRepository,
                contactRepository, toolAuthorizationPolicy);
    }

    /**
     * Pass-through in the received order, with the view first.
     */
    PickupDeliveryContract.Presenter createPickupDeliveryPresenter(PickupDeliveryContract.View view,
                                                                   ToolDetailSource getToolDetailRepository, RepairReturnSource repairReturnSource) {
        return new PickupDeliveryPresenter(view, getToolDetailRepository, repairReturnSource);
    }

    /**
     * Needs only the view and a ContactRepository and reads no per-tool field.
     */
    ContactListContract.ContactListPresenter createContactListPresenter(ContactListContract.ContactListView view,
                                                                        ContactRepository contactRepo) {
        return new ContactListPresenterImpl(view, contactRepo);
    }

    /**
     * The AddressRepository parameter is named adminRepository here, but it is passed exactly
     * where the constructor expects the repository, after the view.
     */
    AddressListContract.AddressListPresenter createAddressListPresenter(
            AddressListContract.AddressListView view,
            AddressRepository adminRepository) {
        return new AddressListPresenterImpl(view, adminRepository);
    }

    /**
     * Pass-through in the received order: view, then the ContactRepository.
     */
    AddNewContactContract.AddNewContactPresenter createAddNewContactPresenter(AddNewContactContract.AddNewContactView view,
                                                                              ContactRepository contactRepository) {
        return new AddNewContactPresenterImpl(view, contactRepository);
    }

    /**
     * Both option parameters share the type OptionsProvider, so only their position decides which
     * one is the language list and which the country list. Swapping them at a call site compiles
     * but swaps their roles. filterType must be non-null, because equals is called on it.
     */
    AddNewAddressContract.AddNewAddressPresenter createAddNewAddressPresenter(AddNewAddressContract.AddNewAddressView view,
                                                                              AddressRepository repository,
                                                                              OptionsProvider languageOptions,
                                                                              OptionsProvider countryOptions,
                                                                              String filterType) {
        // The comparison is exact and case-sensitive. For example, "LANGUAGE" forwards
        // languageOptions, while "COUNTRY" or "Language" forwards countryOptions. The provider
        // that is not chosen is dropped.
        OptionsProvider optionsProvider = filterType.equals("LANGUAGE") ? languageOptions : countryOptions;
        return new AddNewAddressPresenterImpl(view, repository, optionsProvider);
    }

    /**
     * MapPresenter receives only the view, with no repository and no per-tool field.
     */
    MapContract.Presenter createToolMapPresenter(MapContract.View2 view) {
        return new MapPresenter(view);
    }

    /**
     * The parameter is the concrete LoginActivity rather than a contract view type, so only a
     * LoginActivity or a subclass of it can be passed. The second parameter is the service.login
     * LoginContract, written fully qualified to avoid clashing with the imported ui.login one used
     * in the return type.
     */
    LoginContract.Presenter createLoginPresenter(LoginActivity view, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository) {
        return new LoginPresenter(view, loginRepository);
    }

    LocaleSelectionContract.Presenter createLocaleSelectionPresenter(OptionsProvider languageOptions,
                                                                     OptionsProvider countryOptions,
                                                                     String filterType,
                                                                     LocaleSelectionContract.View2 view) {
        // Uses the same exact "LANGUAGE" test as createAddNewAddressPresenter, and the same
        // non-null requirement on filterType. If the selection rule changes, update both methods
        // together. The constructor takes the chosen provider first and the view second.
        OptionsProvider optionsProvider = filterType.equals("LANGUAGE") ? languageOptions : countryOptions;
        return new LocaleSelectionPresenter(optionsProvider, view);
    }

    /**
     * Seven dependencies are passed in the order received, with the view in fifth position on both
     * sides. No per-tool field is involved.
     */
    LandingContract.LandingPresenter createLandingPresenter(RepairReturnSource repairReturnSource, StoreInfo storeInfoService, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository,
                                                            Settings2 settingsRepository, LandingContract.LandingView2 view,
                                                            ReminderService reminderRepository, ToolInfoService toolInfoService) {
        return new LandingPresenterImpl(repairReturnSource, storeInfoService, loginRepository,
                settingsRepository, view, reminderRepository, toolInfoService);
    }

    /**
     * Pass-through: view, then the Settings2 instance.
     */
    EulaContract.EulaPresenter createEulaPresenter(EulaContract.EulaView view,
                                                   Settings2 settingsRepository) {
        return new EulaPresenterImpl(view, settingsRepository);
    }

    /**
     * Five arguments are passed through in order, ending with the DecommissionManager.
     */
    LauncherContract.LauncherPresenter createLauncherPresenter(LauncherContract.LauncherView view,
                                                               LocaleManager localeManager, Settings2 settings2, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository, DecommissionManager decommissionManager) {
        return new LauncherPresenterImpl(view, localeManager, settings2, loginRepository, decommissionManager);
    }

    /**
     * Despite the method name, the declared return type is ToolListContract.ToolListView, even
     * though the object built is a ToolListPresenter. Callers therefore see only that interface's
     * methods unless they cast.
     */
    ToolListContract.ToolListView createToolListPresenter(ToolListContract.ToolListNavigator navigator,
                                                       com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository,
                                                       MaterialRepository materialRepository,
                                                       ToolInfoService toolInfoService,
                                                       StoreInfo storeInfoService,
                                                       ReminderService reminderRepository,
                                                       ExporterFactory exporterFactory) {
        // Argument order matches the parameters, with the navigator first and the ExporterFactory
        // last.
        return new ToolListPresenter(navigator, loginRepository, materialRepository,
                toolInfoService, storeInfoService, reminderRepository, exporterFactory);
    }

    /**
     * The parameter named filterFragment is typed only as SingleSelectionView, so any
     * implementation of that interface can be passed.
     */
    FilterContract.SingleSelectionPresenter createFilterPresenter(FilterContract.SingleSelectionView filterFragment) {
        return new SingleSelectionPresenterImpl(filterFragment);
    }

    /**
     * The StoreInfo parameter is named storeFinderRepository and goes in second, after the view.
     */
    ContactUsContract.Presenter createContactUsPresenter(ContactUsContract.View view, StoreInfo storeFinderRepository) {
        return new ContactUsPresenter(view, storeFinderRepository);
    }

    /**
     * Builds BleScanPresenterImpl from the landing scan package. This is a different class from
     * the BleScanPresenter built in createBlePresenter. It takes no BleCallback, so it does not
     * depend on which constructor made the factory.
     */
    BleScanContract.BleScanPresenter createScanPresenter(BleScanContract.BleScanView view,
                                                         ToolInfoService toolInfoService,
                                                         MaterialRepository materialRepository,
                                                         com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository) {
        return new BleScanPresenterImpl(view, toolInfoService, materialRepository, loginRepository);
    }

    /**
     * Eleven dependencies are passed in the order received, and toolNumber is appended as the
     * twelfth constructor argument, with serialNumber left out. rowViewModelFactory has the type
     * returned by createBusinessCardView. On a factory built without tool data, toolNumber reaches
     * BusinessCardPresenter as null.
     */
    BusinessCardContract.Presenter createBusinessCardPresenter(BusinessCardContract.View2 view,
                                                               com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository,
                                                               ToolDetailSource toolDetailSource,
                                                               AddressRepository addressRepository,
                                                               ContactRepository contactRepository,
                                                               MaterialRepository materialRepository,
                                                               ToolInfoService toolInfoService,
                                                               ToolStatusSource toolStatusSource,
                                                               ReminderService reminderService,
                                                               RowViewModelFactory rowViewModelFactory,
                                                               MaterialCatalog materialCatalog) {
        return new BusinessCardPresenter(view, loginRepository, toolDetailSource, addressRepository,
                contactRepository, materialRepository, toolInfoService, toolStatusSource,
                reminderService, rowViewModelFactory, materialCatalog, toolNumber);
    }

    /**
     * Despite the name, this returns a RowViewModelFactory bound to the given Context, not a view.
     * A new one is created on every call, and its type matches the rowViewModelFactory parameter
     * of createBusinessCardPresenter.
     */
    RowViewModelFactory createBusinessCardView(Context context) {
        return new RowViewModelFactory(context);
    }

    /**
     * The declared return type is the concrete BleActivatePresenter rather than a contract
     * interface, so callers get the full public surface of that class.
     */
    BleActivatePresenter createBleActivationPresenter(BleActivateContract.BleActivateView view,
                                                      DeviceManager deviceManager) {
        return new BleActivatePresenter(view, deviceManager);
    }

    /**
     * Passes the view first and then four collaborators in the order received.
     */
    ToolInfoContract.ToolInfoPresenter createToolInfoPresenter(ToolInfoContract.ToolInfoView view,
                                                               ToolInfoService toolInfoService,
                                                               com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository,
                                                               MaintenanceDataSource maintenanceDataSource,
                                                               DeviceManager deviceManager) {
        // The MaintenanceDataSource and DeviceManager come last, in the same order as the
        // parameters.
        return new ToolInfoPresenterImpl(view, toolInfoService, loginRepository,
                maintenanceDataSource, deviceManager);
    }

    /**
     * The FeatureSource parameter is named settingsRepository and is passed second, matching its
     * position. The dashboard receives no per-tool field from this factory.
     */
    DashboardPresenter createToolDashboardPresenter(ToolDashboardContract.ConnectionErrorListener connectionErrorListener,
                                                    FeatureSource settingsRepository,
                                                    ToolLoader toolLoader, ToolStatusSource toolStatusSource) {
        return new DashboardPresenter(connectionErrorListener, settingsRepository, toolLoader, toolStatusSource);
    }

    /**
     * Repository first and view second, matching the parameter order.
     */
    TechInfoContract.Presenter createTechInfoPresenter(MaterialRepository materialRepository,
                                                       TechInfoContract.View2 view) {
        return new TechInfoPresenter(materialRepository, view);
    }

    /**
     * Two parameters share the type UserRepository. The first is passed as the country repository
     * and the second as the language one, by position alone, so swapping them at a call site
     * compiles but swaps their meaning. The view parameter is named output.
     */
    ServiceInfoContract.Presenter createServiceInfoPresenter(ToolInfoService toolInfoService, RepairHistoryDataSource repairHistoryDataSource,
                                                             UserRepository countryUserRepository, UserRepository languageUserRepository,
                                                             ServiceInfoContract.View output,
                                                             ReminderService reminderRepository) {
        return new ServiceInfoPresenter(toolInfoService, repairHistoryDataSource, countryUserRepository,
                languageUserRepository, output, reminderRepository);
    }

    /**
     * Pass-through in the order received: repository, view, then the StoreInfo.
     */
    RelatedProductsContract.Presenter createRelatedProductsPresenter(MaterialRepository materialRepository,
                                                                     RelatedProductsContract.View2 view,
                                                                     StoreInfo storeFinderRepository) {
        return new RelatedProductsPresenter(materialRepository, view, storeFinderRepository);
    }

    /**
     * The parameters arrive repository first, but HowToPresenterImpl receives the view first and
     * the repository second.
     */
    HowToContract.HowToPresenter createHowToPresenter(MaterialRepository materialRepository,
                                                      HowToContract.HowToView view) {
        return new HowToPresenterImpl(view, materialRepository);
    }

    /**
     * The stored tool values are spliced into the middle of the argument list. toolNumber and
     * serialNumber sit between loginRepository and toolLoader, and toolStatus goes last, so the
     * constructor takes ten values while this method takes seven.
     */
    ToolUsageContract.ToolUsageView createLegacyToolUsagePresenter(ToolUsageContract.ToolUsageListener listener, DeviceManager deviceManager,
                                                                   MaintenanceDataSource maintenanceDataSource, MaterialRepository materialRepository,
                                                                   ToolInfoService toolInfoService, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository, ToolLoader toolLoader) {
        // The declared return type is ToolUsageContract.ToolUsageView, although the object built
        // is a ToolUsagePresenter. toolNumber, serialNumber and toolStatus come from the constructor.
        // toolStatus is non-null only when the three-argument constructor was used.
        return new ToolUsagePresenter(listener, deviceManager, maintenanceDataSource, materialRepository, toolInfoService,
                loginRepository, toolNumber, serialNumber, toolLoader, toolStatus);
    }

    /**
     * Returns a new TroubleshootMapper with no arguments. Its type matches the
     * troubleshootingViewMapper parameter of createTroubleshootingPresenter.
     */
    TroubleshootMapper createTroubleshootingView() {
        return new TroubleshootMapper();
    }

    /**
     * The mapper is passed third, between the ToolStatusSource and the StoreInfo. Nothing links it
     * to a particular createTroubleshootingView call, so any TroubleshootMapper instance is
     * accepted.
     */
    TroubleshootContract.Presenter createTroubleshootingPresenter(TroubleshootContract.View2 view,
                                                                  ToolStatusSource toolStatusService,
                                                                  TroubleshootMapper troubleshootingViewMapper, StoreInfo storeFinderRepository) {
        return new TroubleshootPresenter(view, toolStatusService, troubleshootingViewMapper, storeFinderRepository);
    }

    /**
     * Needs only the view, with no dependencies or per-tool fields.
     */
    WalkThroughContract.Presenter createWalkThroughPresenter(WalkThroughContract.ContractView view) {
        return new WalkThroughPresenter(view);
    }

    /**
     * Despite the name, this builds a UsageHistoryPresenterImpl and declares it as
     * UsageHistoryPresenter. That is the type createUsageHistoryPresenter expects as its first
     * argument.
     */
    UsageHistoryPresenter createUsageHistoryView(ActivityTrackerSource activityRepository, MaterialCatalog materialCatalog) {
        return new UsageHistoryPresenterImpl(activityRepository, materialCatalog);
    }

    /**
     * The declared return type is UsageHistoryContract.View2, while the object built is a
     * UsageHistoryPresenter2. The first parameter, named view, is a UsageHistoryPresenter such as
     * the one createUsageHistoryView returns.
     */
    UsageHistoryContract.View2 createUsageHistoryPresenter(UsageHistoryPresenter view,
                                                           UsageHistoryContract.ActivityHost host,
                                                           DeviceManager deviceManager,
                                                           ExporterFactory fileRepository,
                                                           MaterialCatalog materialCatalog,
                                                           Settings2 settings2, ExportFormatter exportFormatter) {
        // The fourth constructor argument is built by string concatenation. For example,
        // toolNumber "1234" and serialNumber "567" give "TID-1234-567". Java concatenation renders
        // a null field as the text "null", so a factory without tool data yields "TID-null-null"
        // instead of throwing.
        return new UsageHistoryPresenter2(view, host, deviceManager, "TID-" + toolNumber + "-" + serialNumber,
                fileRepository, materialCatalog, settings2, exportFormatter);
    }

    /**
     * Repository first and view second, matching the parameter order.
     */
    SettingsContract.Presenter createSettingsPresenter(Settings2 settingsRepository, SettingsContract.View view) {
        return new SettingsPresenterImpl(settingsRepository, view);
    }

    /**
     * Needs only the view.
     */
    MultipleSelectionContract.MultipleSelectionPresenter createMultipleSelectionFilterPresenter(MultipleSelectionContract.MultipleSelectionView view) {
        return new MultipleSelectionFilterPresenter(view);
    }

    /**
     * toolNumber and serialNumber are inserted after deviceManager and before syncRepository, so
     * the constructor receives six values although this method takes four.
     */
    DD150UsageInfoContract.Presenter createDd150Presenter(DD150UsageInfoContract.View2 view,
                                                          ToolDataSource toolSource,
                                                          DeviceManager deviceManager,
                                                          SyncRepository syncRepository) {
        return new DD150UsageInfoPresenter(view, toolSource, deviceManager,
                toolNumber, serialNumber, syncRepository);
    }

    /**
     * Pass-through: view, then the ReminderService, then the service.login LoginContract.
     */
    TaskContract.TaskPresenter createTaskPresenter(TaskContract.TaskView view,
                                                   ReminderService reminderRepository,
                                                   com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository) {
        return new TaskPresenterImpl(view, reminderRepository, loginRepository);
    }

    /**
     * Needs the view and the Settings2 instance only, with no per-tool field.
     */
    NfcContract.NfcPresenter createNfcPresenter(NfcContract.NfcView view, Settings2 settingsRepository) {
        return new NfcPresenterImpl(view, settingsRepository);
    }

    /**
     * Pass-through: view, then the ToolDataSource.
     */
    ToolPersonalisationContract.ToolPersonalisationPresenter createToolPersonalisationPresenter(
            ToolPersonalisationContract.ToolPersonalisationView toolPersonalisationView,
            ToolDataSource toolDataSource) {
        return new ToolPersonalisationPresenter(toolPersonalisationView, toolDataSource);
    }

    /**
     * Both this method and createServiceRequestPresenter return a ServiceRequestPresenter, but
     * from different contracts, ServiceRequestContracts here and ServiceRequestContract there. The
     * ToolAuthorizationPolicy parameter is named authorizationService in this method.
     */
    ServiceRequestContracts.ServiceRequestPresenter createServiceRequestButtonPresenter(ServiceRequestContracts.ServiceRequestView view,
                                                                                        MaterialRepository materialRepository,
                                                                                        ToolInfoService toolInfoService,
                                                                                        ToolAuthorizationPolicy authorizationService,
                                                                                        com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginRepository,
                                                                                        RepairOrderSupportSource repairOrderSupportSource,
                                                                                        RepairReturnSource repairReturnSource,
                                                                                        StoreInfo storeFinderRepository) {
        // Fully qualified because the simple name ServiceRequestPresenterImpl is imported from the
        // module.servicerequest package, which is the class createServiceRequestPresenter builds.
        // Eight arguments are passed in the order received.
        return new com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestPresenterImpl(view, materialRepository, toolInfoService,
                authorizationService, loginRepository, repairOrderSupportSource,
                repairReturnSource, storeFinderRepository);
    }

    /**
     * Passes bleCallback second, between the ContextProvider (named view) and the DeviceManager.
     */
    BleContract.Presenter createBlePresenter(BleContract.ContextProvider view,
                                             DeviceManager deviceManager,
                                             LocationHelper locationHelper) {
        // bleCallback is non-null only if the factory was built with the BleCallback constructor.
        // Every other constructor hands BleScanPresenter a null callback.
        return new BleScanPresenter(view, bleCallback, deviceManager, locationHelper);
    }

    /**
     * The tool values follow syncRepository, with toolNumber before serialNumber, giving four
     * constructor arguments for two parameters.
     */
    AccuracyCheckContract.Presenter createAccuracyCheckPresenter(AccuracyCheckContract.View view,
                                                                 SyncRepository syncRepository) {
        return new AccuracyCheckPresenter(view, syncRepository, toolNumber, serialNumber);
    }

    /**
     * Same pattern as the accuracy check method: the view and both sources first, then toolNumber
     * and serialNumber last.
     */
    AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter createAccuracyCheckHistoryPresenter(
            AccuracyCheckHistoryContract.AccuracyCheckHistoryView view,
            ToolDataSource toolSource,
            SyncRepository syncRepository) {
        return new AccuracyCheckHistoryPresenterImpl(view, toolSource, syncRepository, toolNumber, serialNumber);
    }

    /**
     * ShareContract is fully qualified because the simple name belongs to the service request
     * submission share package. The object built is AccuracyCheckHistoryPresenter from the share
     * package, a different class from the AccuracyCheckHistoryPresenterImpl returned by
     * createAccuracyCheckHistoryPresenter.
     */
    com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract.Presenter createAccuracyCheckSharePresenter(com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract.View2 view,
                                                                           ExporterFactory exporterFactory,
                                                                           ToolInfoService toolInfoService,
                                                                           Settings2 settings) {
        return new AccuracyCheckHistoryPresenter(view, exporterFactory, toolInfoService, settings);
    }

    /**
     * Builds the ScanPresenter from the dmcscan package, not either BLE scan presenter. Its
     * arguments are passed in the order received.
     */
    ScanContract.Presenter createDmcScanPresenter(ScanContract.View2 view, MaterialRepository repository, Settings2 settingsRepository) {
        return new ScanPresenter(view, repository, settingsRepository);
    }

    /**
     * Despite the name, this returns a DD150SharePresenter typed as
     * DD150ShareContract.SharePresenter. Unlike createDd150Presenter, it reads no per-tool field.
     */
    DD150ShareContract.SharePresenter createDd150HistoryPresenter(DD150ShareContract.ShareView shareView,
                                                                  ExporterFactory exporterFactory,
                                                                  TroubleshootingInfoSource troubleShootingRepository) {
        return new DD150SharePresenter(shareView, exporterFactory, troubleShootingRepository);
    }
}
