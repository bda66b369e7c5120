/*
 * Applies a language code to the JVM default locale and to the resources' configuration, and reads
 * the active language back from that configuration.
 */
package com.kh.product;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language to the app's resources and reports the one in use.
 */
public class LocaleUtils {

    public static void onCreate(Activity activity, String language) {
        setLocale(activity, language);
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Also mirrors layouts when the language is written right to left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLanguage(Context context) {
        // Entry 0 is the locale that setLocale just stored; only its language code is returned.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
