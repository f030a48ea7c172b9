/*
 * Checks an Address against rules picked by the country selected under the "COUNTRY" option, and
 * saves it through the repository when no rule fails. submit runs validate first. Failures reach
 * the view as an array of string resource ids, and only an address with no errors reaches
 * saveAddress. That Observable runs on the io scheduler and reports back on the main thread.
 * requiresCounty and requiresPostalCode read the same option that validation uses.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddNewAddressPresenterImpl implements AddNewAddressContract.AddNewAddressPresenter {
  private AddNewAddressContract.AddNewAddressView view;
  private AddressRepository repository;
  private OptionsProvider preferences;

  public AddNewAddressPresenterImpl(AddNewAddressContract.AddNewAddressView view, AddressRepository repository,
      OptionsProvider preferences) {
    // All three collaborators are used later without null checks, so a null is rejected here.
    if (view==null || repository==null || preferences==null) throw new IllegalArgumentException();
    this.view = view;
    this.repository = repository;
    this.preferences = preferences;
  }

  @Override
  public void onDataLoaded() {

  }

  @Override
  public void onDataFailed() {

  }

  @Override
  public void submit(Address address) {
    if (validate(address)) {
      view.showLoading(true);
      view.setSubmitEnabled(true);
      // If the repository returns null there is nothing to subscribe to, and the else branch
      // reports code 3.
      Observable<Address> request = repository.saveAddress(address);
      if (request!=null) {
        // The work runs on the io scheduler and the callbacks come back on the Android main
        // thread, because onNext and onError touch the view.
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.observers.DisposableObserver() {
              @Override
              public void onNext(Object o) {
                // The observer is raw, so each item arrives as Object and is cast back to Address.
                onSaved((Address) o);
              }
              private void onSaved(Address address) {
                view.showLoading(false);
                view.onAddressSaved(address);
              }
              @Override
              public void onError(Throwable throwable) {
                // An UnauthorizedException passes its own status code on; every other error is
                // reported with code 4.
                if (throwable instanceof UnauthorizedException) {
                  view.showError(11, ((UnauthorizedException) throwable).getStatusCode());
                } else {
                  view.showError(11, 4);
                }
              }
              @Override
              public void onComplete() {

              }
            });
      }  else {
        view.showError(11, 3);
      }
   }
  }

  /**
   * Returns false with no errors shown when no country is selected, so submit then does nothing.
   * Eligible countries use collectCountryErrors and the rest use collectGenericErrors. A non-empty
   * list goes to the view as an array and blocks the save.
   */
  private boolean validate(Address address) {
    UserItem countryOption = preferences.getSelectedOption("COUNTRY");
    if (countryOption==null) return false;
    String countryCode = countryOption.getUserId();
    List<Integer> errors;
    if (CountryCodes.isEligibleCountry(countryCode)) {
      errors = collectCountryErrors(address, countryCode);
    } else {
      errors = collectGenericErrors(address);
    }
    if (errors.isEmpty()) {
      return true;
    } else {
      Integer[] arrayErrors = new Integer[errors.size()];
      errors.toArray(arrayErrors);
      view.showErrors(arrayErrors);
      return false;
    }
  }

  private List<Integer> collectCountryErrors(Address address, String countryCode) {
    List<Integer> list = new ArrayList<>();
    addCommonErrors(address, list);
    // Example: postal code "40001" with country "IN" is not blank, and its length 5 is not 6, so
    // pls_enter_postcode_6_digits is added. Other eligible countries only need the code to be
    // non-blank.
    if (!StringUtils.isNotBlank(address.getPostalCode())) {
      list.add(R.string.pls_enter_postcode);
    } else if ("IN".equals(countryCode)) {
      if (address.getPostalCode().length()!=6) {
        list.add(R.string.pls_enter_postcode_6_digits);
      }
    }
    // The phone number is required only on this eligible-country path; the generic path never
    // checks it.
    if (!StringUtils.isNotBlank(address.getPhoneNumber())) {
      list.add(R.string.pls_enter_phone_number);
    }
    return list;
  }
  private List<Integer> collectGenericErrors(Address address) {
    List<Integer> list = new ArrayList<>();
    addCommonErrors(address, list);
    // Example: with country "HK", requiresPostalCode is false, so an empty postal code adds no
    // error here.
    if (requiresPostalCode()) {
      if (!StringUtils.isNotBlank(address.getPostalCode())) {
        list.add(R.string.pls_enter_postcode);
      }
    }
    return list;
  }
  private void addCommonErrors(Address address, List<Integer> list) {
    if (!StringUtils.isNotBlank(address.getName())) {
      list.add(R.string.pls_enter_company);
    }
    if (!StringUtils.isNotBlank(address.getStreet1())) {
      list.add(R.string.pls_enter_street_address);
    }
    // The region is checked only when requiresCounty holds, that is when the country code is US or
    // IN in any letter case.
    if (requiresCounty()) {
      if (!StringUtils.isNotBlank(address.getRegion())) {
        list.add(R.string.pls_enter_county_state);
      }
    }
    if (!StringUtils.isNotBlank(address.getCity())) {
      list.add(R.string.pls_enter_city);
    }
  }

  @Override
  public boolean requiresCounty() {
    UserItem countryOption = preferences.getSelectedOption("COUNTRY");
    if (countryOption!=null) {
      String countryCode = countryOption.getUserId();
      return (countryCode.equalsIgnoreCase("US")
          || countryCode.equalsIgnoreCase("IN"));
    } else {
      return false;
    }
  }

  @Override
  public boolean requiresPostalCode() {
    UserItem countryOption = preferences.getSelectedOption("COUNTRY");
    // False when no country is selected; otherwise true for every code except HK, compared
    // ignoring case.
    return countryOption!=null && !countryOption.getUserId().equalsIgnoreCase("HK");
  }
}
