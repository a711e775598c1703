/*
 * Persists the word history and favorites lists held in AppPrefs in a SQLite database whose file
 * name is set by open. open closes any current database and reopens it through getInstance, which
 * creates the version table and the two list tables when missing. It then loads both tables into
 * AppPrefs.historyList and favoriteList. The add and remove methods change only those in-memory
 * lists and set a dirty flag; flushHistory and flushFavorites later rewrite the whole matching
 * table, and only when its flag is set. Both lists keep the newest entry first and stop growing at
 * 50 entries.
 */
package com.quaravex.dictdroid.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.quaravex.dictdroid.MainApplication;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class HistoryDatabase extends SQLiteOpenHelper {

	/**
	 * Empty until open sets it; getInstance opens whatever name is stored here.
	 */
	private static String dbName = "";
	private static HistoryDatabase instance = null;
	/**
	 * Set when a list changes in memory and cleared after a load or a committed rewrite; a flush
	 * does nothing while its flag is false.
	 */
	private static boolean historyDirty = false;
	private static boolean favoriteDirty = false;

	private SQLiteDatabase database;

	/**
	 * Creates the instance and makes sure the schema exists on first use. A db_version row
	 * starting at 0 is added when the table is missing, and a negative stored version drops both
	 * list tables and resets the version to 0. Errors are caught after instance is assigned, so
	 * later calls return it without repeating the setup.
	 */
	public static HistoryDatabase getInstance() {
		if (null == instance) {
			try {
				if (null == instance) {
					instance = new HistoryDatabase(MainApplication.getAppContext());
				}
				if (!instance.tableExists("db_version")) {
					instance.database.execSQL("create table db_version (version)");
					instance.database.execSQL("insert into db_version values (0)");
				}
				Cursor cursor = instance.database.rawQuery("select version from db_version", null);
				int version = 0;
				if (cursor.moveToFirst()) {
					version = cursor.getInt(cursor.getColumnIndex("version"));
				}
				if (null != cursor) {
					cursor.close();
				}
				if (version < 0) {
					instance.database.execSQL("drop table if exists favorite");
					instance.database.execSQL("drop table if exists history");
					instance.database.execSQL("update db_version set version = 0 where 1");
				}
				if (!instance.tableExists("favorite")) {
					instance.database.execSQL(
							"CREATE TABLE favorite (word VARCHAR, mean VARCHAR, time VARCHAR, lang INT);");
				}
				if (!instance.tableExists("history")) {
					instance.database.execSQL(
							"CREATE TABLE history (word VARCHAR, mean VARCHAR, time VARCHAR, lang INT);");
				}
			} catch (SQLException e) {
				e.getMessage();
			} catch (Exception e) {
				e.getMessage();
			}
		}

		return instance;
	}

	/**
	 * The database is opened directly through the context rather than through the helper, so
	 * onCreate and onUpgrade have nothing to do and getInstance handles the schema.
	 */
	private HistoryDatabase(Context context) {
		super(context, dbName, null, 1);
		database = context.openOrCreateDatabase(dbName, 0, null);
	}

	@Override
	public final void close() {
		if (null != database) {
			database.close();
		}

		super.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Looks the name up in SQLITE_MASTER. exists starts true, so if the query throws, the table
	 * counts as present and getInstance does not try to create it.
	 */
	private boolean tableExists(String tableName) {
		Cursor cursor = null;
		boolean exists = true;

		try {
			cursor = database.rawQuery("SELECT * FROM SQLITE_MASTER WHERE NAME = ?", new String[] { tableName });
			if (cursor != null && cursor.getCount() == 0) {
				exists = false;
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return exists;
	}

	/**
	 * Closing and clearing the instance forces getInstance to open the newly named file instead of
	 * the previous one.
	 */
	public static void open(String dbName) {
		HistoryDatabase db = null;
		if (instance != null)
			instance.close();
		instance = null;
		HistoryDatabase.dbName = dbName;
		db = getInstance();

		try {
			int i, cnt;
			String word;
			HistoryEntry entry;
			historyDirty = false;
			if (null == AppPrefs.historyList)
				AppPrefs.historyList = new ArrayList<>();

			AppPrefs.historyList.clear();
			// Rows come back in whatever order SQLite returns, since there is no ORDER BY;
			// writeHistory inserts them in list order.
			Cursor c = db.database.rawQuery("select word, mean, time, lang from history", null);
			if (c.moveToFirst()) {
				cnt = c.getCount();

				for (i = 0; i < cnt; i++) {
					int idxWord = c.getColumnIndex("word");
					int idxMean = c.getColumnIndex("mean");
					int idxTime = c.getColumnIndex("time");
					int idxLang = c.getColumnIndex("lang");

					word = c.getString(idxWord);
					String mean = c.getString(idxMean);
					String time = c.getString(idxTime);
					int lang = c.getInt(idxLang);

					entry = new HistoryEntry(word, mean, time, lang);
					AppPrefs.historyList.add(entry);
					c.moveToNext();
				}
			}
			if (null != c)
				c.close();
		} catch (Exception e) {
			e.getMessage();
		}

		// Favorites are loaded after history from the same freshly opened database.
		getInstance().loadFavorites();
	}

	/**
	 * Replaces the history table with entries in one transaction: delete every row, then insert
	 * each entry in list order, so the table mirrors the list. The flag is cleared only after the
	 * commit; an exception leaves it set, so the next flush tries again.
	 */
	private void writeHistory(ArrayList<HistoryEntry> entries) {
		int i, cnt;
		HistoryEntry entry;
		SQLiteStatement st = null;

		try {
			if (historyDirty) {
				st = database.compileStatement("insert into history(word, mean, time, lang) values(?, ?, ?, ?)");
				database.beginTransaction();
				database.delete("history", null, null);

				cnt = entries.size();
				for (i = 0; i < cnt; i++) {
					entry = entries.get(i);
					st.bindString(1, entry.word);
					st.bindString(2, entry.mean);
					st.bindString(3, entry.time);
					st.bindLong(4, entry.lang);
					st.executeInsert();
				}
				database.setTransactionSuccessful();
				database.endTransaction();
				historyDirty = false;
			}
		} catch (Exception e) {
			e.getMessage();
			// A failed insert leaves the transaction open: ending it unmarked rolls it back.
			if (database.inTransaction())
				database.endTransaction();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Clears favoriteDirty and refills AppPrefs.favoriteList from every row of the favorite table,
	 * in the same way open loads history.
	 */
	private void loadFavorites() {
		int i, nEntries;
		String word;
		HistoryEntry entry;

		try {
			favoriteDirty = false;
			if (null == AppPrefs.favoriteList)
				AppPrefs.favoriteList = new ArrayList<HistoryEntry>();

			AppPrefs.favoriteList.clear();
			Cursor c = database.rawQuery("select word, mean, time, lang from favorite", null);
			if (c.moveToFirst()) {
				nEntries = c.getCount();
				for (i = 0; i < nEntries; i++) {
					int idxWord = c.getColumnIndex("word");
					int idxMean = c.getColumnIndex("mean");
					int idxTime = c.getColumnIndex("time");
					int idxLang = c.getColumnIndex("lang");

					word = c.getString(idxWord);
					String mean = c.getString(idxMean);
					String time = c.getString(idxTime);
					int lang = c.getInt(idxLang);

					entry = new HistoryEntry(word, mean, time, lang);
					AppPrefs.favoriteList.add(entry);
					c.moveToNext();
				}
			}
			if (null != c) {
				c.close();
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * The same full-table rewrite as writeHistory, guarded by favoriteDirty.
	 */
	private void writeFavorites(ArrayList<HistoryEntry> entries) {
		int i, cnt;
		HistoryEntry entry;
		SQLiteStatement st = null;

		try {
			if (favoriteDirty) {
				st = database.compileStatement("insert into favorite(word, mean, time, lang) values(?, ?, ?, ?)");
				database.beginTransaction();
				database.delete("favorite", null, null);

				cnt = entries.size();
				for (i = 0; i < cnt; i++) {
					entry = entries.get(i);
					st.bindString(1, entry.word);
					st.bindString(2, entry.mean);
					st.bindString(3, entry.time);
					st.bindLong(4, entry.lang);
					st.executeInsert();
				}
				database.setTransactionSuccessful();
				database.endTransaction();
				favoriteDirty = false;
			}
		} catch (Exception e) {
			e.getMessage();
			// A failed insert leaves the transaction open: ending it unmarked rolls it back.
			if (database.inTransaction())
				database.endTransaction();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Moves a repeated word to the front instead of listing it twice. The first entry with an
	 * equal word is removed; then, if the list still holds 50, its last (oldest) entry is dropped,
	 * and the new entry goes in at index 0. Example: a word already at position 7 is removed there
	 * and reinserted at 0, leaving the size unchanged.
	 */
	public static void addHistory(HistoryEntry entry) {
		int i, cnt;
		HistoryEntry existing;

		if (null == AppPrefs.historyList)
			AppPrefs.historyList = new ArrayList<>();

		cnt = AppPrefs.historyList.size();

		for (i = 0; i < cnt; i++) {
			existing = AppPrefs.historyList.get(i);
			if (entry.word.compareTo(existing.word) == 0) {
				AppPrefs.historyList.remove(i);
				break;
			}
		}
		if (AppPrefs.historyList.size() == 50) {
			AppPrefs.historyList.remove(AppPrefs.historyList.size() - 1);
		}
		AppPrefs.historyList.add(0, entry);
		historyDirty = true;
	}

	/** Sets the flag of the list an edit made outside this class changed, such as a tab's deletion. */
	public static void listChanged(ArrayList<HistoryEntry> list) {
		// Matches by reference, so only the list objects held in AppPrefs set a flag; a copy sets
		// neither.
		historyDirty |= list == AppPrefs.historyList;
		favoriteDirty |= list == AppPrefs.favoriteList;
	}

	/**
	 * Writes only if historyDirty is set; when it is, an empty list clears the table.
	 */
	public final void flushHistory() {
		if (null == AppPrefs.historyList)
			AppPrefs.historyList = new ArrayList<>();
		writeHistory(AppPrefs.historyList);
	}

	/**
	 * Stamps the entry with the current time on a 12-hour clock with an AM/PM marker, and with
	 * AppPrefs.dictType. Unlike addHistory it keeps earlier entries with the same word; at 50
	 * entries the last one is dropped before inserting at the front.
	 */
	public static void addFavorite(String word, String mean) {
		String timeStamp = new SimpleDateFormat("hh:mm a MMM dd, yyyy").format(new Date());

		HistoryEntry entry = new HistoryEntry(word, mean, timeStamp, AppPrefs.dictType);
		if (null == AppPrefs.favoriteList)
			AppPrefs.favoriteList = new ArrayList<>();
		if (AppPrefs.favoriteList.size() == 50)
			AppPrefs.favoriteList.remove(AppPrefs.favoriteList.size() - 1);
		AppPrefs.favoriteList.add(0, entry);
		favoriteDirty = true;
	}

	public final void flushFavorites() {
		if (null == AppPrefs.favoriteList)
			AppPrefs.favoriteList = new ArrayList<>();
		writeFavorites(AppPrefs.favoriteList);
	}

	/**
	 * Exact, case-sensitive match against each favorite word; null never matches. Expects
	 * favoriteList to have been set, as open does.
	 */
	public static boolean isFavorite(String word) {
		int i, cnt;

		if (word != null) {
			cnt = AppPrefs.favoriteList.size();
			for (i = 0; i < cnt; i++) {
				if (word.compareTo(AppPrefs.favoriteList.get(i).word) == 0)
					return true;
			}
		}

		return false;
	}

	/**
	 * Removes only the first favorite with an equal word and sets favoriteDirty only when one was
	 * found.
	 */
	public static void removeFavorite(String word) {
		int i, cnt;

		cnt = AppPrefs.favoriteList.size();
		for (i = 0; i < cnt; i++) {
			if (word.compareTo(AppPrefs.favoriteList.get(i).word) == 0) {
				AppPrefs.favoriteList.remove(i);
				favoriteDirty = true;
				break;
			}
		}
	}

}
