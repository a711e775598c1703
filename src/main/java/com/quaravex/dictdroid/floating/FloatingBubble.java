package com.quaravex.dictdroid.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;

/**
 * Renders the floating bubble icon on screen along with the trash
 * can shown when dragging.
 */
public final class FloatingBubble
{
    /**
     * The context supplies the window manager, inflater, preferences and display density for the
     * whole lifetime of the bubble.
     */
    public Context context;
    
    public WindowManager windowManager;
    public FrameLayout bubbleHead;
    public RelativeLayout trashView;
    public TextView dictNameText;
    ImageView bubbleImage;
    ImageView trashImage;
    
    /**
     * This is the total snap animation time in milliseconds. With a 5 ms tick it gives up to 200
     * animation steps.
     */
    final int animationDuration = 1000;
    /**
     * Enlarges the trash image and widens the drop zone around it. For example, a 100 px trash
     * width becomes 125 px.
     */
    final float scaleFactor = 1.25f;
    
    /**
     * Records which edge the bubble last snapped to. It is updated on every touch-up that does not
     * end in the trash.
     */
    boolean snapLeft = true;
    Point screenSize = new Point();
    
    /**
     * Callbacks for a short tap and for a drop into the trash. Either may be null; every call
     * checks for that first.
     */
    public BubbleListener listener;
    public interface BubbleListener
    {
        void onTap();
        void onTrashDrop();
    }
    
    public FloatingBubble(Context c)
    {
        context = c;
        
        //Get the WindowManager
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        
        //Inflate the bubble first
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bubbleHead = (FrameLayout) inflater.inflate(R.layout.bubble_head, null);
        
        //Inflate the trash can
        trashView = (RelativeLayout) inflater.inflate(R.layout.bubble_trash, null);
        
        //Find the dictionary name text on the bubble
        dictNameText = bubbleHead.findViewById(R.id.tv_dict_name);
        
        //Find the bubble image and the trash image
        bubbleImage = bubbleHead.findViewById(R.id.bubblehead_img);
        trashImage = trashView.findViewById(R.id.trash_img);
        
        // The bubble starts at the left edge, at the same saved Y position that the popup window
        // also uses.
        int bubbleY = AppPrefs.getYPosition(context);
        
        WindowManager.LayoutParams mainParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);        
        // With LEFT|TOP gravity, x and y are absolute offsets from the top-left of the screen,
        // which the touch maths relies on.
        mainParams.gravity = Gravity.LEFT | Gravity.TOP;        
        mainParams.x = 0;
        mainParams.y = bubbleY;
        
