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
import androidx.lifecycle.ViewModelProviders;

import com.raltavik.landalia.R;
import com.raltavik.landalia.core.ConsentManager;
import com.raltavik.landalia.text.ViewModelFactory;
import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;

import io.didomi.sdk.e.a_2;
import io.didomi.sdk.Didomi;

/**
 * Consent notice dialog that cannot be dismissed with back or outside taps. The user leaves it
 * through its buttons.
 */
public class ConsentPopupFragment extends AppCompatDialogFragment {

    LandaliaButtonView learnMoreButton;

    LandaliaButtonView dismissButton;

    TextView titleView;

    TextView noticeView;

    private io.didomi.sdk.g.a_2 viewModel;

    /**
     * Added without a container under a fixed tag, and the transaction is committed before the
     * instance is returned.
     */
    public static ConsentPopupFragment show(FragmentManager fm) {
        ConsentPopupFragment fragment = new ConsentPopupFragment();
        fragment.b(false);

        final FragmentTransaction transaction = fm.a();
        transaction.a(fragment, "io.didomi.dialog.CONSENT_POPUP");
        transaction.d();

        return fragment;
    }

    @Override
    public Dialog a(Bundle savedInstanceState) {
        final Context context = getContext();
        // The Dialog cannot be built while the fragment has no Context.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        final Dialog dialog = new Dialog(context, R.style.consentDialog);
        // Back press and outside taps are both blocked, so a choice must come from a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.consent_popup, container, false);
        titleView = ViewModelProviders.findViewById(R.id.noticeTitle);
        noticeView = ViewModelProviders.findViewById(R.id.noticeText);
        learnMoreButton = ViewModelProviders.findViewById(R.id.learnMoreButton);
        dismissButton = ViewModelProviders.findViewById(R.id.agreeButton);

        // Lets links inside the translated title and notice respond to taps.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());

        titleView.setText(ConsentManager.getText("notice.content.title"));
        noticeView.setText(ConsentManager.getText("notice.content.notice"));

        learnMoreButton.setText(ConsentManager.getText("notice.content.learnMore"));
        learnMoreButton.setLandaliaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The cast throws ClassCastException unless getFragment returns a
                    // PurposesBottomSheet.
                    PurposesBottomSheet fragment = (PurposesBottomSheet) ConsentManager.getInstance().getFragment();
                } catch (a_2 exception) {
                    exception.printStackTrace();
                }
            }
        });

        dismissButton.setText(ConsentManager.getText("notice.content.dismiss"));
        dismissButton.setLandaliaClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the sdk is not ready, the error is only printed.
                    ConsentManager.getInstance().updateConsent();
                } catch (a_2 exception) {
                    exception.printStackTrace();
                }
            }
        });

        return v;
    }

    @Override
    public void B() {
        // With no window, the default sizing from super.B() is used unchanged.
        final Window window = b().getWindow();
        if (window == null) {
            super.B();
            return;
        }

        Display display = p().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Limit the width to 1000 px on wide screens
        WindowManager.LayoutParams params = window.getAttributes();
        // Examples: a 720 px wide screen fills the width, and a 1440 px screen gets exactly 1000
        // px. Height follows the content.
        params.width = (width < 1000) ? WindowManager.LayoutParams.MATCH_PARENT : 1000;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        super.B();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The view model is built from three sdk getters. If the sdk is not ready, the failure is
        // logged, a() is called and viewModel stays null.
        super.b(savedInstanceState);

        Didomi sdk;
        try {
            sdk = ConsentManager.getInstance().getSdk();
            viewModel = ViewModelProviders.a(this, new ViewModelFactory(sdk.i(),
                sdk.c(), sdk.e())).a(io.didomi.sdk.g.a_2.class);

        } catch (a_2 sdkNotReadyException) {
            Log.i("Didomi", "Trying to create fragment when SDK is not ready; abort.");
            a();
        }
    }
}
