package com.valroto.massage.provider.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns a context whose resources use the given bare language code ("en", "es").
     */
    public static Context setLocale(Context context, String localeCode) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(localeCode));
        return context.createConfigurationContext(configuration);
    }
}
