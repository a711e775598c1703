package com.quaravex.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose measured size is always a square of the smaller offered side.
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  //keeps children draw square
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int min = width <= height ? width : height;   //min are now the smallest between width and height, setting it as layout's size will keep it square
        // Children are measured with the smaller side in both directions, in the width spec's
        // mode, so they lay out square within the layout's own size.
        int squareSpec = View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(squareSpec, squareSpec);
        // With 1080 wide and 800 high offered, both sides become 800.
        setMeasuredDimension(min, min);
    }
}
