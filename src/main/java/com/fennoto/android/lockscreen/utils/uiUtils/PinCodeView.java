/*
 * A PIN entry widget: a row of count PinDotView circles followed by one EditText, laid out 1px
 * wide, that actually receives the digits. The constructor resolves sizes and colors from view
 * attributes and the theme. initViews then adds the dots at child indexes 0 to count-1 and the
 * EditText at index count, an order that onLayout, invalidateDots and both listeners rely on.
 * Typed digits go into the EditText, PinCodeTextWatcher and PinCodeFocusListener mark the next dot
 * as selected, and each PinDotView reads the text length to decide whether it is filled. Saved
 * state holds only the text.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dbzlockkscre.R;

public class PinCodeView extends ViewGroup {

    /**
     * Number of digits and dots; it is also the maximum input length and the child index of the
     * EditText.
     */
    int count;
    /**
     * Side in px of each square dot view: twice (dotRadius + strokeWidth), so the ring's stroke
     * fits inside it.
     */
    int dotSize;
    int dotRadius;
    /**
     * Radius of the inner circle drawn for an entered digit; the constructor keeps it no larger
     * than dotRadius.
     */
    int fillRadius;
    int strokeWidth;
    int innerStrokeWidth;
    int normalColor;
    int highlightColor;
    int selectedColor;
    /**
     * Package-private, like the fields above, so PinDotView and the listeners in this package read
     * them directly.
     */
    EditText input;
    /**
     * Receives the full PIN from PinCodeTextWatcher once the text length equals count; may be
     * null.
     */
    PinCodeListener listener;
    /**
     * Called by PinCodeFocusListener with this view as the source when the inner EditText gains or
     * loses focus.
     */
    OnFocusChangeListener focusListener;
    private int selectedDarkColor;
    /**
     * Gap between dots in px, fixed at 16dp; it is not read from attributes.
     */
    private int spacing;
    /**
     * Stays 0 below Lollipop; measure and layout add it as a margin around the dots.
     */
    private int elevation;

	public PinCodeView(Context context) {
		this(context, null);
	}
	
	public PinCodeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load the styled attributes and set their properties
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PinCodeView);

        // Four dots by default.
        count = attributes.getInt(R.styleable.PinCodeView_pcv_count, 4);

        // dp values are converted with the display density; at density 2, 16dp becomes 32px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        dotRadius = attributes.getDimensionPixelSize(R.styleable.PinCodeView_pcv_dotRadius, (int) px);
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        innerStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        // Default fill radius is dotRadius minus 6dp; with a 32px radius at density 2 that gives
        // 32 - 12 = 20px.
        fillRadius = attributes.getDimensionPixelSize(R.styleable.PinCodeView_pcv_fillRadius, dotRadius - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics));
        
        // A styled fill radius larger than the ring is replaced with the same dotRadius - 6dp
        // default.
        if (fillRadius > dotRadius) {
        	fillRadius = dotRadius - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
        }
        // Shift by one doubles the value: with dotRadius 32px and stroke 4px, dotSize = (32 + 4) *
        // 2 = 72px.
        dotSize = ((dotRadius + strokeWidth) << 1);

        px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        spacing = (int) px;

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            elevation = attributes.getDimensionPixelSize(R.styleable.PinCodeView_pcv_elevation, 0);
        }
        
        Resources.Theme theme = getContext().getTheme();
        // Each color is resolved in the same order: a fixed fallback, then on Lollipop and later
        // the theme attribute, then the view attribute, which wins when it is set.
        normalColor = Color.DKGRAY;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    	TypedValue value = new TypedValue();
	    	theme.resolveAttribute(android.R.attr.colorControlNormal, value, true); 
	        // A positive resourceId means the theme attribute points to a color resource;
	        // otherwise value.data holds the color itself.
	        if (value.resourceId > 0) {
	        	normalColor = getResources().getColor(value.resourceId);
	        } else {
	        	normalColor = value.data;
	        }
    	}
        normalColor = attributes.getColor(R.styleable.PinCodeView_pcv_normalColor, normalColor);
        
        highlightColor = Color.LTGRAY;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    	TypedValue value = new TypedValue();
	    	theme.resolveAttribute(R.attr.colorControlHighlight, value, true); 
	        if (value.resourceId > 0) {
	        	highlightColor = getResources().getColor(value.resourceId);
	        } else {
	        	highlightColor = value.data;
	        }
    	}
        highlightColor = attributes.getColor(R.styleable.PinCodeView_pcv_highlightColor, highlightColor);

        selectedColor = Color.CYAN;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    	TypedValue value = new TypedValue();
	    	theme.resolveAttribute(android.R.attr.colorPrimary, value, true); 
	        if (value.resourceId > 0) {
	        	selectedColor = getResources().getColor(value.resourceId);
	        } else {
	        	selectedColor = value.data;
	        }
    	}
        selectedColor = attributes.getColor(R.styleable.PinCodeView_pcv_selectedColor, selectedColor);

        selectedDarkColor = Color.GREEN;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    	TypedValue value = new TypedValue();
	    	theme.resolveAttribute(android.R.attr.colorPrimaryDark, value, true); 
	        if (value.resourceId > 0) {
	        	selectedDarkColor = getResources().getColor(value.resourceId);
	        } else {
	        	selectedDarkColor = value.data;
	        }
    	}
        selectedDarkColor = attributes.getColor(R.styleable.PinCodeView_pcv_selectedDarkColor, selectedDarkColor);

        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read again.
        attributes.recycle();

        // Must run after count, the sizes and elevation are set, because it creates the dots and
        // the length filter from them.
        initViews();
    }

    private void initViews() {
        // A ViewGroup skips onDraw by default; this turns drawing back on.
        this.setWillNotDraw(false);
        for (int i = 0; i < count; i++) {
            PinDotView dotView = new PinDotView(this, getContext(), i);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                dotView.setElevation(elevation);
            }
            // Dots are added first, so getChildAt(i) for i below count is always a PinDotView.
            addView(dotView);
        }
        input = new EditText(getContext());
        // Transparent background and text plus a hidden cursor leave the dots as the only visible
        // sign of the entry.
        input.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        input.setTextColor(getResources().getColor(android.R.color.transparent));
        input.setCursorVisible(false);
        // The input is capped at count characters, so PinCodeTextWatcher sees length == count at
        // most once per entry.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Accepts only decimal digits.
        input.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // Keeps the keyboard from switching to its full-screen extract editor in landscape.
        input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        input.setOnFocusChangeListener(new PinCodeFocusListener(this));
        input.addTextChangedListener(new PinCodeTextWatcher(this));
        // Added last, at child index count, where onLayout places it.
        addView(input);
        invalidate();
    }

    /**
     * Dots read the text length when drawing, so they must be redrawn after the text changes
     * programmatically.
     */
    private void invalidateDots() {
    	for (int i = 0; i < count; i++) {
    		getChildAt(i).invalidate();
    	}
    }
    
    public final Editable getText() {
        return input.getText();
    }

    public final void setListener(PinCodeListener listener) {
        this.listener = listener;
    }

    public final void setText(CharSequence text) {
    	// Input longer than count is cut down: with count 4, "123456" becomes "1234".
    	if (text.length() > count) {
    		text = text.subSequence(0, count);
    	}
		input.setText(text);
    	invalidateDots();
    }

    public final void clear() {
    	input.setText("");
    	invalidateDots();
    }

    // A long press on the clear button empties the entry.
    public final void handleLongClick() {
    	clear();
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // False because this view does not scroll, so children can show their pressed state at
        // once.
        return false;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    	// Every child is measured, including the EditText; each PinDotView ignores the specs and
    	// takes dotSize.
    	for (int i = 0; i < getChildCount(); i++) {
    		getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
    	}
        // Width is count dots plus count-1 gaps, padding and elevation on both sides: with 4 dots
        // of 72px and 32px spacing, 288 + 96 = 384px before padding and elevation.
        setMeasuredDimension((dotSize * count) + (spacing * (count - 1)) + getPaddingLeft() + getPaddingRight() + (elevation << 1),(dotSize + getPaddingTop() + getPaddingBottom()) + (elevation << 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each dot starts at i * (dotSize + spacing); with 72px dots and 32px spacing, dot 2
            // starts at 144 + 64 = 208px.
            int offset = dotSize * i;
            if (i > 0) {
            	offset += spacing * i;
            }
            final int startOffset = offset;
            // Dots are shifted right by the full elevation but down by only half of it.
            child.layout(startOffset + getPaddingLeft()+ elevation, getPaddingTop() + elevation / 2, startOffset + getPaddingLeft() + elevation + dotSize, getPaddingTop() + elevation / 2 + dotSize);
        }
        // The EditText is given a 1px-wide strip at the left edge, full height, so it can still
        // hold focus and take input.
        getChildAt(count).layout(0, 0, 1, getMeasuredHeight());
    }

    
    @Override
    protected Parcelable onSaveInstanceState() {
    	Parcelable state = super.onSaveInstanceState();
    	PinCodeSavedState savedState = new PinCodeSavedState(state);
        // Only the entered text is saved; selection and focus are not.
        savedState.text = input.getText().toString();
        return savedState;
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
    	// The cast requires the state to be the PinCodeSavedState made by onSaveInstanceState.
    	PinCodeSavedState savedState = (PinCodeSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        input.setText(savedState.text);
        // Places the cursor at the end so further digits append to the restored text.
        input.setSelection(savedState.text.length());
    }
}
