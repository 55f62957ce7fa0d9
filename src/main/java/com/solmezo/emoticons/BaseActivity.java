/*
 * Base activity that gives its subclasses one progress dialog, emoji action popups, a share popup,
 * and sending of images or emoji to WeChat and QQ. The WeChat and QQ clients are created in
 * onResume and used by the send and share methods, so those methods need the activity to have been
 * resumed first. Each popup method inflates a layout, reads the favorite state from ImageDao,
 * loads the picture with Glide, and hands the popup and path to separate click listener classes
 * that perform the action. For QQ sharing, image URLs starting with "http" go to a background
 * task, while local paths go straight to shareToQq.
 */
package com.solmezo.emoticons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solmezo.emoticons.db.ImageDao;
import com.solmezo.emoticons.util.BitmapUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	
	/**
	 * App ids passed to the WeChat and QQ SDK factories in onResume.
	 */
	private static final String wxAppId = "YOUR_WX_APP_ID";
	private static final String qqAppId = "YOUR_QQ_APP_ID";
	/**
	 * Rebuilt on every onResume and null until the first resume, so a WeChat send before that
	 * throws NullPointerException.
	 */
	private IWXAPI wxApi = null;
	/**
	 * Created in onResume and used only by shareToQq.
	 */
	private Tencent tencent;
	/**
	 * The dialog last shown by showProgress, kept so it can be dismissed or replaced.
	 */
	private ProgressDialog progressDialog = null;
	
	
	/**
	 * 显示等待对话框
	 * @param content 提示内容
	 */
	public void showProgress(String content) {
    	// A dialog still on screen is dismissed before the field is overwritten, so at most one
    	// dialog from this method stays visible and dismissProgress reaches it.
    	if(progressDialog!=null){
    		if(progressDialog.isShowing()){
    			progressDialog.dismiss();
    		}
    	}
    	progressDialog = ProgressDialog.show(this, null, content);
    	// Cancelable lets the back key close the dialog without a call to dismissProgress.
    	progressDialog.setCancelable(true);
	}
	
	/**
	 * 关闭等待对话框
	 */
	public void dismissProgress() {
    	// Does nothing when showProgress has never run.
    	if (null != progressDialog) {
    		progressDialog.dismiss();
    	}
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both SDK clients are recreated on each resume, so they exist for any send or share
		// started while the activity is in the foreground.
		wxApi = WXAPIFactory.createWXAPI(this, wxAppId);
		tencent = Tencent.createInstance(qqAppId, getApplicationContext());
		// Analytics session tracking, paired with the MobclickAgent call in onPause.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Shows a centered popup with send, make and favorite actions for one emoji; showEmojiTextMenu
	 * uses the same layout with other listener classes.
	 */
	public void showEmojiMenu(String emojiPath, View parentView) {
		View contentView = getLayoutInflater().inflate(R.layout.dialog_menu, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it; focusable lets the popup take the back key.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		// The favorite state is read once when the popup opens; it picks the label below and is
		// also passed to the favorite listener.
		boolean isFavorite = ImageDao.getInstance().isCollected(getApplicationContext(), emojiPath);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.imageView);
		TextView collectionTextView = (TextView) contentView.findViewById(R.id.tv_collection);
		// 取消收藏 means remove from favorites and 收藏 means add to favorites.
		collectionTextView.setText(isFavorite ? "取消收藏" : "收藏");
		// SOURCE caches the original loaded data rather than the resized result; the placeholder
		// shows until loading finishes.
		Glide.with(this).load(emojiPath).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		
		// Each listener receives the popup so it can close it; the send listener also gets the
		// ImageView that holds the loaded picture.
		contentView.findViewById(R.id.tv_send).setOnClickListener(new ActivityImageClickListener(this, popupWindow, imageView, emojiPath));
		contentView.findViewById(R.id.tv_build).setOnClickListener(new PopupEditListener(this, popupWindow, emojiPath));
		contentView.findViewById(R.id.tv_collection).setOnClickListener(new PopupFavoriteListener(this, popupWindow, isFavorite, emojiPath));
		
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Same popup as showEmojiMenu for an emoji that carries text: emojiText goes to the make
	 * listener, and send and favorite use their own listener classes.
	 */
	public void showEmojiTextMenu(String emojiPath, String emojiText, View parentView) {
		View contentView = getLayoutInflater().inflate(R.layout.dialog_menu, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		boolean isFavorite = ImageDao.getInstance().isCollected(getApplicationContext(), emojiPath);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.imageView);
		TextView collectionTextView = (TextView) contentView.findViewById(R.id.tv_collection);
		collectionTextView.setText(isFavorite ? "取消收藏" : "收藏");
		Glide.with(this).load(emojiPath).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		
		contentView.findViewById(R.id.tv_send).setOnClickListener(new PopupCaptureListener(this, popupWindow, imageView, emojiPath));
		contentView.findViewById(R.id.tv_build).setOnClickListener(new PopupEditWithContentListener(this, popupWindow, emojiPath, emojiText));
		contentView.findViewById(R.id.tv_collection).setOnClickListener(new PopupTemplateFavoriteListener(this, popupWindow, isFavorite, emojiPath));
		
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * isEmoji picks both message type and destination: an emoji object sent to a chat session, or
	 * an image object posted to the timeline. Both branches point WeChat at the file at emojiPath
	 * and attach a thumbnail that BitmapUtil builds from the same file with 100 by 100 passed in.
	 */
	public void sendEmojiToWeixin(String emojiPath, boolean isEmoji) {
		if(isEmoji) {
			WXEmojiObject emojiObj = new WXEmojiObject();
			emojiObj.emojiPath = emojiPath;
			
			WXMediaMessage msg = new WXMediaMessage(emojiObj);
			// Title and description are set only for emoji messages; the image branch leaves them
			// unset.
			msg.title = "Emoji Title";
			msg.description = "Emoji Description";
			msg.thumbData = BitmapUtil.toPngBytes(BitmapUtil.decodeScaled(emojiPath, 100, 100, false), false);
			
			Req req = new Req();
			req.transaction = createTransaction("emoji");
			req.message = msg;
			// WXSceneSession targets a chat conversation, while WXSceneTimeline in the other
			// branch targets the Moments feed.
			req.scene = SendMessageToWX.Req.WXSceneSession;
			
			wxApi.sendReq(req);
		} else {
			WXImageObject imgObj = new WXImageObject();
			imgObj.imagePath = emojiPath;
			
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			msg.thumbData = BitmapUtil.toPngBytes(BitmapUtil.decodeScaled(emojiPath, 100, 100, false), false);

			Req req = new Req();
			req.transaction = createTransaction("img");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			
			wxApi.sendReq(req);
		}
	}
	
	/**
	 * In-memory variant: data becomes the emoji or image content and bitmap supplies the
	 * thumbnail; the scene choice matches sendEmojiToWeixin.
	 */
	public void sendEmojiDataToWeixin(byte[] data, Bitmap bitmap, boolean isEmoji) {
		if(isEmoji) {
			WXEmojiObject emojiObj = new WXEmojiObject();
			emojiObj.emojiData = data;
			
			WXMediaMessage msg = new WXMediaMessage(emojiObj);
			msg.title = "Emoji Title";
			msg.description = "Emoji Description";
			msg.thumbData = BitmapUtil.toPngBytes(bitmap, true);
			
			Req req = new Req();
			req.transaction = createTransaction("emoji");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			
			wxApi.sendReq(req);
		} else {
			WXImageObject imgObj = new WXImageObject();
			imgObj.imageData = data;
			
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			
			msg.thumbData = BitmapUtil.toPngBytes(bitmap, true);
			
			Req req = new Req();
			req.transaction = createTransaction("img");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			
			wxApi.sendReq(req);
		}
	}
	
	/**
	 * Builds the WeChat request id from the type and the current time in milliseconds, e.g.
	 * "emoji" at 1234567 gives "emoji1234567" and null gives "1234567"; two calls with the same
	 * type in the same millisecond get equal ids.
	 */
	private String createTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	/**
	 * URLs starting with "http", which also covers https, go to a background thread; anything else
	 * is treated as a local file path and shared at once. The check is case-sensitive, and a null
	 * url throws NullPointerException.
	 */
	public void shareImageToQq(String url) {

		if (url.startsWith("http")) {
			// Running the task on a new thread keeps its work off the UI thread; it receives this
			// activity and the url.
			Thread thread = new Thread(new ActivityImageSaveTask(BaseActivity.this, url));
			thread.start();
		} else {
			final Bundle bundle = new Bundle();
			bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			bundle.putString("imageLocalUrl", url);
			shareToQq(bundle);
		}
	}
	
	/**
	 * Same flow as shareImageToQq, with cflag added to the bundle and a separate task class for
	 * remote URLs.
	 */
	public void shareImageToQzone(String url) {

		if (url.startsWith("http")) {
			Thread thread = new Thread(new ActivityImageSaveCflagTask(BaseActivity.this, url));
			thread.start();
		} else {
			final Bundle bundle = new Bundle();
			bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			// cflag is the only key that differs from the bundle built in shareImageToQq.
			bundle.putInt("cflag", 1);
			bundle.putString("imageLocalUrl", url);
			shareToQq(bundle);
		}
	}
	
	/**
	 * Package-private, so other classes in this package can call it too. Adds the app name and
	 * hands the bundle to the QQ SDK with ActivityQqListener as the callback; tencent must already
	 * have been created by onResume.
	 */
	void shareToQq(final Bundle bundle) {
		bundle.putString("appName", getString(R.string.app_name));
		tencent.shareToQQ(this, bundle, new ActivityQqListener(this));
	}
	
	/**
	 * 显示对话框
	 * @param imgUrl 图片地址
	 * @param bitmap 图片
	 */
	public void showShareDialog(String imgUrl, Bitmap bitmap){
		// The share popup is as wide as the screen and sits at the bottom; bitmap is passed only
		// to the WeChat chat and timeline listeners.
		View contentView = getLayoutInflater().inflate(R.layout.dialog_share, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		contentView.findViewById(R.id.tv_qq).setOnClickListener(new PopupQqShareListener(this, popupWindow, imgUrl));
		contentView.findViewById(R.id.tv_qqzone).setOnClickListener(new PopupQzoneShareListener(this, popupWindow, imgUrl));
		contentView.findViewById(R.id.tv_weixin).setOnClickListener(new PopupWeixinShareListener(this, popupWindow, imgUrl, bitmap));
		contentView.findViewById(R.id.tv_circle).setOnClickListener(new PopupTimelineShareListener(this, popupWindow, imgUrl, bitmap));
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
	}
	
}
