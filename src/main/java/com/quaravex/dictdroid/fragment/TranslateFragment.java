/*
 * Provides a text translation screen: the user picks source and target languages and types text,
 * and the result is shown as HTML in a WebView. Pressing translate, or the keyboard's done action,
 * runs a TranslateTask. Its callback shows a progress dialog on the UI thread, fetches the
 * translation over HTTP on a background thread and then loads the result. The result lives in the
 * static translatedHtml, so a rebuilt view, or a task retained by the activity, shows the last
 * translation again. Language choices are saved through AppPrefs whenever a spinner selection
 * changes.
 */
package com.quaravex.dictdroid.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.setup.HtmlUtil;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * The fragment responsible for the Translate section of the app
 */
public final class TranslateFragment extends BaseFragment{
	/**
	 * Drives a TranslateCallback through the AsyncTask lifecycle: onStart on the UI thread before
	 * the work, translateInBackground on a worker thread, then onDone back on the UI thread. With
	 * a null callback every step does nothing.
	 */
	private static final class TranslateTask extends AsyncTask {
		private boolean finished;
		private TranslateCallback callback;

		TranslateTask(final TranslateCallback callback) {
			this.callback = callback;
		}

		/**
		 * Called from onPostExecute and from onCreateView when it picks up a retained task, so the
		 * result is shown on either path.
		 */
		private void notifyFinished() {
			if (callback != null) {
				callback.onDone();
			}
		}

		@Override protected final void onProgressUpdate(final Object[] progress) {
			super.onProgressUpdate((Integer[]) progress);
		}

		@Override protected final void onPreExecute() {
			if (callback != null) {
				callback.onStart();
			}
		}

		@Override protected final Object doInBackground(final Object[] params) {
			if (callback != null) {
				callback.translateInBackground();
			}
			return null;
		}

		@Override protected final void onPostExecute(final Object result) {
			finished = true;
			notifyFinished();
		}
	}

	public interface TranslateCallback {
		/**
		 * Start the translate operation
		 */
		public void onStart();

		/**
		 * Operation to be done in the background thread
		 */
		public void translateInBackground();

		/**
		 * Done with the operation. Update UI from main thread here
		 */
		public void onDone();
	}

	/**
	 * HTML of the last translation or error, empty until the first one. It is static, so it
	 * outlives the view and this fragment instance and is reloaded when a new view is built.
	 */
	static String translatedHtml = "";
	/**
	 * Set true before a request and false if that request throws.
	 */
	static boolean hasTranslation = false;

	Spinner fromSpinner, toSpinner;
	EditText inputText;
	Button translateButton;
	ImageView swapButton, clearButton;
	WebView resultView;
	ProgressDialog progressDialog;
	TranslateTask translateTask;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// The layout and listeners are built once per fragment; later calls return the same rootView
	// with its state intact.
	if (rootView == null) {
		rootView = inflater.inflate(R.layout.fragment_translate, container, false);
		
		final Activity activity = getActivity();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Translating...");
		// Cancelling hides the dialog but does not stop the task, which is why onDone checks
		// isShowing before dismissing.
		progressDialog.setCancelable(true);
		ArrayAdapter<CharSequence> langPickAdapter = new ArrayAdapter<CharSequence>(activity,
				R.layout.spinner_item, AppPrefs.languages);
		langPickAdapter.setDropDownViewResource(R.layout.my_spinner_dropdown_item);

		inputText = rootView.findViewById(R.id.input);
		resultView = rootView.findViewById(R.id.webViewTranslate);
		// Restores a previous result, or else hides the WebView with INVISIBLE, which keeps its
		// space in the layout.
		if (translatedHtml.length() != 0) {
			resultView.setVisibility(View.VISIBLE);
			resultView.loadDataWithBaseURL(null, translatedHtml, "text/html", "UTF-8", "about:blank");
		} else
			resultView.setVisibility(View.INVISIBLE);
		fromSpinner = rootView.findViewById(R.id.spinnerFromLang);
		toSpinner = rootView.findViewById(R.id.spinnerToLang);
		translateButton = rootView.findViewById(R.id.buttonTranslate);
		swapButton = rootView.findViewById(R.id.buttonSwap);
		clearButton = rootView.findViewById(R.id.btn_clear_input);
		clearButton.setVisibility(View.GONE);

		fromSpinner.setAdapter(langPickAdapter);
		fromSpinner.setSelection(AppPrefs.getFromLangPos(activity));
		fromSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				AppPrefs.setFromLangPos(activity, position);
			}

