/*
 * Turns a scanned code string into a material lookup and reports the outcome to the view.
 * onCodeScanned strips spaces and splits a 25-character code into material, batch and serial
 * parts, then loadMaterial asks the repository for that material. A found material becomes a
 * ScanInfo passed to showErrorDialog, while a bad format, an unknown material or a request error
 * goes through handleAttempt. The attempts counter is shared by all these paths and across scans,
 * so failures add up until something resets it.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.model.ScanInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observer;

public final class ScanPresenter implements ScanContract.Presenter {
	private final ScanContract.View2 view;
	/**
	 * Failed scans since the last reset; handleAttempt raises it and escalates on the third, while
	 * a found material or onDataLoaded sets it back to 0.
	 */
	private int attempts;
	private final MaterialRepository materialService;
	private final Settings2 userPreferenceService;
	public static final ScanPresenter.Companion Companion = new ScanPresenter.Companion((DefaultConstructorMarker)null);

	@Override
	public void onCodeScanned(String scannedString) {
		Intrinsics.checkNotNullParameter(scannedString, "scannedString");
		this.parseScannedCode(scannedString);
	}

	// Without spaces the code holds 25 characters: material number (7), batch number (12), serial number (6)
	private final void parseScannedCode(final String scanned) {
		// Blank input, and any code whose length without spaces is not exactly 25, both fall
		// through to handleAttempt(201).
		if (!StringsKt.isBlank(scanned)) {
			String code = StringsKt.replace(scanned, " ", "", false);
			if (code.length() == 25) {
				final String materialNr = code.substring(0, 7);
				Intrinsics.checkNotNullExpressionValue(materialNr, "this as java.lang.String…ing(startIndex, endIndex)");
				// removePrefix strips at most one leading zero, so a material part of 0012345 is
				// looked up as 012345.
				final String materialNo = StringsKt.removePrefix(materialNr, (CharSequence) "0");
				final String batchNo = code.substring(7, 19);
				Intrinsics.checkNotNullExpressionValue(batchNo, "this as java.lang.String…ing(startIndex, endIndex)");
				String serialNo = code.substring(19, 25);
				Intrinsics.checkNotNullExpressionValue(serialNo, "this as java.lang.String…ing(startIndex, endIndex)");
				this.loadMaterial(materialNo, serialNo, batchNo);
				return;
			}
		}

		handleAttempt(201);
	}

	private final void handleAttempt(int errorCode) {
		// Starting from 0, the first two failures show the given error code; the third makes
		// attempts 3, shows 202 instead and resets to 0, so the cycle starts over.
		++this.attempts;
		if (this.attempts >= 3) {
			this.view.showError(21, 202);
			this.attempts = 0;
		} else {
			this.view.showError(21, errorCode);
		}

	}

	private final void loadMaterial(final String materialNo, final String serialNo, final String batchNo) {
		// Both scheduler calls use the main thread, so the observer callbacks below can touch the
		// view directly. Only onNext and onError act; onComplete does nothing.
		this.materialService.getMaterialDetail(materialNo).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Observer)(new io.reactivex.observers.DisposableObserver() {
			
			@Override
			public void onNext(Object value) {
				a((Material)value);
			}

            public void a(Material material) {
                Intrinsics.checkNotNullParameter(material, "material");
                // A default-value Material means the lookup found nothing, so it counts as a
                // failed attempt with code 2, the same as a request error.
                if (!Material.isDefaultValue(material)) {
                    ScanPresenter.this.view.showErrorDialog(ScanPresenter.this.createScanInfo(serialNo, batchNo, material));
                    ScanPresenter.this.attempts = 0;
                } else {
					// Material is not found, error should be shown
                    ScanPresenter.this.handleAttempt(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Some trouble while calling the material API, error should be shown
                ScanPresenter.this.handleAttempt(2);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * ScanInfo rejects nulls, so the optional text fields fall back to an empty string, while a
     * null material number or image URL makes the checks here throw instead.
     */
    private final ScanInfo createScanInfo(String serialNo, String batchNo, Material material) {
        String materialNo = material.getMaterialNo();
        Intrinsics.checkNotNullExpressionValue(materialNo, "material.getMaterialNo()");
        String title = material.getSapItemName();
        if (title == null) {
            title = "";
        }

        String label = material.getShortDescription();
        if (label == null) {
            label = "";
        }

        String image = material.getImageUrl();
        Intrinsics.checkNotNullExpressionValue(image, "material.getImageUrl()");
        String chapterName = material.getChapter();
        if (chapterName == null) {
            chapterName = "";
        }

        return new ScanInfo(materialNo, serialNo, batchNo, title, label, image, chapterName);
    }

    @Override
    public void onDataLoaded() {
        // A successful data load also clears the failure count, so the next failure starts a fresh
        // three-attempt cycle.
        attempts = 0;
    }

    @Override
    public void onDataFailed() {
        // Not used
    }
	
	@Override
	public boolean isFirstTimeScan() {
		// A null from settings fails the check below rather than being unboxed.
		Boolean firstTime = userPreferenceService.isFirstTimeDmcScanHelp();
		Intrinsics.checkNotNullExpressionValue(firstTime, "userPreferenceService.isFirstTimeDMCScan");
		return firstTime.booleanValue();
	}

	@Override
	public void markFirstTimeScanShown() {
		userPreferenceService.clearDmcScanHelp();
	}

	public ScanPresenter(ScanContract.View2 view, MaterialRepository materialService, Settings2 userPreferenceService) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(materialService, "materialService");
        Intrinsics.checkNotNullParameter(userPreferenceService, "userPreferenceService");
        this.view = view;
        this.materialService = materialService;
        this.userPreferenceService = userPreferenceService;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
