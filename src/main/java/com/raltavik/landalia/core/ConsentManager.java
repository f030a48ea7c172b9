/*
 * Wraps the Didomi SDK as a process-wide singleton that decides when to put consent UI on screen
 * and writes the user's purpose choices back to the SDK. attach must run first: it stores the
 * activity's FragmentManager, which the fragment methods use. If a static sdk has already been set
 * with setSdk, attach also registers a lifecycle observer that shows the consent popup, when
 * shouldShowConsent is true, once the SDK is ready and again on each resume. The static ready flag
 * is shared by init, the ready listener and the resume check. updateConsent sends PurposeStore's
 * choices to the SDK and then closes every consent dialog through removeFragments.
 */
package com.raltavik.landalia.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.raltavik.landalia.consent.PurposeStore;
import com.raltavik.landalia.dialogs.ConsentPopupFragment;
import com.raltavik.landalia.dialogs.PurposesBottomSheet;
import com.raltavik.landalia.dialogs.VendorsBottomSheet;

import io.didomi.sdk.events2.EventListener;
import io.didomi.sdk.events2.ReadyEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.Didomi;

import java.util.HashSet;
import java.util.List;

/**
 * This class implements Didomi SDK in our platform
 */
public class ConsentManager {
    /**
     * Assigned only through setSdk. attach reads it as the gate for registering the observer and
     * as the target of the ready listener, while the other methods reach the SDK through getSdk
     * instead.
     */
    public static Didomi sdk;
    public static ConsentManager instance;
    /**
     * Static, so it is shared by every caller; init and the SDK ready event set it to true.
     */
    public static boolean ready = false;
    /**
     * Set by attach; showFragment and removeFragment dereference it directly, so they fail if
     * attach has not run.
     */
    private FragmentManager fragmentManager;

    /**
     * The purposes sheet created by getFragment; while it is non-null, showPendingDialog opens no
     * popup. dismissFragment and removeFragments clear it.
     */
    private PurposesBottomSheet pendingFragment;
    /**
     * The popup created by showPendingDialog; while it is non-null, later ready and resume events
     * create no second popup. Only removeFragments clears it.
     */
    private ConsentPopupFragment pendingDialog;

    /**
     * Get singleton instance of consent manager
     * @return instance of consent manager
     */
    public static ConsentManager getInstance(){
        // Created lazily on the first call; later calls return the same object until the static
        // field is reassigned.
        if(instance == null){
            instance = new ConsentManager();
        }

        return instance;
    }

    /**
     * Set current Didomi SDK instance
     * @param sdk current Didomi SDK instance
     */
    public static void setSdk(Didomi sdk) {
        ConsentManager.sdk = sdk;
    }

    /**
     * Init consent rules
     */
    public static void init(){
        // The ready flag is set before stored purposes are loaded, so a resume right after init
        // already passes the isReady check.
        setReady(true);
        PurposeStore.load();
    }

    /**
     * Get Didomi SDK instance
     * @return Didomi SDK instance
     */
    public Didomi getSdk() {
        // This returns Didomi.getInstance(), not the static sdk field that setSdk assigns.
        return Didomi.getInstance();
    }

    /**
     * Check if consent manager is ready
     */
    public static boolean isReady(){
        return ConsentManager.ready;
    }

    /**
     * Force the ready state of the consent manager
     */
    public static void setReady(boolean isReady){
        ConsentManager.ready = isReady;
    }