			@Override public final void onNothingSelected(AdapterView<?> parent)	{}
		});
		
		toSpinner.setAdapter(langPickAdapter);
		toSpinner.setSelection(AppPrefs.getToLangPos(activity));
		toSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				AppPrefs.setToLangPos(activity, position);

			}
			@Override public final void onNothingSelected(AdapterView<?> parent) {}
		});

		swapButton.setOnClickListener(new View.OnClickListener() {
			@Override public final void onClick(View v) {
				final TranslateFragment fragment = TranslateFragment.this;
				// Exchanges the two positions; when they differ, the spinners' selection listeners
				// then save the new pair through AppPrefs.
				int fromPosition = fragment.fromSpinner.getSelectedItemPosition();
				int toPosition = fragment.toSpinner.getSelectedItemPosition();
				fragment.fromSpinner.setSelection(toPosition);
				fragment.toSpinner.setSelection(fromPosition);
			}
		});

		translateButton.setOnClickListener(new View.OnClickListener() {
			@Override public final void onClick(View v) {
				DialogUtil.hideKeyboard(activity);
				translateTask = new TranslateTask(new TranslateCallback() {
					@Override public final void onStart() {
						final TranslateFragment fragment = TranslateFragment.this;
						fragment.progressDialog.show();
					}

					@Override public final void translateInBackground() {
						try {
							final TranslateFragment fragment = TranslateFragment.this;
							// Reads the text and both selected language names, then maps each name
							// to a code with AppPrefs.getLangCode before the request.
							String currentQuery = fragment.inputText.getEditableText().toString();
							String fromLang = fragment.fromSpinner.getSelectedItem().toString();
							String toLang = fragment.toSpinner.getSelectedItem().toString();
							fromLang = AppPrefs.getLangCode(fromLang);
							toLang = AppPrefs.getLangCode(toLang);

							// An empty query sends nothing and leaves translatedHtml as it was, so
							// onDone shows the previous result again.
							if (currentQuery.length() != 0) {
								try {
									hasTranslation = true;
									translatedHtml = requestTranslation(AppPrefs.getTranslateHost(activity), currentQuery, fromLang, toLang);
								} catch (Exception e) {
									// A failure stores the escaped exception message, formatted as
									// error HTML, in place of a translation.
									hasTranslation = false;
									translatedHtml = HtmlUtil.formatError(HtmlUtil.escapeText(e.getMessage()));
									}
							}
						} catch (Exception e) {
						}
					}

					@Override public final void onDone() {
						TranslateFragment fragment = TranslateFragment.this;
						// The dialog may already be gone if the user cancelled it, so it is
						// dismissed only while it is showing.
						if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
							fragment.progressDialog.dismiss();
						}
						fragment.resultView.setVisibility(View.VISIBLE);
						fragment.resultView.loadDataWithBaseURL(null, translatedHtml, "text/html", "UTF-8", "about:blank");
						DialogUtil.hideKeyboard(getActivity());
					}
				});
				translateTask.execute();
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override public final void onClick(View v) {
				TranslateFragment fragment = TranslateFragment.this;
				fragment.inputText.setText("");
			}
		});

		inputText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
				TranslateFragment fragment = TranslateFragment.this;
				// The clear button is shown only while the field holds text: it appears with the
				// first character and hides again once the text is emptied.
				if (fragment.inputText.getEditableText().toString().length() > 0) {
					fragment.clearButton.setVisibility(View.VISIBLE);
				} else {
					fragment.clearButton.setVisibility(View.GONE);
				}
			}
		});

		inputText.setOnEditorActionListener(new OnEditorActionListener() {
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				boolean handledHere = false;
				// Only the done action is consumed, by clicking the translate button; other
				// actions return false and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					translateButton.performClick();
					handledHere = true;
				}
				return handledHere;
			}
		});

		// The activity's retained non-configuration object is used only if it is a TranslateTask.
		Object previousTranslation = activity.getLastNonConfigurationInstance();
		if ((previousTranslation != null) && (previousTranslation instanceof TranslateTask)) {
			// A task was retained across the recreation of the activity:
			// finish it and show the last result
			translateTask = (TranslateTask) previousTranslation;
			translateTask.notifyFinished();
			resultView.setVisibility(View.VISIBLE);
			resultView.loadDataWithBaseURL(null, translatedHtml, "text/html", "UTF-8", "about:blank");
		}
	}
		return rootView;
	}

	/**
	 * Sends the query as a GET request and turns the reply into display HTML. Exceptions from the
	 * connection, the read or the JSON parsing propagate to the caller, and the reader is closed
	 * in the finally block on both paths.
	 */
	private static String requestTranslation(final String host, final String query, final String sourceLang,
			final String targetLang) throws Exception {
		BufferedReader reader = null;
		try {
			// The query is URL-encoded as UTF-8, e.g. "good day" becomes "good+day"; the host and
			// language codes are appended as given.
			String url = host + "/translate_a/single?client=gtx&sl="
					+ sourceLang + "&tl=" + targetLang + "&dt=t&q=" + URLEncoder.encode(query, "UTF-8");
			URLConnection connection = new URL(url).openConnection();
			
			connection.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows; U; Windows NT 6.1; en-GB; rv:1.9.2.13) " +
							"Gecko/20101203 Firefox/3.6.13 (.NET CLR 3.5.30729)");
			reader = new BufferedReader(new InputStreamReader(connection
					.getInputStream(), "UTF-8"));

			// Only the first line of the response is read and parsed as a JSON array.
			String encodedResponse = reader.readLine();

			JSONArray array = new JSONArray(encodedResponse);
			// The text is taken from element [0][0][0]: for a reply starting
			// [[["hola","hello",...]]...] the result is "hola".
			array = array.getJSONArray(0);
			array = array.getJSONArray(0);
			String translatedString = array.get(0).toString();
			// The text is HTML-encoded, so characters such as < and & show literally, and is
			// placed in a bold 28px span inside styled DIVs before HtmlUtil.wrapHtml builds the
			// page.
			translatedString = "<DIV style=\"OVERFLOW-X: hidden; WIDTH: 100%\">\n"
					+ String.format(
							"<DIV style=\"MARGIN: 0px 0px 5px; COLOR: #808080; LINE-HEIGHT: normal\">"
									+ "<SPAN style=\"FONT-SIZE: 28px; COLOR: #000000; LINE-HEIGHT: normal\">"
									+ "<B>%s</B></SPAN> &nbsp;</DIV></DIV>\n", TextUtils.htmlEncode(translatedString))
					+ "<DIV style=\"MARGIN: 0px 0px 5px\">\n" + "\n";
			return HtmlUtil.wrapHtml(translatedString);
		} finally {
			if (reader != null)
				reader.close();
		}
	}

}
