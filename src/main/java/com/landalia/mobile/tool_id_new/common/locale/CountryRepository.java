/*
 * Offers the selectable countries from the countries string array and saves the chosen one in the
 * shared LocaleSelection Realm row. Each entry has the form "code;name" and maps to
 * DefaultUserItem(code, name). The current country comes from the stored selection; if none is
 * stored, the SIM country code is matched against the same array. containsUser writes the choice
 * through the injected Realm.
 */
package com.landalia.mobile.tool_id_new.common.locale;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.locale.model.CountryEntity;
import com.landalia.mobile.tool_id_new.common.locale.model.LocaleSelection;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.DefaultUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CountryRepository implements UserRepository {

    private Context context;
    private Realm realm;

    public CountryRepository(Context context, Realm realm) {
        this.context = context;
        this.realm = realm;
    }

    @Override public List<UserItem> getUsers() {
        // Every entry needs a ';': an entry with one part throws ArrayIndexOutOfBoundsException,
        // and parts after the second are ignored. For example, "XX;Name" gives id "XX" and tenant
        // "Name".
        String[] countries = context.getResources().getStringArray(R.array.countries);
        List<UserItem> list = new ArrayList<>();
        for (String country : countries) {
            String[] data = country.split(";");
            list.add(new DefaultUserItem(data[0], data[1]));
        }
        return list;
    }

    @Override public UserItem getCurrentUser() {
        // Opens its own default instance rather than using the injected one. The strings are
        // copied into the item before close, because managed objects can't be read after closing.
        Realm realm = Realm.getDefaultInstance();
        LocaleSelection selection = realm.where(LocaleSelection.class).findFirst();
        DefaultUserItem userItem = null;
        if (selection != null && selection.getCountry() != null) {
            userItem = new DefaultUserItem(selection.getCountry().getUserId(), selection.getCountry().getTenant());
        }
        realm.close();
        if (userItem != null) {
            return userItem;
        }
        // Fallback when nothing is saved; it may return null.
        return loadStoredCountry();
    }

    /**
     * Returns null when the SIM reports no country code or no entry's first part equals it
     * exactly, case included.
     */
    private DefaultUserItem loadStoredCountry() {
        String simCountryCode = DeviceUtils.getSimCountryCode(context);
        DefaultUserItem result = null;
        if (simCountryCode != null) {
            UserItem countryItem = findCountry(simCountryCode);
            if (countryItem != null) {
                result = new DefaultUserItem(countryItem.getUserId(), countryItem.getTenant());
            }
        }
        return result;
    }

    private UserItem findCountry(String code) {
        if (code == null) {
            return null;
        }
        String[] countries = context.getResources().getStringArray(R.array.countries);
        for (String country : countries) {
            String[] data = country.split(";");
            // Only two-part entries are compared, unlike in getUsers.
            if (data.length == 2 && data[0].equals(code)) {
                return new DefaultUserItem(data[0], data[1]);
            }
        }
        return null;
    }

    /**
     * Saves the country as the current choice: creates the LocaleSelection row if absent,
     * otherwise replaces its country link. Returns false after logging if the transaction throws.
     * Must run on the thread that owns the injected Realm.
     */
    @Override public boolean containsUser(final UserItem data) {
        try {
            LocaleSelection selection = realm.where(LocaleSelection.class).findFirst();
            if (selection == null) {
                realm.executeTransaction(transaction -> saveCountry(data, transaction));

            } else {
                realm.executeTransaction(transaction -> updateCountry(selection, data, transaction));
            }
        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
            return false;
        }
        return true;
    }

    /**
     * The transaction parameter and the field are the same Realm, because executeTransaction
     * passes the instance it runs on.
     */
    private void saveCountry(UserItem data, Realm transaction) {
        LocaleSelection selection = realm.createObject(LocaleSelection.class);
        selection.setCountry(buildCountryEntity(realm, data));
    }

    private void updateCountry(LocaleSelection selection, UserItem data, Realm transaction) {
        selection.setCountry(buildCountryEntity(realm, data));
    }

    /**
     * Creates a new managed CountryEntity on every call, so it must run inside a transaction.
     */
    private CountryEntity buildCountryEntity(Realm transaction, UserItem data) {
        CountryEntity entity = transaction.createObject(CountryEntity.class);
        entity.setCountryCode(data.getUserId());
        entity.setCountryName(data.getTenant());
        return entity;
    }
}
