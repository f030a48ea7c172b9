package com.raltavik.landalia.text;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import com.raltavik.landalia.model.ToggleablePurpose;

import io.didomi.sdk.events2.d_2;
import io.didomi.sdk.f_2;
import io.didomi.sdk.m;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Holds consent state plus the colors and drawables derived from the theme. ViewModelFactory
 * builds it from six positional arguments.
 */
public class ConsentViewModel extends ViewModel {

    private io.didomi.sdk.c.a_2.e_2 config;
    private GradientDrawable buttonBackground;
    private GradientDrawable toggleBackground;
    private s vendors;
    private m textProvider;
    private io.didomi.sdk.c_2 consentListener;
    private io.didomi.sdk.c.b_2 consentState;
    private d_2 eventDispatcher;
    private f_2 theme;
    private boolean rounded;
    private int textColor;
    private int buttonColor;
    private int cornerRadius;

    private boolean initialized = false;

    public ConsentViewModel(io.didomi.sdk.c.b_2 consentState, d_2 eventDispatcher, s vendors, m textProvider, io.didomi.sdk.c_2 consentListener, f_2 theme){
        this.consentState = consentState;
        this.eventDispatcher = eventDispatcher;
        this.vendors = vendors;
        this.textProvider = textProvider;
        this.consentListener = consentListener;
        this.theme = theme;
        // Theme values are derived once, here. Only refreshButtonBackground recomputes anything
        // later, and only the button background.
        this.applyConfig(consentState.a().d());
    }

    public boolean hasPendingConsent(){
        final io.didomi.sdk.c.a_2.d_2 preferences = this.consentState.a().c();
        return (preferences.a() && !preferences.b());
    }

    public ArrayList<ToggleablePurpose> getPerformancePurposes(Set<ToggleablePurpose> allVendors) {
        try {
            ArrayList<ToggleablePurpose> filtered = new ArrayList<>();
            // Lookup names must match stored purpose names exactly. The result keeps this fixed
            // order and leaves out names that are not found. Any exception yields an empty list.
            ToggleablePurpose individualised = ToggleablePurpose.findByName(allVendors, "custom_performance_individualised");
            ToggleablePurpose pseudonymized = ToggleablePurpose.findByName(allVendors, "custom_performance_pseudonimized");
            ToggleablePurpose anonymized = ToggleablePurpose.findByName(allVendors, "custom_performance_anonymized");

            if (individualised != null) filtered.add(individualised);
            if (pseudonymized != null) filtered.add(pseudonymized);
            if (anonymized != null) filtered.add(anonymized);
            return filtered;

        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    public ArrayList<ToggleablePurpose> getSortedVendors(Set<ToggleablePurpose> allVendors) {
        try {
            // Sorting a copy leaves the caller's set untouched.
            ArrayList filtered = new ArrayList<>(allVendors);
            // The comparator is built from textProvider. Any failure returns an empty list rather
            // than the unsorted one.
            Collections.sort(filtered, new io.didomi.sdk.h.c_2(textProvider));
            return filtered;

        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    private void applyConfig(io.didomi.sdk.c.a_2.e_2 theme){
        this.config = theme;
        this.buttonBackground = io.didomi.sdk.b.a_2.a(theme, this.getPrimaryColor(theme));
        this.toggleBackground = io.didomi.sdk.b.a_2.e(theme);
        this.textColor = this.getSecondaryColor(theme);
        this.buttonColor = io.didomi.sdk.b.a_2.c(theme);
        this.cornerRadius = io.didomi.sdk.b.a_2.f(theme);
        this.rounded = io.didomi.sdk.b.a_2.g(theme);
    }

    public int getPrimaryColor(io.didomi.sdk.c.a_2.e_2 theme){
        String backgroundColor = theme.d().b().a();
        // With no background color this is Color.alpha(1), which is 1 >>> 24 = 0. Color.parseColor
        // throws on a malformed string, and that propagates out of the constructor.
        return backgroundColor != null ? Color.parseColor(backgroundColor) : Color.alpha(1);
    }

    public int getSecondaryColor(io.didomi.sdk.c.a_2.e_2 theme){
        // The fallback "#000000" parses to opaque black, 0xFF000000.
        return Color.parseColor(theme.d().b().b() != null ? theme.d().b().b() : "#000000");
    }

    public GradientDrawable getButtonBackground(){
        return this.buttonBackground;
    }

    public void refreshButtonBackground(){
        this.buttonBackground = io.didomi.sdk.b.a_2.a(this.config, this.getPrimaryColor(this.config));
    }

    public GradientDrawable getToggleBackground(){
        return this.toggleBackground;
    }

    public void dispatchEvent(io.didomi.sdk.d.b_2 event){
        this.eventDispatcher.a(event);
    }

    public Set<Vendor> getVendorSet(){
        return this.vendors.a();
    }

    public String getAgreeLabel() {
        // The configured label and a fixed key are both handed to textProvider.a.
        return this.textProvider.a(this.consentState.a().c().c().a(), "agree_to_all_5b7ca45d");
    }

    public String getDisagreeLabel(){
        return this.textProvider.a(this.consentState.a().c().c().b(), "disagree_to_all_c0355616");
    }

    public String getPurposeTitle(Purpose purpose){
        return this.textProvider.b(purpose.d());
    }

    public String getPurposeDescription(Purpose purpose){
        return this.textProvider.b(purpose.e());
    }
}
