/*
 * Opens the active dictionary and sets shared display state at startup. Preferences load first
 * because the order flag chooses between the two asset files. The chosen file opens in the shared
 * engine, and its name's first four letters then give the title, display name, flag drawable id,
 * history database prefix and speech language.
 */
package com.quaravex.dictdroid.setup;

import android.content.Context;

import com.quaravex.dictdroid.engine.AssetDictEngine;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.tts.Speaker;

public final class DictionarySetup
{
    public static void initialize(Context context)
    {
	  AppPrefs.loadPreferences(context);

	  String fileName;
	  if (AppPrefs.azenOrder)
		fileName = "azen.mdo";
	  else
		fileName = "enaz.mdo";

      AssetDictEngine.getOrCreateInstance().open(fileName);

      String title;
      if (fileName.length() < 4)
        title = null;
      else
        title = String.format("%s-%s Dict", fileName.substring(0, 2).toUpperCase(), fileName.substring(2, 4).toUpperCase());
      AppPrefs.dictionaryTitle = title;

      title = buildDictionaryName(fileName, true);
      AppPrefs.dictionaryName = title;
	  // getIdentifier returns 0 when no drawable such as flag_az exists.
	  AppPrefs.flagResId = context.getResources().getIdentifier(String.format("flag_%s", fileName.substring(0, 2).toLowerCase()),
        "drawable", context.getPackageName());
      AppPrefs.setDictionaryFile(context, fileName);
      
      String prefix = (fileName.length() >= 4) ? fileName.substring(0, 4) : null;
      // History is kept per direction, keyed by a prefix such as "azen".
      HistoryDatabase.open(prefix);

      Speaker.setLanguageIndex(AppPrefs.languageIndex);
    }

    public static String buildDictionaryName(String fileName, boolean titleFormat)
    {
      if (fileName.length() < 4)
        return null;

      String fromLang = AppPrefs.getLanguageName(fileName.substring(0, 2).toLowerCase());
      String toLang = AppPrefs.getLanguageName(fileName.substring(2, 4).toLowerCase());
      // Unknown language codes fall back to placeholder names instead of null.
      if (fromLang == null) fromLang = "FromLang";
      if (toLang == null) toLang = "ToLang";

      if (titleFormat)
        return String.format("%s-%s Dictionary", fromLang, toLang);
      else
        return String.format("%s-%s", fromLang, toLang);
    }
}
