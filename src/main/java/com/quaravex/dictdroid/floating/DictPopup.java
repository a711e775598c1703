/*
 * Shows a floating dictionary window on top of other apps, using a saved size and position, with a
 * search list on one page and an HTML meaning viewer on another. The constructor adds the window
 * and wires the listeners. Typing in the search box scrolls the word list to the nearest entry,
 * and a tap or an exact match on Done calls showWord, which flips to the meaning page. The
 * moveListener lets the user drag and resize the window and writes the result to AppPrefs.
 * currentWord and the static viewState are shared by showWord, the button handlers and show.
 */
package com.quaravex.dictdroid.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quaravex.dictdroid.adapter.FloatWordAdapter;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.engine.DictEngine;
import com.quaravex.dictdroid.setup.HtmlRenderer;
import com.quaravex.dictdroid.tts.Speaker;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;
import com.quaravex.util.MoveFrameLayout;

public final class DictPopup
{
    /**
     * Static, so every instance reads and writes the same value. show() reads it to decide whether
     * the favorite icon needs refreshing; showWord sets it to 1 and the text watcher sets it back
     * to 0.
     */
    public static int viewState = 0; //0=list 1=meaning
    
    /**
     * Called from moveListener.onOutsideTouch; a null listener means outside touches are ignored.
     */
    public CloseListener closeListener;
    public interface CloseListener
    {
        void onClose();
    }
    
    Context context;
    public WindowManager windowManager;
    public MoveFrameLayout popupLayout;
    public ViewFlipper flipper;
    
    //Word listing
    ListView wordList;
    public EditText searchBox;
    public FloatWordAdapter wordAdapter;
    
    //The word shown in the meaning viewer screen
    String currentWord;
    String currentMeaning;
    
    //Meaning viewer
    ImageView clearButton;
    LinearLayout wordOption;
    ImageView speakerButton;
    ImageView favButton;
    WebView meanView;
    FrameLayout moveLayer;
    
    //Moving and resizing is handled using these coordinates
    int minWidth, minHeight, savedWidth, savedHeight;
    /**
     * savedX, savedY, savedWidth and savedHeight are the baseline that gesture offsets are added
     * to. Only onRelease changes them after construction.
     */
    int savedX, savedY;
    
    MoveFrameLayout.OnMoveResizeListener moveListener = new MoveFrameLayout.OnMoveResizeListener()
    {
        @Override
        public void onRelease()
        {
            //Hide the move layer
            moveLayer.setVisibility(View.INVISIBLE);
            
            //The LayoutParameters needs the x,y,width,height values
            WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams)popupLayout.getLayoutParams();
            // Copy the live window params back into the baseline so the next gesture starts from
            // where this one ended.
            savedX = params.x;
            savedY = params.y;
            savedWidth = params.width;
            savedHeight = params.height;
                        
            //Save them to the preferences
            AppPrefs.setXPosition(context, savedX);
            AppPrefs.setYPosition(context, savedY);
            AppPrefs.setPopupWidth(context, savedWidth);
            AppPrefs.setPopupHeight(context, savedHeight);
        }
        
        @Override
        public void onMove(int newLeftMargin, int newTopMargin)
        {            
            //The LayoutParameters needs the x,y,width,height values
            WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams)popupLayout.getLayoutParams();
            
            //Set the new position
            params.x = savedX + newLeftMargin;
            // The offset is added to the baseline, not to the current params. Example: savedX=100
            // and newLeftMargin=30 gives x=130 on every call until release stores 130.
            params.y = savedY + newTopMargin;
            
