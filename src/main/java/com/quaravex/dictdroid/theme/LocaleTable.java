package com.quaravex.dictdroid.theme;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Speech locale by language index (AppPrefs.languageIndex); null where the app speaks no such
 * language.
 */
public final class LocaleTable {
    /**
     * Positions must match AppPrefs.languageIndex. The list is fixed at 15 entries, so an index
     * above 14 throws.
     */
    public static final List<Locale> locales = Arrays.asList(
            null, null, null, null,
            new Locale("az"),   // 4: Azerbaijani
            null, null, null, null, null, null, null, null, null,
            Locale.US);         // 14: English
}
