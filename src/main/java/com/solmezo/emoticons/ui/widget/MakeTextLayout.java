/*
 * A box that can be moved and resized, used to place text while an image is being made. It holds
 * five children: a background, a 1x1 EditText, a TextView for the text, a resize handle at the
 * bottom-right and a delete button at the top-left. Dragging changes the layout's margins, or its
 * size when the touch starts on the handle. A quick tap focuses the EditText and opens the soft
 * keyboard. The parent must give this view MarginLayoutParams, because its position is kept in the
 * margins.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.emoticons.R;

/**
 * 在创建图片时加文字的layout
 */
public class MakeTextLayout extends ViewGroup
{
	OnTextLayoutListener listener;

	public interface OnTextLayoutListener
	{
		void onRemove();

		void onSelect();
	}

	View			backgroundView;
	TextView		textView;
	EditText		editText;
	ImageView		resizeHandle;
	private ImageView	deleteButton;

	private int		action;
	/**
	 * Set to 1 while a finger is down or moving and to 0 after up or cancel.
	 */
	private int		touchState;

	private final int	minSize	= 1;
	private final int	padding	= 0;
	private int		touchX	= 0;
	private int		touchY	= 0;
	private int		lastX	= 0;
	private int		lastY	= 0;
	/**
	 * Time of the last ACTION_DOWN. It is used to tell a tap of under 200 ms apart from a drag.
	 */
	private long		downTime	= 0;

	Rect			limitRect;

	public MakeTextLayout(Context context)
	{
		super(context);
		initViews();
	}

	public MakeTextLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public MakeTextLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Turning the drawing cache off and then on makes getDrawingCache build a fresh bitmap of the
	 * TextView as it is now.
	 */
	public Bitmap getTextBitmap()
	{
		textView.setDrawingCacheEnabled(false);
		textView.setDrawingCacheEnabled(true);
		return textView.getDrawingCache();
	}

	public void setLimitRect(Rect rect)
	{
		this.limitRect = rect;
	}

	/**
	 * Adds half the handle width, matching the inset that onLayout gives the TextView, so the
	 * result is the text area's left edge in the parent.
	 */
	public float getTextX()
	{
		return getX() + (resizeHandle.getMeasuredWidth() / 2);
	}

	public float getTextY()
	{
		return getY() + (resizeHandle.getMeasuredWidth() / 2);
	}

	public void setColor(int color)
	{
		textView.setTextColor(color);
	}

	public void setTextSize(int size)
	{
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setText(String text)
	{
		// Setting the selection at the text length puts the cursor after the last character.
		editText.setText(text);
		editText.setSelection(editText.getText().toString().length());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Uses half the handle width as an inset on every side, so the handle and delete button
		// overlap the corners. Example: a 40px handle in a 300x200 box lays the text out from
		// 20,20 to 280,180.
		int padding = resizeHandle.getMeasuredWidth() / 2;
		textView.layout(padding, padding, getWidth() - padding, getHeight() - padding);
		backgroundView.layout(padding, padding, getWidth() - padding, getHeight() - padding);
		// Keeps the EditText at 1x1 in the top-left corner, so it can hold focus and input while
		// taking almost no visible space.
		editText.layout(0, 0, 1, 1);
		resizeHandle.layout(getWidth() - resizeHandle.getMeasuredWidth(), getHeight() - resizeHandle.getMeasuredHeight(), getWidth(), getHeight());
		deleteButton.layout(0, 0, deleteButton.getMeasuredWidth(), deleteButton.getMeasuredHeight());
		// Sets the TextView's params to the box size minus the handle size, the same values that a
		// resize drag sets.
		LayoutParams params = textView.getLayoutParams();
		params.width = getWidth() - resizeHandle.getMeasuredWidth();
		params.height = getHeight() - resizeHandle.getMeasuredHeight();
		textView.setLayoutParams(params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The layout always takes the full size it is offered, whatever the spec mode.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		measureChild(textView, width, height);
		measureChild(editText, 1, 1);
		measureChild(resizeHandle, width, height);
		measureChild(deleteButton, width, height);
		measureChild(backgroundView, width, height);
	}

	private void initViews()
	{
		touchState = 0;
		backgroundView = new View(getContext());
		backgroundView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		backgroundView.setBackgroundResource(R.drawable.shape_edittext_nofocus);
		addView(backgroundView);

		editText = new EditText(getContext());
		editText.setLayoutParams(new LayoutParams(1, 1));
		addView(editText);

		resizeHandle = new ImageView(getContext());
		resizeHandle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		resizeHandle.setImageResource(R.drawable.btn_resize);
		addView(resizeHandle);
		
		deleteButton = new ImageView(getContext());
		deleteButton.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		deleteButton.setImageResource(R.drawable.delete_picwall);
		addView(deleteButton);

		textView = new TextView(getContext());
		textView.setTextColor(Color.parseColor("#333333"));
		// A dimension resource is reused here as the inner padding of the text.
		int padding = getResources().getDimensionPixelSize(R.dimen.loading_view_margin_right);
		textView.setPadding(padding, padding, padding, padding);
		textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(false);
		textView.setHint("点击输入文字");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		addView(textView);

		setOnClickListener(new LayoutClickListener(this));
		editText.addTextChangedListener(new EditTextWatcher(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this));
		editText.setOnFocusChangeListener(new EditFocusChangeListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		action = e.getAction();
		touchX = (int) e.getX();
		touchY = (int) e.getY();

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			touchState = 1;
			lastX = touchX;
			lastY = touchY;
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			touchState = 0;
			// A release within 200 ms of the press counts as a tap, even if the finger moved. It
			// focuses the EditText and asks the input method to show the keyboard for it.
			if (System.currentTimeMillis() - downTime < 200)
			{
				editText.requestFocus();
				InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				m.showSoftInput(editText, 0);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			touchState = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			touchState = 1;
			int dx = touchX - lastX;
			int dy = touchY - lastY;

			if (dx != 0 || dy != 0)
			{
				MarginLayoutParams param = (MarginLayoutParams) getLayoutParams();
				// 触点落在右下角的缩放按钮上时调整大小,否则移动位置
				if ((touchX > (getWidth() - resizeHandle.getWidth())) && (touchY > (getHeight() - resizeHandle.getHeight())))
				{
					// Width and height grow by the movement since the last event. Example:
					// dragging the handle 15px right and 10px down turns 300x200 into 315x210. The
					// text params become 315 minus the handle width by 210 minus the handle
					// height.
					param.width = getWidth() + dx;
					param.height = getHeight() + dy;
					// The box's top-left corner stays in place while resizing, so the anchor
					// follows the finger.
					lastX = touchX;
					lastY = touchY;
					LayoutParams textParams = textView.getLayoutParams();
					textParams.width = getWidth() + dx - resizeHandle.getMeasuredWidth();
					textParams.height = getHeight() + dy - resizeHandle.getMeasuredHeight();
					textView.setLayoutParams(textParams);
				}
				else
				{
					// Moves the box by shifting its left and top margins by the delta.
					param.leftMargin += dx;
					param.topMargin += dy;
					// touchX - dx equals the old lastX, so the anchor does not change. The view
					// moves with the finger, and the next event is measured in the shifted view's
					// coordinates.
					lastX = touchX - dx;
					lastY = touchY - dy;
				}
				setLayoutParams(param);
			}
			break;
		}
		// Passing the event on to View lets the click listener set in initViews fire as well.
		return super.onTouchEvent(e);
	}

	public void setListener(OnTextLayoutListener listener)
	{
		this.listener = listener;
	}

}