    /**
     * Attach the lifecycle activity to consent manager
     */
    public void attach(androidx.appcompat.app.AppCompatActivity lifecycleOwner) {
        // Stored before the sdk check, so the fragment methods still work when no observer gets
        // registered.
        this.fragmentManager = lifecycleOwner.getSupportFragmentManager();

        // With no sdk set through setSdk, neither the observer nor the ready listener is
        // registered, and the popup is never shown automatically for this activity.
        if(this.sdk == null) return;

        lifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleObserver(){
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate(){
                // onReady handles an SDK that becomes ready after the activity is created;
                // onResume handles later returns to the activity.
                sdk.addEventListener(new EventListener() {
                    @Override
                    public void onReady(ReadyEvent event) {
                        try {
                            ConsentManager.setReady(true);
                            if(shouldShowConsent()){
                                showPendingDialog();
                            }
                        } catch (DidomiNotReadyException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume(){
                try {
                    // The ready check comes first because the SDK queries in shouldShowConsent can
                    // throw DidomiNotReadyException; a throw is only printed.
                    if(ConsentManager.isReady()){
                        if(shouldShowConsent()){
                            showPendingDialog();
                        }
                    }
                } catch (DidomiNotReadyException e) {
                    e.printStackTrace();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause(){
                //onPause
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy(){
                //onDestroy
            }
        });
    }

    private void showFragment(AppCompatDialogFragment fragment){
        // Nothing is added when fragment is null or when it is already added.
        if(fragment == null || fragment.isAdded()) return;

        // Uses commit, which Android rejects with an IllegalStateException after the activity has
        // saved its state; removeFragment uses commitAllowingStateLoss instead.
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();

        fragmentTransaction.add(fragment, fragment.getTag());
        fragmentTransaction.commit();
    }

    private void removeFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The first call creates and shows the sheet through PurposesBottomSheet.show; later calls
     * re-add the same instance through showFragment when it is not currently added.
     */
    public AppCompatDialogFragment getFragment(){
        if(this.pendingFragment == null) {
            this.pendingFragment = PurposesBottomSheet.show(this.fragmentManager);
            return this.pendingFragment;
        }

        this.showFragment(this.pendingFragment);
        return this.pendingFragment;
    }

    /**
     * No popup is shown while a purposes sheet exists, and at most one is created until
     * removeFragments clears pendingDialog.
     */
    public void showPendingDialog(){
        if(this.pendingFragment != null) return;

        if(this.pendingDialog == null) {
            this.pendingDialog = ConsentPopupFragment.show(this.fragmentManager);
        }
    }

    public void removeFragments(){
        try{
            List<Fragment> fragments = this.fragmentManager.getFragments();

            for(Fragment f : fragments){
                // Matches exact classes, so subclasses of these three dialog types stay in place;
                // each match is dismissed and then removed in its own transaction.
                if(f.getClass().equals(PurposesBottomSheet.class) || f.getClass().equals(VendorsBottomSheet.class) || f.getClass().equals(ConsentPopupFragment.class)){
                    ((AppCompatDialogFragment)f).dismiss();
                    this.removeFragment(f);
                }
            }

            // Both references are cleared only after the loop; if any step throws, they stay set
            // and getFragment and showPendingDialog keep treating the dialogs as present.
            this.pendingDialog = null;
            this.pendingFragment = null;

        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only the purposes sheet and leaves the popup reference as it is.
     */
    public void dismissFragment(){
        if(this.pendingFragment != null) {
            this.pendingFragment.dismiss();
            this.pendingFragment = null;
        }
    }

    public void updateConsent(){
        // PurposeStore supplies the enabled and disabled purpose names. The third argument comes
        // from the SDK's required vendor ids, and the fourth is an empty set.
        ConsentManager.getInstance().getSdk().setUserConsentStatus(
                PurposeStore.getEnabledPurposeNames(),
                PurposeStore.getDisabledPurposeNames(),
                ConsentManager.getInstance().getSdk().getRequiredVendorIds(),
                new HashSet<>());
        // Once consent is written, every consent dialog is closed and both references are cleared,
        // so a later resume can show the popup again if the SDK still reports missing consent.
        ConsentManager.getInstance().removeFragments();
    }

    public boolean shouldShowConsent() throws DidomiNotReadyException {
        // True only when consent is required and is either partial or has no status. For example,
        // required with a full status gives false, and not required gives false in every case.
        return this.getSdk().isConsentRequired() && (this.getSdk().getConsentData().isConsentPartial() || !this.getSdk().getConsentData().hasConsentStatus());
    }

    public static String getText(String text){
        // Any exception, including an SDK that is not ready, turns into an empty string instead of
        // a translation.
        try {
            ConsentManager.getInstance().getSdk();
            return Didomi.getInstance().getTranslatedText(text);
        }catch (Exception e){
            return "";
        }
    }
}
