/*
 * Applies an app locale to a Context, taking it either from Util.loadLocal(Util.reaschLanguage())
 * for attachBaseContext or from a language code passed to switchLanguage. Both paths go through
 * changeLanguage, which puts a LocaleList into the resources configuration and returns a new
 * configuration context.
 */
package com.brasabex.androidv4.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LanguageHelper {
    fun getAttachBaseContext(context: Context): Context {
        return setAppLanguageApi24(context)
    }

    fun switchLanguage(language: String, context: Context) {
        setAppLanguageApi24(context, language)
    }


    private fun getSystemLocale(): Locale {
        return Util.loadLocal(Util.reaschLanguage())
    }

    private fun setAppLanguageApi24(context: Context): Context {
        return changeLanguage(context, getSystemLocale())
    }

    private fun setAppLanguageApi24(context: Context, language: String): Context {
        val locale: Locale = Util.loadLocal(language)
        return changeLanguage(context, locale)
    }

    private fun changeLanguage(context: Context, locale: Locale): Context {
        val resources = context.resources
        val config = resources.configuration
        setLocaleForApi24(config, locale)
        // The returned context carries the new locale, and updateConfiguration also applies the
        // same configuration to the original context's resources.
        val context = context.createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
        Util.printLanguage(context)
        return context
    }

    /**
     * LocaleList needs API 24, and the process-wide defaults of both LocaleList and Locale are
     * changed here, not just this configuration.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun setLocaleForApi24(config: Configuration, target: Locale) {
        val set: LocaleList
        //7.0增加
        set = LocaleList(target)
        LocaleList.setDefault(set)
        config.setLocales(set)
        Locale.setDefault(target)
    }


    private fun setAppLanguage(context: Context, language: String) {
        val locale: Locale = Util.loadLocal(language)
        setLanguage(context, locale)
    }


    private fun setAppLanguage(context: Context) {
        setLanguage(context, getSystemLocale())
    }

    /**
     * Sets the locale through both setLocale and the older locale field, then pushes the
     * configuration into the context's resources.
     */
    private fun setLanguage(context: Context, locale: Locale) {
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        config.setLocale(locale)
        config.locale = locale
        Locale.setDefault(locale)
        resources.updateConfiguration(config, dm)
    }
}