            windowManager.updateViewLayout(popupLayout, params);
        }
        
        @Override
        public void onResize(int newWidth, int newHeight)
        {
            //The LayoutParameters needs the x,y,width,height values
            WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams)popupLayout.getLayoutParams();
            
            // The same baseline-plus-offset scheme as onMove. Example: savedWidth=600 and
            // newWidth=-100 gives 500.
            int width = savedWidth + newWidth;
            int height = savedHeight + newHeight;
            
            //Set minimum width height
            if (width < minWidth) width = minWidth;
            // Only a lower bound is applied. With a 1080x1920 screen the 500 from the example
            // above becomes minWidth=540, and heights below 576 become 576.
            if (height < minHeight) height = minHeight;
            
            params.width = width;
            params.height = height;
            
            windowManager.updateViewLayout(popupLayout, params);
        }

        @Override
        public void onLongPress()
        {
            //Show the move layer
            moveLayer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onOutsideTouch()
        {
            // Outside touches are forwarded only when a listener has been set.
            if (null != closeListener)
            {
                closeListener.onClose();
            }
        }
    };
    
    public DictPopup(Context c)
    {
        context = c;
        
        //Get the WindowManager
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        
        //Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent is needed because the view becomes the root of its own
        // window through addView below.
        popupLayout = (MoveFrameLayout) inflater.inflate(R.layout.popup_main, null);
        
        //Set the listener to drag and resize the popup
        moveLayer = popupLayout.findViewById(R.id.moveLayer);
        popupLayout.setOnMoveResizeListener(moveListener);
        
        //Get the screen size
        Point screenSize = DialogUtil.getScreenSize(context);
        
        int width = screenSize.x;
        int height = screenSize.y;
        
        //The minimum popup size
        minWidth = (int)(0.5f * width);
        // The minimums are taken from the screen size once, at construction: half the width and 30
        // percent of the height.
        minHeight = (int)(0.3f * height);
        
        //Get the last size it was resized to
        savedWidth = AppPrefs.getPopupWidth(context);
        // The stored size and position are used without clamping, so the constructor relies on
        // AppPrefs returning usable values.
        savedHeight = AppPrefs.getPopupHeight(context);
        
        //Get the last location it was to
        savedX = AppPrefs.getXPosition(context);
        savedY = AppPrefs.getYPosition(context);
        
        //Now initialize the layout parameters and set the start position
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);        
        // LEFT|TOP gravity makes params.x and params.y offsets from the screen's top-left corner,
        // which the move handler's arithmetic assumes.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        
        //Set the popup size
        params.width = savedWidth;
        // These replace the WRAP_CONTENT passed to the constructor above, so the window always
        // opens at the saved size.
        params.height = savedHeight;     
        
        //Set the position
        params.x = savedX;
        params.y = savedY;
        
        //Now add the layout to the screen
        windowManager.addView(popupLayout, params);
        
        //Initialize the popup components
        flipper = popupLayout.findViewById(R.id.viewFlipper);
        // The lookups come after addView, but they only search the inflated layout, so the order
        // matters only for window-token use later.
        wordList = popupLayout.findViewById(R.id.listWord);
        searchBox = popupLayout.findViewById(R.id.editText);
        wordOption = popupLayout.findViewById(R.id.wordOption);
        speakerButton = popupLayout.findViewById(R.id.imgSpeaker);
        favButton = popupLayout.findViewById(R.id.imgFav);
        clearButton = popupLayout.findViewById(R.id.imgClear);
        
        speakerButton.setOnClickListener(clickListener);
        favButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        
        meanView = popupLayout.findViewById(R.id.meanView);
        meanView.setLongClickable(false);
        // Both steps stop long presses in the meaning viewer; the listener returns true to consume
        // the event.
        meanView.setOnLongClickListener(new View.OnLongClickListener(){ @Override
            public boolean onLongClick(View v){return true;}});
        
        WebSettings ws = meanView.getSettings(); 
        //handle javascript execute request 
        ws.setJavaScriptEnabled(true); 
        //handle hyperlink request 
        
        meanView.setWebViewClient(new WebViewClient() {  
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load tapped links itself instead of handing
                // them to another app.
                return false;
            }  
            
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
            
        }); 
        
        //Initialize adapters
        wordAdapter = new FloatWordAdapter(context, DictEngine.getInstance());        
        // The adapter and the text watcher both use the DictEngine singleton, so list positions
        // and findIndex results refer to the same indexes.
        wordList.setAdapter(wordAdapter);       
        
        
        //Set listeners for word list
        wordList.setOnItemClickListener(itemClickListener);
        
        //Set listener on search box
        searchBox.addTextChangedListener(textWatcher);
        searchBox.setOnEditorActionListener(editorActionListener);
        
        //The search box has a generic hint
        searchBox.setHint(AppPrefs.appName);
        
        //The word view is hidden by default
        wordOption.setVisibility(View.GONE);
        // Both start hidden; the text watcher shows clearButton once text is typed, and showWord
        // shows wordOption.
        clearButton.setVisibility(View.GONE);
        
        // Called last because speakerButton must already be looked up.
        updateSpeakerVisibility();
    }
    
    public final void updateSpeakerVisibility()
    {
        // Public so a caller can run it again once text-to-speech becomes ready after the popup is
        // built.
        if (Speaker.getInstance().ready)
        {
            speakerButton.setVisibility(View.VISIBLE);
        }
        else
        {
            speakerButton.setVisibility(View.GONE);
        }
    }
    
    //=========================Start searching and showing the word==================================
    
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int index, long id)
        {
            showWord (index);
        }
    };
    
    /**
     * The index is a DictEngine position, coming from a list tap or from an exact match on Done.
     * It must stay valid for getWord and getMeaning.
     */
    public final void showWord(int index)
    {
        //Hide the keyboard
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token because the keyboard was opened for that field.
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        
        //Show the word option bar
        wordOption.setVisibility(View.VISIBLE);
        
        //Move to meaning view
        flipper.setDisplayedChild(1);
        // Set together with the flip so show() knows the meaning page is on screen.
        viewState = 1;
        
        //Set the details on the viewer: word, meaning
        currentWord = DictEngine.getInstance().getWord(index);
        currentMeaning = DictEngine.getInstance().getMeaning(index);
        // The normalized meaning is kept in currentMeaning, and the favorite button stores that
        // version with addFavorite.
        currentMeaning = HtmlRenderer.normalize(currentMeaning);
        
        //Get favorite status
        if (HistoryDatabase.getInstance().isFavorite(currentWord))
        {
            // The icon is refreshed from the database each time a word is shown, since the
            // previous word's state remains on the button.
            favButton.setImageResource(R.drawable.ic_img_popup_fav);
        }
        else
        {
            favButton.setImageResource(R.drawable.ic_img_popup_nofav);
        }
        
        // Prepare WebView
        meanView.setFocusable(true);
        
        //Show the meaning in the webview
        //Show the HTML page
        float fontRatio = AppPrefs.getQuickSearchZoomScale(context) / 100.0f;
        // The zoom preference is a percentage. Example: 120 gives a fontRatio of 1.2f.
        String data = HtmlRenderer.render(currentMeaning, fontRatio);

        // about:blank is the history URL that the WebView records for the loaded data.
        meanView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", "about:blank");        
    }
    
    //TextWatcher to listen to the text changed event in the search text box
    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void afterTextChanged(Editable s)
        {
            String text = s.toString();
            
            //Show or hide the buttons
            if (text.isEmpty())
            {
                clearButton.setVisibility(View.GONE);
                // Clearing the text also hides the word option bar, so speak and favorite cannot
                // act on a stale word from the list page.
                wordOption.setVisibility(View.GONE);
            }
            else
            {
                clearButton.setVisibility(View.VISIBLE);
            }
            
            //Switch to word listing view if not
            if (flipper.getDisplayedChild() != 0)
            {
                flipper.setDisplayedChild(0);
                // Any edit, including the clear button's setText(""), returns the user to the list
                // page.
                viewState = 0;
            }
            
            //Perform the search
            int index = DictEngine.getInstance().findIndex(text);
            
            //Update the word list
            wordList.setSelection(index);
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }
    };
    
    
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {        
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
        {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                // Trimmed so trailing spaces from the keyboard don't block an exact match.
                String text = v.getText().toString().trim();
                int index = DictEngine.getInstance().findIndex(text);
                String word = DictEngine.getInstance().getWord(index);
                
                // findIndex returns the nearest entry, so the meaning is shown only on a
                // case-insensitive exact match. Otherwise the list stays where the text watcher
                // scrolled it.
                if ((word.compareToIgnoreCase(text) == 0))
                {
                    showWord(index);
                }
                
                // Consuming Done keeps the default editor action from running; other actions
                // return false and pass through.
                handled = true;
            } 
            return handled;
        }
    };
    
    //OnClick Listener to click event on buttons 
    private View.OnClickListener clickListener = new View.OnClickListener() 
    {
        @Override
        public void onClick(View view) 
        {            
            switch (view.getId()) 
            {
                case R.id.imgClear:
                    // Setting empty text fires the text watcher, which hides the buttons and flips
                    // back to the list.
                    searchBox.setText("");
                    break;
                    
                case R.id.imgSpeaker:
                    Speaker.getInstance().speak(currentWord);
                    break;
                    
                case R.id.imgFav:
                    // The icon is updated before the database call, and the toggle decides its
                    // direction by reading isFavorite at click time.
                    if (HistoryDatabase.getInstance().isFavorite(currentWord))
                    {
                        favButton.setImageResource(R.drawable.ic_img_popup_nofav);
                        HistoryDatabase.getInstance().removeFavorite(currentWord);
                    }
                    else
                    {
                        favButton.setImageResource(R.drawable.ic_img_popup_fav);
                        HistoryDatabase.getInstance().addFavorite(currentWord, currentMeaning);
                    }
                    break;
            }
        }
    };
    
    public final void show()
    {
        popupLayout.setVisibility(View.VISIBLE);
        
        // Only refreshed on the meaning page, since currentWord is undefined before the first
        // showWord. This picks up favorite changes made while the popup was hidden.
        if (viewState == 1)
        {
            if (HistoryDatabase.getInstance().isFavorite(currentWord))
            {
                favButton.setImageResource(R.drawable.ic_img_popup_fav);
            }
            else
            {
                favButton.setImageResource(R.drawable.ic_img_popup_nofav);
            }
        }
    }
    
    public final void hide()
    {
        // GONE keeps the window attached to the WindowManager; show() makes it visible again
        // without re-adding it.
        popupLayout.setVisibility(View.GONE);
    }
}
