/*
 * Lets a user read and rename a connected tool, and checks proposed names for characters the tool
 * cannot take. setBleDevice fetches a fixed set of marker codes, stores a threshold derived from
 * marker 511 and passes the name from marker 337 to the view. updateName sends a new name under
 * key 337 and reports the echoed name back. validateName reads whatever threshold setBleDevice
 * last stored, so before any successful fetch it uses the default 0x7D. Failures reach the view
 * through showError with code 21 and a sub code that depends on the path.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.constants.NumericCodeList;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;

import timber.log.Timber;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ToolPersonalisationPresenter implements ToolPersonalisationContract.ToolPersonalisationPresenter {

  private ToolPersonalisationContract.ToolPersonalisationView view;
  private ToolDataSource        repository;
  /**
   * Decides the character limit in validateName: at or below 0x7D names may use characters up to
   * 0x7F, above it up to 0xFF. It changes only when applyThreshold parses successfully.
   */
  private int                   threshold = 0x7D;


  public ToolPersonalisationPresenter(ToolPersonalisationContract.ToolPersonalisationView view,
      ToolDataSource repository) {

    if (view == null || repository == null) {
      throw new IllegalArgumentException();
    }
    this.view = view;
    this.repository = repository;
  }

  @Override public void onDataLoaded() {

  }

  @Override public void onDataFailed() {

  }

  @Override
  public void setBleDevice(
      AbstractToolStatus toolStatus) {
    if (toolStatus == null) {
      throw new IllegalArgumentException();
    }

    // Requests the values for every code in NumericCodeList in one call; a null observable is
    // reported as sub code 103 without subscribing.
    Observable<Map<String, DeviceMarker>> responseSingle =
        repository.fetchByIds(toolStatus, NumericCodeList.getCodes());

    if (responseSingle == null) {
      view.showError(21, 103);
      return;
    }

    // No schedulers are set here, unlike updateName, so the callbacks run on whatever thread the
    // repository's observable emits on.
    responseSingle.subscribe(new io.reactivex.observers.DisposableObserver() {
      @Override
      public void onNext(Object value) {
        handleResult((Map<String, DeviceMarker>) value);
      }

      public void handleResult(Map<String, DeviceMarker> result) {

        // An empty map and any exception while reading it both end as sub code 103; stream errors
        // use 104 instead.
        if (CollectionUtils.isNotEmpty(result)) {
          try {
            // Failures inside applyThreshold are caught there, so a bad marker 511 never stops the
            // name from reaching the view.
            applyThreshold(result);
            // key 337 holds the tool name
            view.onNameUpdated(getValue(result, 337));
          } catch (Exception e) {
            Timber.d(e.toString());
            view.showError(21, 103);
          }
        } else  {
          view.showError(21, 103);
        }
      }

      @Override
      public void onError(Throwable e) {
        Timber.d(e.toString());
        view.showError(21, 104);
      }

      @Override
      public void onComplete() {

      }
    });
  }

  private void applyThreshold(Map<String, DeviceMarker> markers) {
    try {
      // Reads marker 511 as a decimal number, writes it in hex and parses that text as decimal
      // again. For "16", 16 becomes "10", giving 10; for "200", "c8" fails to parse, is logged,
      // and the threshold keeps its last value. A missing marker yields "0" and sets the threshold
      // to 0.
      threshold = Integer
          .parseInt(Integer.toHexString(Integer.parseInt(getValue(markers, 511))));
    } catch (Exception e) {
      Timber.d(e.toString());
    }
  }

  @Override
  public void updateName(
      AbstractToolStatus toolStatus, String value) {

    if (toolStatus == null || value == null) {
      throw new IllegalArgumentException();
    }
    // The key is the text form of 337, matching how the response maps are keyed.
    Map<String, String> params = new HashMap<>();
    params.put(String.valueOf(337), value);

    Observable<Map<String, DeviceMarker>> responseSingle =
        repository.fetchByParams(toolStatus, params);
    if (responseSingle == null) {
      view.showError(21, 105);
      return;
    }

    // Work runs on the io scheduler and results come back on the Android main thread before they
    // reach the view.
    responseSingle.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.observers.DisposableObserver() {
              @Override
              public void onNext(Object value) {
                handleResult((Map<String, DeviceMarker>) value);
              }

              public void handleResult(Map<String, DeviceMarker> result) {
                // The reply must echo key 337; any other non-empty reply counts as a failure with
                // sub code 105, the same as a stream error.
                if (CollectionUtils.isNotEmpty(result)
                    && result.containsKey(String.valueOf(337))) {
                  view.onNameUpdated(result.get(String.valueOf(337))
                      .getValue());
                } else {
                  view.showError(21, 105);
                }
              }

              @Override
              public void onError(Throwable e) {
                Timber.d(e.toString());
                view.showError(21, 105);
              }

              @Override
              public void onComplete() {

              }
            });
  }

  @Override public String validateName(String name) {
    // Example: with the default threshold 0x7D the limit is 0x7F, so "abé" rejects only é; once
    // the threshold exceeds 0x7D, characters up to 0xFF pass.
    int limit = threshold <= 0x7D ? 0x7F : 0xFF;
    StringBuilder sb = new StringBuilder();
    // name must not be null. Each quoted character appears once, in order of first occurrence.
    for (char c : name.toCharArray()) {
      if (c > limit && !containsChar(c, sb.toString()))
        sb.append("\"").append(c).append("\",");
    }

    // Drops the trailing comma, so é and ü give "é","ü" with quotes; an empty result means every
    // character is within the limit.
    String toolName = sb.toString();
    int lastPos = toolName.length();
    if (lastPos != 0) {
      toolName = toolName.substring(0, lastPos - 1);
    }
    return toolName;
  }

  private boolean containsChar(char s, String string) {
    return string.contains(String.valueOf(s));
  }

  /**
   * Check null and value of a specific characteristics
   */
  private String getValue(Map<String, DeviceMarker> markers, int key) {

    // Returns "0" when the map is empty, the key is absent or the marker holds null, so the result
    // is never null.
    String value = "0";

    if (!CollectionUtils.isNotEmpty(markers)) {
      return value;
    }

    DeviceMarker marker = markers.get(String.valueOf(key));
    if (marker != null) {
      value = marker.getValue();
    }
    return value != null ? value : "0";
  }

}
