/*
 * Shows a non-cancelable consent notice dialog whose title, notice text and button labels come
 * from ConsentManager.getText(). show() adds it to a FragmentManager under a fixed tag; onCreate()
 * then builds a BannerViewModel from the sdk, onCreateDialog() and onCreateView() build the dialog
 * and bind its views, and onStart() sizes the window. The agree button records consent through
 * ConsentManager.
 */
package com.raltavik.landalia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.raltavik.landalia.R;
import com.raltavik.landalia.core.ConsentManager;
import com.raltavik.landalia.text.ViewModelFactory;
import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;

import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.notice.BannerViewModel;

public class ConsentPopupFragment extends AppCompatDialogFragment {

    /**
     * The four views are bound in onCreateView() and stay null before it runs.
     */
    LandaliaButtonView learnMoreButton;

    LandaliaButtonView dismissButton;

    TextView titleView;

    TextView noticeView;

    private BannerViewModel viewModel;

    public static ConsentPopupFragment show(FragmentManager fm) {
        ConsentPopupFragment fragment = new ConsentPopupFragment();
        // Marked non-cancelable before being added, so back press cannot dismiss it; the tag lets
        // the manager find this dialog again.
        fragment.setCancelable(false);

        // commit() only schedules the add, so the returned fragment is not yet attached when
        // show() returns.
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(fragment, "io.didomi.dialog.CONSENT_POPUP");
        transaction.commit();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getContext();
        if (context == null) {
            // Thrown when the fragment is not attached, since getContext() is null then.
            throw new IllegalArgumentException("Context cannot be null");
        }

        final Dialog dialog = new Dialog(context, R.style.consentDialog);
        // Both flags keep back press and outside taps from closing the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.consent_popup, container, false);
        titleView = v.findViewById(R.id.noticeTitle);
        noticeView = v.findViewById(R.id.noticeText);
        learnMoreButton = v.findViewById(R.id.learnMoreButton);
        dismissButton = v.findViewById(R.id.agreeButton);

        // LinkMovementMethod lets links inside the notice texts be tapped.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());

        titleView.setText(ConsentManager.getText("notice.content.title"));
        noticeView.setText(ConsentManager.getText("notice.content.notice"));

        learnMoreButton.setText(ConsentManager.getText("notice.content.learnMore"));
        learnMoreButton.setLandaliaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PurposesBottomSheet fragment = (PurposesBottomSheet) ConsentManager.getInstance().getFragment();
                } catch (DidomiNotReadyException exception) {
                    exception.printStackTrace();
                }
            }
        });

        dismissButton.setText(ConsentManager.getText("notice.content.dismiss"));
        dismissButton.setLandaliaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Consent is recorded via ConsentManager; if the sdk is not ready, the
                    // exception is only printed.
                    ConsentManager.getInstance().updateConsent();
                } catch (DidomiNotReadyException exception) {
                    exception.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        // With no window, the default sizing from super.onStart() is used unchanged.
        final Window window = getDialog().getWindow();
        if (window == null) {
            super.onStart();
            return;
        }

        // Width comes from the default display in pixels; e.g. a 720 px wide screen gets
        // MATCH_PARENT, while a 1440 px screen gets exactly 1000 px.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Limit the width to 1000 px on wide screens
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (width < 1000) ? WindowManager.LayoutParams.MATCH_PARENT : 1000;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Attributes are set before super.onStart(), which then shows the dialog with them.
        window.setAttributes(params);
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is built from three sdk getters. If the sdk is not ready, the failure is
        // logged, dismiss() is called and viewModel stays null.
        super.onCreate(savedInstanceState);

        Didomi sdk;
        try {
            sdk = ConsentManager.getInstance().getSdk();
            // The view model is scoped to this fragment, so a fragment recreated after rotation
            // gets the same instance from the provider.
            viewModel = new ViewModelProvider(this, new ViewModelFactory(sdk.getConfigLoader(),
                sdk.getEventBus(), sdk.getTextResolver())).get(BannerViewModel.class);

        } catch (DidomiNotReadyException sdkNotReadyException) {
            Log.i("Didomi", "Trying to create fragment when SDK is not ready; abort.");
            dismiss();
        }
    }
}
