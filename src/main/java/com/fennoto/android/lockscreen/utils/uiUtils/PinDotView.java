/*
 * Draws one circle of the PIN row: a ring whose color marks the slot to be filled next, and a
 * filled inner circle once the entered text reaches past this dot's index. Every size and color
 * comes from the owning PinCodeView's fields, and the text is read from its EditText on each draw,
 * so the owner must invalidate the dot after the text changes. Each dot's size is fixed to the
 * square dotSize.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * View of single dot placeholder.
 */
final class PinDotView extends View {

    private PinCodeView pinCodeView;

    private Paint strokePaint;
    private Paint fillPaint;

    /**
     * Position of this dot in the row, starting at 0; decides whether it is filled.
     */
    private int index = 0;

    private PinDotView(PinCodeView pinCodeView, Context context) {
        this(pinCodeView, context, null);
    }

    /**
     * The only public constructor; it chains to the four-argument one, then records the index.
     */
    public PinDotView(PinCodeView pinCodeView, Context context, int index) {
        this(pinCodeView, context);
        this.index = index;
    }

    private PinDotView(PinCodeView pinCodeView, Context context, AttributeSet attrs) {
        this(pinCodeView, context, null, 0);
    }

    private PinDotView(PinCodeView pinCodeView, Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.pinCodeView = pinCodeView;
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Software layer so the shadow set on strokePaint is drawn, since hardware-accelerated
            // drawing does not render shadow layers on shapes on many API levels.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAlpha(0xff);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(pinCodeView.strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Soft shadow around the ring; the ring's color is set anew in every onDraw.
        strokePaint.setShadowLayer(2f, 0f, 0f, Color.parseColor("#B4999999"));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAlpha(0xff);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(pinCodeView.innerStrokeWidth);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        // The fill color is taken once here, so a later change to selectedColor does not reach
        // existing dots.
        fillPaint.setColor(pinCodeView.selectedColor);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas){
        // The view is square (see onMeasure), so the horizontal center also serves as the vertical
        // one.
        int x = (getWidth() / 2);
        int y = x;
        // Selected means this is the next slot to fill while focused, as set by
        // PinCodeFocusListener and PinCodeTextWatcher.
        strokePaint.setColor(isSelected() ? pinCodeView.highlightColor : pinCodeView.normalColor);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawCircle(x, y, pinCodeView.dotRadius, strokePaint);
        // Filled when the text has a character at this index: with text "12", dots 0 and 1 are
        // filled and dots 2 and up show only the ring.
        if (pinCodeView.input.getText().length() > index) {
            canvas.drawCircle(x, y, pinCodeView.fillRadius, fillPaint);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always takes the owner's square dotSize.
        setMeasuredDimension(pinCodeView.dotSize, pinCodeView.dotSize);
    }

}
