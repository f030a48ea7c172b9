/*
 * Resolves the app locale from the language stored in Realm and applies it to resource
 * configurations. createLocalizedContext reads that language and maps it to a Locale through the
 * supported_language_mappings array. It then sets that Locale as the JVM default and either
 * creates a configuration context (API 24+) or updates the existing resources in place.
 * setLanguage applies a given language code to the application context's resources and leaves the
 * default Locale unchanged.
 */
package com.landalia.mobile.tool_id_new.common.util

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.common.locale.LanguageRepository
import io.realm.Realm
import java.util.Locale

/**
 * Helper class to resolve locale for application context
 */
class LocaleHelper(private val context: Context) {

    fun createLocalizedContext(): Context {
        val currentLanguage = getCurrentLanguage()
        val locale = findLocale(context, currentLanguage)
        // Setting the default first means Locale-dependent code outside Android resources also
        // sees the chosen locale.
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyLocale(context, locale)
        } else {
            updateResourcesLocale(context, locale)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun applyLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Only the returned context carries the localized resources, so callers must use it.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The same context is returned because its resources were updated in place.
        return context
    }

    /**
     * Map application language to specific locale
     */
    private fun findLocale(context: Context, language: String): Locale {
        var defaultCountry: String? = null
        // Each mapping entry has the form app language;language;region. An exact match on the
        // first field returns at once. Otherwise the region of the first entry whose first field
        // is a prefix of the language is kept as a fallback. For example, with an entry
        // "de;de;DE", the language "de_AT" keeps region DE.
        context.resources.getStringArray(R.array.supported_language_mappings).forEach {
            val entry = it.split(";".toRegex()).toTypedArray()
            if (entry.size == 3 && entry[0] == language) {
                return Locale.Builder()
                    .setLanguage(entry[1])
                    .setRegion(entry[2])
                    .build()
            }
            if (defaultCountry == null && language.startsWith(entry[0])) {
                defaultCountry = entry[2]
            }
        }

        // With no exact match, the language is cut to two characters and paired with the
        // remembered region, or with no region if none was found.
        return Locale.Builder()
            .setLanguage(language.truncateLanguage())
            .setRegion(defaultCountry)
            .build()
    }

    /**
     * Read the selected language code from realm, falls back to "en"
     */
    fun getCurrentLanguage(): String {
        // Any failure opening Realm or reading the stored value yields "en". use closes the realm
        // after the read.
        return try {
            Realm.getDefaultInstance().use { realm ->
                LanguageRepository(context, realm).currentUser.userId
            }
        } catch (e: Exception) {
            "en"
        }
    }

    /**
     * Helper method to truncate language information of locale.
     */
    private fun String?.truncateLanguage() = when {
        // Longer strings keep their first two characters, so "en_GB" becomes "en". Strings of two
        // or fewer characters and null pass through unchanged.
        this?.length ?: 0 > 2 -> this?.substring(0, 2)
        else -> this
    }

    fun setLanguage(languageCode: String) {
        // This path uses the in-place resource update on every API level, with no version branch.
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(findLocale(context, languageCode))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
