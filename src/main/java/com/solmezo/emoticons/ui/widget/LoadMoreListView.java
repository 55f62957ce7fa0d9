/*
 * ListView with one footer row whose text and visibility follow a three-value State. STATE_NONE
 * shows a "load more" prompt, STATE_LOADDING changes only the text, and STATE_LOAD_ALL shows the
 * given text or hides the footer when there is none. Every constructor inflates the footer and
 * adds it. setState, resetState and showLoadAll each store the state and then call updateFooter,
 * so the footer only reflects changes made through them.
 */
package com.solmezo.emoticons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmezo.emoticons.R;

/**
 * 能够加载更多的ListView
 * 
 */
public class LoadMoreListView extends ListView
{
	public interface OnLoadMoreListener
	{
		/**
		 * 加载更多时触发
		 */
		void onLoadMore();
	}
	public static enum State {
		STATE_LOADDING,
		STATE_NONE,
		STATE_LOAD_ALL
	}
	
	/**
	 * The state starts as none while the footer starts hidden. The footer only becomes visible
	 * once updateFooter runs.
	 */
	State state = State.STATE_NONE;

	private View footerView = null;
	private TextView footerText = null;
	
	private String loadAllText = null;


	OnLoadMoreListener onLoadMoreListener;

	
	private Context context = null;
	public LoadMoreListView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private void initView(){
		footerView = LayoutInflater.from(context).inflate(R.layout.foot_loadmore, null);
		footerText = (TextView) footerView.findViewById(R.id.tv_tip);
		footerView.setVisibility(View.GONE);
		// The hidden footer also gets a negative top padding equal to its height. updateFooter
		// uses the same pairing when it hides the footer.
		footerView.setPadding(0, -footerView.getHeight(), 0, 0);
		addFooterView(footerView);
		
		footerView.setOnClickListener(new FooterClickListener(this));
	}

	// ////////////////////////////////////////////////////////////////////
	// 公共方法
	// ////////////////////////////////////////////////////////////////////
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
	{
		this.onLoadMoreListener = onLoadMoreListener;
	}
	
	public String getLoadAllText() {
		return loadAllText;
	}
	
	public void setLoadAllText(String loadAllText) {
		this.loadAllText = loadAllText;
	}
	
	public State getState() {
		return state;
	}
	
	public void setState(State state) {
		this.state = state;
		updateFooter();
	}
	
	private void updateFooter(){
		switch (state)
		{
		case STATE_LOAD_ALL:
			// When there is no load-all text, the footer is hidden instead of being shown empty.
			if(loadAllText != null) {
				footerText.setText(loadAllText);
				footerView.setVisibility(View.VISIBLE);
				footerView.setPadding(0, 0, 0, 0);
			}else {
				footerView.setVisibility(View.GONE);
				footerView.setPadding(0, -footerView.getHeight(), 0, 0);
			}
			break;
		case STATE_NONE:
			footerView.setVisibility(View.VISIBLE);
			footerView.setPadding(0, 0, 0, 0);
			footerText.setText("点击加载更多");
			break;
		// Keeps the footer's current visibility and padding and only changes the text.
		case STATE_LOADDING:
			footerText.setText("正在加载...");
			break;
		}
	}
	
	public void resetState(){
		state = State.STATE_NONE;
		updateFooter();
	}
	
	/**
	 * Stores the text before updating, so updateFooter finds it and shows the footer instead of
	 * hiding it.
	 */
	public void showLoadAll(String loadAllText){
		this.loadAllText = loadAllText;
		state = State.STATE_LOAD_ALL;
		updateFooter();
	}
}