        WindowManager.LayoutParams trashParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);        
        trashParams.gravity = Gravity.LEFT | Gravity.TOP;
        
        // Both windows are added once here. Later code only shows, hides or re-lays them out, and
        // never removes them.
        windowManager.addView(bubbleHead, mainParams);
        windowManager.addView(trashView, trashParams);   
        
        //Get screen size
        screenSize = DialogUtil.getScreenSize(context);
        
        //Set the bubble image name
        // This label requires AppPrefs.appName to be at least 5 characters long; a shorter name
        // makes substring throw.
        dictNameText.setText(AppPrefs.appName.substring(0,5));
        
        //Set the default opacity of the image and text
        bubbleImage.setAlpha(0.5f);
        // Half opacity marks the idle state. Touch move sets it to full and touch up sets it back
        // to 0.5.
        dictNameText.setAlpha(0.5f);
        
        // Every gesture (tap, drag, long press, trash drop) goes through this one listener.
        bubbleHead.setOnTouchListener(touchListener);
        
        //The trash is hidden by default
        trashView.setVisibility(View.GONE);
    }
    
    //When the bubble is moved.
    View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        //Coordinates on screen
        int origX, origY;
        // These hold the raw touch point at ACTION_DOWN. Every move is measured as a difference
        // from them, not from the previous event.
        int downX, downY;
        
        //To handle click
        long downTime = 0;
        long upTime = 0;
        
        // Set 600 ms after ACTION_DOWN while the finger is still down. Only then does dragging
        // test for the trash zone.
        boolean longPressed = false;
        
        // When the bubble is released in the trash
        boolean inTrash = false;
        
        // The running snap animation, stopped when the finger comes down again
        CountDownTimer snapTimer;
          
        //The trash image is enlarged by a ratio when the bubble is over it;
        //these store its default size
        int trashWidth = 0;
        // Captured at each ACTION_DOWN so the enlarged trash image can be put back to exactly this
        // size.
        int trashHeight = 0;
        
        // Created on the thread that builds the listener, so the long-press runnable runs on that
        // same thread.
        Handler handler = new Handler();
        // Runs only if the finger stays down for 600 ms. ACTION_UP removes it, so a quick tap
        // never shows the trash.
        Runnable longPressRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                longPressed = true;
                
                // Show trash
                trashView.setVisibility(View.VISIBLE);
                
                // Get current trash layout params
                WindowManager.LayoutParams trashParams =
                        (WindowManager.LayoutParams)trashView.getLayoutParams();                
                
                // Move the trash very close to bottom
                int xPosition = (screenSize.x - trashView.getWidth()) / 2;
                // Centres the trash horizontally and keeps its bottom edge one bottom margin (25
                // dp) above the screen bottom.
                int yPosition = screenSize.y - (trashView.getHeight() + getBottomMarginPx());
                
                trashParams.x = xPosition;
                trashParams.y = yPosition;

                windowManager.updateViewLayout(trashView, trashParams);
            }
        };
        
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // This is the live params object of the bubble window. Changing it and then calling
            // updateViewLayout moves the window.
            WindowManager.LayoutParams headParams =
                    (WindowManager.LayoutParams)bubbleHead.getLayoutParams();
            
            // Raw coordinates are screen-based, so they stay valid while the window itself moves
            // under the finger.
            int nX = (int)event.getRawX();
            int nY = (int)event.getRawY();
            
            switch(event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    //Store the current time on tap (down), to detect tap
                    downTime = System.currentTimeMillis();
                    
                    if (snapTimer != null)
                    {
                        snapTimer.cancel();
                    }
                    
                    // Detect long press, in which case we show the trash can drop zone.
                    handler.postDelayed(longPressRunnable, 600);
                    
                    //Store scale default data so it can be reset later
                    trashWidth = trashImage.getLayoutParams().width;
                    // These are layout params of the image itself. They may hold non-pixel
                    // constants such as WRAP_CONTENT, and are restored exactly as read.
                    trashHeight = trashImage.getLayoutParams().height;
                    
                    //Remember the touch coordinates
                    downX = nX;
                    downY = nY;
                    
                    //Keep the old bubble layout parameters
                    origX = headParams.x;
                    // The window position at touch-down. Moves apply the finger's delta to it, so
                    // the bubble does not jump to the finger.
                    origY = headParams.y;
                    break;
                    
                case MotionEvent.ACTION_UP:
                    //Reset opacity on touch up
                    bubbleImage.setAlpha(0.5f);
                    // Touch up always restores the idle look and hides the trash, whatever the
                    // gesture was.
                    dictNameText.setAlpha(0.5f);
                    
                    longPressed = false;
                    
                    //The trash can must be gone as well
                    trashView.setVisibility(View.GONE);
                    
                    //Reset the trash image scale
                    trashImage.getLayoutParams().height = trashHeight;
                    trashImage.getLayoutParams().width = trashWidth;
                    
                    // Cancels a pending long press so it cannot show the trash after the finger
                    // lifts.
                    handler.removeCallbacks(longPressRunnable);
                    
                    //the bubble is inTrash
                    if (inTrash)
                    {
                        if (listener != null)
                        {
                            // A drop in the trash skips the tap test and the snap animation. The
                            // listener alone decides what happens next.
                            listener.onTrashDrop();
                        }                        
                        inTrash = false;
                        break;
                    }
                    
                    // Was the move distance big enough (5pixels)?
                    int xDiff = nX - downX;
                    int yDiff = nY - downY;
                    // A tap needs under 5 px of travel on both axes; for example, a 4 px by 4 px
                    // movement still counts.
                    if ((Math.abs(xDiff) < 5) && (Math.abs(yDiff) < 5))
                    {
                        //Store the current time on tap
                        upTime = System.currentTimeMillis();
                        
                        //Tapping is called only if the duration is less than 0.3sec
                        long duration = upTime -downTime;
                        // It also needs under 300 ms between down and up. A slower still press is
                        // not a tap, and the bubble still snaps to an edge.
                        if (duration < 300 && listener != null)
                        {
                            listener.onTap();
                        }
                    }  
                    
                    //Incoming y-coordinate of the bubble
                    int posY = origY + yDiff;
                    
                    //The bottom margin kept free below the bubble
                    int bottomPosition = getBottomMarginPx();                    
                    
                    // Do not let it go too high or too low
                    if (posY < 0)
                    {
                        // The bubble may not go above the top edge.
                        posY = 0;
                    }
                    else if (posY + bubbleHead.getHeight() + bottomPosition > screenSize.y)
                    {
                        // The bubble may not go below the bottom margin. For example, on a 1920 px
                        // screen with a 150 px bubble and a 69 px margin, Y is capped at 1701.
                        posY = screenSize.y - (bottomPosition + bubbleHead.getHeight());
                    }                                                           
                    
                    //Bubble Y-coordinate
                    headParams.y = posY;
                    
                    inTrash = false;
                    
                    //Bubble X-coordinate snaps either left or right relative to the center.
                    final double progressFactor = 0.08;
                    // Each tick the cosine angle grows by 0.08 and the amplitude decays by
                    // e^(-0.055 × step). At step 100 the amplitude is about 0.4% of the starting
                    // distance.
                    final double quickFinishFactor = 0.055;
                    final long easeOutRate = 5; // in millisec
                    final CountDownTimer timer;
                    
                    // The side is chosen by where the finger is lifted, not by the bubble's left
                    // edge. A lift exactly at the centre goes left.
                    if (nX <= screenSize.x / 2) // left half
                    {
                        snapLeft = true;
                        
                        //Now the bubble should go from here to left side
                        //with a damped oscillation.
                        final int xCoord = nX;
                        final int distance = 0 - xCoord;
                        
                        timer = new CountDownTimer(animationDuration, easeOutRate)
                        {
                            // Each timer keeps the same params object and updates it on every
                            // tick.
                            WindowManager.LayoutParams headParams =
                                    (WindowManager.LayoutParams)bubbleHead.getLayoutParams();
                            
                            @Override
                            public void onTick(long millisUntilFinished)
                            {
                                // Counts 5 ms steps since the animation started, from 0 up to 200.
                                long progress = (animationDuration - millisUntilFinished) / easeOutRate;
                                double decayFactor = Math.exp(-quickFinishFactor * progress);
                                double angle = progressFactor * progress;
                                double offset = distance * decayFactor * Math.cos(angle);
                                int x = 0 - (int) offset;
                                headParams.x = x;
                                windowManager.updateViewLayout(bubbleHead, headParams);
                            }
                            
                            @Override
                            public void onFinish()
                            {
                                //Set the final position
                                headParams.x = 0;
                                windowManager.updateViewLayout(bubbleHead, headParams);
                            }
                        };
                    }
                    else // right
                    {
                        snapLeft = false;
                        
                        //Move the bubble to the right side
                        //with a damped oscillation.
                        final int xCoord = nX;
                        final int distance = xCoord - (screenSize.x - bubbleHead.getWidth());
                        
                        timer = new CountDownTimer(animationDuration, easeOutRate)
                        {
                            WindowManager.LayoutParams headParams =
                                    (WindowManager.LayoutParams)bubbleHead.getLayoutParams();
                            
                            @Override
                            public void onTick(long millisUntilFinished)
                            {
                                long progress = (animationDuration - millisUntilFinished) / easeOutRate;
                                double decayFactor = Math.exp(-quickFinishFactor * progress);
                                double angle = progressFactor * progress;
                                double offset = distance * decayFactor * Math.cos(angle);
                                // Offsets swing around the right-edge rest position, which is the
                                // screen width minus the bubble width.
                                int x = (int) offset + screenSize.x - bubbleHead.getWidth();
                                headParams.x = x;
                                windowManager.updateViewLayout(bubbleHead, headParams);
                            }
                            
                            @Override
                            public void onFinish()
                            {
                                //Set the final position
                                headParams.x = screenSize.x - bubbleHead.getWidth();
                                windowManager.updateViewLayout(bubbleHead, headParams);
                            }
                        };
                    }
                    
                    //Start the animation
                    snapTimer = timer.start();
                    
                    break;
                    
                case (MotionEvent.ACTION_MOVE):
                    //Make it completely visible on screen
                    bubbleImage.setAlpha(1f);
                    dictNameText.setAlpha(1f);
                    
                    //The movement of the bubble
                    xDiff = nX - downX;
                    yDiff = nY - downY;
                    
                    int newX = origX + xDiff;
                    int newY = origY + yDiff;
                    
                    if (longPressed)
                    {
                        //Bounds of the trash drop zone
                        int startPos = screenSize.x / 2 - (int)(trashWidth * scaleFactor);
                        // The zone spans 1.25 trash widths on each side of the centre. For
                        // example, a 1080 px screen and a 100 px trash give x from 415 to 665.
                        int endPos = screenSize.x / 2 + (int)(trashWidth * scaleFactor);
                        // The zone extends from 1.25 trash heights above the screen bottom down to
                        // the bottom itself.
                        int yPos = screenSize.y - (int)(trashHeight * scaleFactor);
                        
                        if ((nX >= startPos) && (nX <= endPos) && (nY >= yPos))
                        {
                            inTrash = true;                            
                            
                            //Magically snap it into the trash centre
                            int xPosition = (int)((screenSize.x - trashWidth * scaleFactor) / 2);
                            int yPosition = (int) (screenSize.y - ((trashHeight * scaleFactor) + getBottomMarginPx()));
                            
                            //Enlarge the trash image once when the bubble enters it
                            if (trashImage.getLayoutParams().height == trashHeight)
                            {
                                trashImage.getLayoutParams().height = (int)(trashHeight * scaleFactor);
                                trashImage.getLayoutParams().width = (int)(trashWidth * scaleFactor);
                                
                                WindowManager.LayoutParams trashParams =
                                        (WindowManager.LayoutParams)trashView.getLayoutParams();
                                
                                trashParams.x = xPosition;
                                trashParams.y = yPosition;
                                
                                windowManager.updateViewLayout(trashView, trashParams);
                            }
                            
                            //The x,y position of the bubble is the center of the trash can
                            headParams.x = xPosition + (Math.abs(trashView.getWidth() - bubbleHead.getWidth()) / 2);
                            headParams.y = yPosition + (Math.abs(trashView.getHeight() - bubbleHead.getHeight()) / 2);
                            
                            windowManager.updateViewLayout(bubbleHead, headParams);
                            
                            // This break skips the normal move, so the bubble stays locked in the
                            // trash while the finger is in the zone.
                            break;
                        }
                        else
                        {
                            inTrash = false;
                            
                            //Put the trash image back into its default size
                            trashImage.getLayoutParams().height = trashHeight;
                            trashImage.getLayoutParams().width = trashWidth;
                        }  
                        
                        // Show trash
                        WindowManager.LayoutParams trashParams =
                                (WindowManager.LayoutParams)trashView.getLayoutParams();                
                        
                        // Move the trash very close to bottom
                        int xPosition = (screenSize.x - trashView.getWidth()) / 2;
                        // Outside the zone, the trash is re-centred on every move in case its size
                        // changed back.
                        int yPosition = screenSize.y - (trashView.getHeight() + getBottomMarginPx());
                        
                        trashParams.x = xPosition;
                        trashParams.y = yPosition;
                        
                        windowManager.updateViewLayout(trashView, trashParams);
                    }
                    
                    //Move the bubble
                    headParams.x = newX;
                    headParams.y = newY;
                    
                    windowManager.updateViewLayout(bubbleHead, headParams);
                    break;
            }
            // Returning true consumes every event, so the bubble view itself never gets a click.
            return true;
        }
    };
    
    /**
     * Derives the bottom margin from the display density.
     */
    final int getBottomMarginPx()
    {
        //Bottom margin of 25dp in pixels
        float dpi = context.getResources().getDisplayMetrics().density;
        // Rounds up. For example, a density of 2.75 gives 68.75, which becomes 69 px.
        return (int)Math.ceil(25 * dpi);
    }
    
    /**
     * The bubble is only hidden here. Its windows stay attached to the window manager.
     */
    public final void hide() {
        bubbleHead.setVisibility(View.GONE);
        trashView.setVisibility(View.GONE);
    }

}
