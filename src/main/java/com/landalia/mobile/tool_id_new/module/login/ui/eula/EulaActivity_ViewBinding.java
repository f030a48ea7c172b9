/*
 * Wires EulaActivity's annotated fields to views found in a source view and attaches click
 * listeners that forward to eulaCheckBoxClick and letsGoButtonClick. Every lookup is required, so
 * a missing id fails in the constructor. The quoted field and method names are used in that error
 * message.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.eula;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class EulaActivity_ViewBinding implements Unbinder {
	private EulaActivity target;

	private View checkBoxView;
	private View letsGoButtonView;

	public EulaActivity_ViewBinding(final EulaActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.eula_web_view, "field 'webView'", WebView.class);
		// The view is fetched once and then cast, so the same instance both fills checkBox and
		// receives the listener.
		view = Utils.findRequiredView(source, R.id.eula_accept_agreement_check_box,
				"field 'checkBox' and method 'eulaCheckBoxClick'");
		target.checkBox = Utils.castView(view, R.id.eula_accept_agreement_check_box, "field 'checkBox'",
				CheckBox.class);
		checkBoxView = view;
		// DebouncingOnClickListener drops repeated clicks that arrive before the previous click
		// has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.eulaCheckBoxClick(clickedView);
			}
		});
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.eula_bottom_section, "field 'bottomLayout'",
				LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.eula_lets_go_button,
				"field 'letsGoButton' and method 'letsGoButtonClick'");
		target.letsGoButton = Utils.castView(view, R.id.eula_lets_go_button, "field 'letsGoButton'",
				Button.class);
		letsGoButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.letsGoButtonClick(clickedView);
			}
		});
	}

	/**
	 * <p>This implementation does not do anything.</p>
	 */
	@Override
	public void unbind() {
	}
}
