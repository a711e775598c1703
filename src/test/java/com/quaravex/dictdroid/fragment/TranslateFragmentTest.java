/*
 * Checks the Translate tab, tab 3 of the pager, against a real HTTP server started as a child
 * process and against a closed port. The translate button or Done should show a ProgressDialog
 * while background work runs and then load either the escaped result or an error into the result
 * WebView, dismissing the dialog either way. The test also expects a swap of the two language
 * spinners to survive destroying the activity. setUp clears static state that would otherwise leak
 * between tests, and tearDown kills the server process when a test started one.
 */
package com.quaravex.dictdroid.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
    /**
     * Set only by the test that starts a server, so it stays null in the others.
     */
    private Process server;

    @Before
    public void setUp() {
        SearchFragment.viewState = 0;
        // translatedHtml is static, so it is cleared; otherwise a result from an earlier test
        // could already be loaded.
        TranslateFragment.translatedHtml = "";
    }

    @After
    public void tearDown() {
        // Only one test starts a server, so the null check keeps tearDown working for the rest.
        if (server != null) {
            server.destroy();
        }
    }

    /** MainActivity with the Translate tab selected. */
    private static ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ((TabLayout) controller.get().findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Idling lets the tab switch finish so the Translate views exist before callers look them
        // up.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static Spinner spinner(MainActivity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }

    /** Waits (bounded) for the background work to load the result view, and returns the loaded HTML. */
    private static String result(MainActivity activity) throws InterruptedException {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webViewTranslate));
        // Polls at most 1000 times, 10 ms apart, so about ten seconds plus idle time; each round
        // idles the main looper so results posted from the background thread get applied.
        for (int i = 0; i < 1000 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If nothing was loaded in time, this fails with a clear message instead of a
        // NullPointerException.
        assertNotNull("no result loaded", web.getLastLoadDataWithBaseURL());
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void translatesThroughTheServiceAndShowsEscapedHtml() throws Exception {
        // Runs the server source file with the same JVM running the tests, in single-file source
        // mode; its error stream goes to the test output.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/translate/TranslateServer.java", "0").redirectError(ProcessBuilder.Redirect.INHERIT);
        server = builder.start();
        // readLine blocks until the server prints its first line, and that line is then used as
        // the translate host address.
        String address = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine();
        AppPrefs.setTranslateHost(RuntimeEnvironment.getApplication(), address);
        MainActivity activity = open().get();
        // From index 1 to index 0 is the reverse of the default pair checked in the swap test.
        spinner(activity, R.id.spinnerFromLang).setSelection(1);
        spinner(activity, R.id.spinnerToLang).setSelection(0);
        EditText input = (EditText) activity.findViewById(R.id.input);
        View clear = activity.findViewById(R.id.btn_clear_input);
        // The clear button is shown only while the input has text.
        assertEquals(View.GONE, clear.getVisibility());
        // The input holds <, > and &, so the result shows whether the translated text is
        // HTML-escaped.
        input.setText("Salam <dünya> & dost");
        assertEquals(View.VISIBLE, clear.getVisibility());

        activity.findViewById(R.id.buttonTranslate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog must already be showing right after the click, before any result
        // arrives.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        String html = result(activity);
        assertTrue(html, html.contains("<B>Hello &lt;world&gt; &amp; friend</B>"));
        // Once the result is loaded the dialog is expected to be dismissed.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webViewTranslate).getVisibility());

        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void unreachableServiceShowsTheErrorHtml() throws Exception {
        // Binding to port 0 makes the system pick a free port; closing the socket right away
        // leaves nothing listening there, so the connection is refused.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        AppPrefs.setTranslateHost(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port);
        MainActivity activity = open().get();
        EditText input = (EditText) activity.findViewById(R.id.input);
        input.setText("hello");
        // Done on the input is expected to start the same work as the translate button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        String html = result(activity);
        assertTrue(html, html.contains("<b>Error:</b> Connection refused"));
        // The progress dialog is dismissed on failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swapIsRememberedAcrossRestart() {
        ActivityController<MainActivity> controller = open();
        MainActivity activity = controller.get();
        // The defaults are from index 0 to index 1.
        assertEquals(0, spinner(activity, R.id.spinnerFromLang).getSelectedItemPosition());
        assertEquals(1, spinner(activity, R.id.spinnerToLang).getSelectedItemPosition());
        activity.findViewById(R.id.buttonSwap).performClick();
        ShadowLooper.idleMainLooper();
        // The full pause, stop and destroy sequence means the next activity can only learn of the
        // swap from stored state.
        controller.pause().stop().destroy();

        activity = open().get();
        assertEquals(1, spinner(activity, R.id.spinnerFromLang).getSelectedItemPosition());
        assertEquals(0, spinner(activity, R.id.spinnerToLang).getSelectedItemPosition());
    }
}
