/*
 * Same pattern for languages. "code;name" entries from the languages array become PlainUserItem,
 * and the chosen language is saved in the LocaleSelection row. The current language falls back to
 * the device language, then English. getLanguageForCountry picks a language for a country from a
 * separate mapping array and prefers the current language.
 */
package com.landalia.mobile.tool_id_new.common.locale;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.locale.model.LanguageEntity;
import com.landalia.mobile.tool_id_new.common.locale.model.LocaleSelection;
import com.landalia.mobile.tool_id_new.module.login.session.model.PlainUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LanguageRepository implements LanguageProvider {

    private Context context;
    private Realm realm;

    public LanguageRepository(Context context, Realm realm) {
        this.context = context;
        this.realm = realm;
    }

    @Override public List<UserItem> getUsers() {
        String[] languages = context.getResources().getStringArray(R.array.languages);
        List<UserItem> list = new ArrayList<>();
        for (String country : languages) {
            String[] data = country.split(";");
            list.add(new PlainUserItem(data[0], data[1]));
        }
        return list;
    }

    /**
     * Reads through the injected Realm, so it must run on that Realm's thread while the Realm is
     * open.
     */
    @Override public UserItem getCurrentUser() {
        LocaleSelection selection = realm.where(LocaleSelection.class).findFirst();
        if (selection != null && selection.getLanguage() != null) {
            return new PlainUserItem(selection.getLanguage().getUserId(),
                    selection.getLanguage().getTenant());
        }
        return loadDefaultLanguage();
    }

    /**
     * Only checks that the device language code appears in the array; the name returned is the
     * device display language, not the array's name. With no match, it returns "en" and "English".
     */
    private UserItem loadDefaultLanguage() {
        String[] languages = context.getResources().getStringArray(R.array.languages);
        for (String country : languages) {
            String[] data = country.split(";");
            if (data.length == 2 && data[0].equals(DeviceUtils.getLanguageCode())) {
                return new PlainUserItem(DeviceUtils.getLanguageCode(),
                        DeviceUtils.getDisplayLanguage());
            }
        }
        return new PlainUserItem("en", "English");
    }

    /**
     * Saves the language as the current choice in the first LocaleSelection row, which
     * CountryRepository also uses with findFirst, so one row can hold both choices. Returns false
     * after logging if the transaction throws.
     */
    @Override public boolean containsUser(final UserItem data) {
        try {
            LocaleSelection selection = realm.where(LocaleSelection.class).findFirst();
            if (selection == null) {
                realm.executeTransaction(transaction -> saveLanguage(data, transaction));
            } else {
                realm.executeTransaction(transaction -> updateLanguage(selection, data, transaction));
            }
        } catch (Exception e) {
            timber.log.Timber.w(e.toString());
            return false;
        }
        return true;
    }

    private void saveLanguage(UserItem data, Realm transaction) {
        LocaleSelection selection = realm.createObject(LocaleSelection.class);
        selection.setLanguage(buildLanguageEntity(realm, data));
    }

    private void updateLanguage(LocaleSelection selection, UserItem data, Realm transaction) {
        selection.setLanguage(buildLanguageEntity(realm, data));
    }

    private LanguageEntity buildLanguageEntity(Realm transaction, UserItem data) {
        LanguageEntity languageEntity = transaction.createObject(LanguageEntity.class);
        languageEntity.setLanguageCode(data.getUserId());
        languageEntity.setLanguageName(data.getTenant());
        return languageEntity;
    }

    /**
     * Mapping entries are "country;language". Returns the current language if the country lists
     * it, otherwise the country's first listed language, otherwise "en". For example, entries
     * "XX;de" and "XX;fr" give "fr" when the current language is fr, "de" when it is it, and a
     * country with no entries gives "en".
     */
    @Override public String getLanguageForCountry(String countryCode) {
        String[] array = context.getResources().getStringArray(R.array.country_language_mapping_pdp);
        List<String> languageList = new ArrayList<>();
        // getCurrentUser always returns an item here, because loadDefaultLanguage never returns
        // null.
        String currentLanguage = getCurrentUser().getUserId();
        for (String languageCountry : array) {
            String[] data = languageCountry.split(";");
            if (data[0].equals(countryCode)) {
                if (data[1].equals(currentLanguage)) {
                    return data[1];
                }
                languageList.add(data[1]);
            }
        }
        for (String code : languageList) {
            if (currentLanguage.equals(code)) {
                return code;
            }
        }
        return languageList.isEmpty() ? "en" : languageList.get(0);
    }
}
