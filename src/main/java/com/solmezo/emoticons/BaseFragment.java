/*
 * Fragment counterpart of the activity base class: subclasses get a progress dialog, emoji action
 * popups, a share popup, and WeChat and QQ sending, all tied to the host activity through
 * getActivity(). The SDK clients are created once in onCreate and kept for the fragment's
 * lifetime, so every send or share method needs onCreate to have run and the fragment to be
 * attached. The three menu methods share one layout and differ only in the listener classes and
 * extra strings they pass on. For QQ sharing, remote image URLs go through background tasks and
 * local paths go straight to shareToQq.
 */
package com.solmezo.emoticons;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class BaseFragment extends Fragment {
	
	/**
	 * App ids passed to the SDK factories in onCreate.
	 */
	private static final String wxAppId = "YOUR_WX_APP_ID";
	private static final String qqAppId = "YOUR_QQ_APP_ID";
	/**
	 * Set in onCreate and null before it.
	 */
	private IWXAPI wxApi = null;
	private Tencent tencent;
	/**
	 * The last dialog created by showProgress.
	 */
	private ProgressDialog progressDialog = null;
	
	
	/**
	 * 显示等待对话框
	 * @param content 提示内容
	 */
	public void showProgress(String content) {
    	// Each call builds a new dialog on the host activity and overwrites the field without
    	// dismissing an earlier one, so dismissProgress reaches only the most recent dialog.
    	progressDialog = ProgressDialog.show(getActivity(), null, content);
    	// Cancelable, so the back key can close it.
    	progressDialog.setCancelable(true);
	}
	
	/**
	 * 关闭等待对话框
	 */
	public void dismissProgress() {
    	// Does nothing if showProgress was never called.
    	if (null != progressDialog) {
    		progressDialog.dismiss();
    	}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() returns the host here because onCreate runs after attachment; these
		// clients are kept for the fragment's lifetime rather than rebuilt on each resume.
		wxApi = WXAPIFactory.createWXAPI(getActivity(), wxAppId);
		tencent = Tencent.createInstance(qqAppId, getActivity());
	}
	
	/**
	 * Centered popup with send, make and favorite actions for one emoji, using fragment-specific
	 * listener classes that receive this fragment.
	 */
	public void showEmojiMenu(String emojiPath, View parentView) {
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_menu, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A background drawable together with outside-touchable lets a tap outside dismiss the
		// popup; focusable lets it take the back key.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		// Favorite state is read once at opening; it sets the label and is passed to the favorite
		// listener.
		boolean isFavorite = ImageDao.getInstance().isCollected(getActivity(), emojiPath);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.imageView);
		TextView collectionTextView = (TextView) contentView.findViewById(R.id.tv_collection);
		// 取消收藏 means remove from favorites and 收藏 means add to favorites.
		collectionTextView.setText(isFavorite ? "取消收藏" : "收藏");
		// Glide is bound to the host activity: support-v4 r7 lacks what Glide needs to bind to a
		// fragment.
		Glide.with(getActivity()).load(emojiPath).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		
		// Each listener gets the popup so it can close it; the send listener also gets the
		// ImageView with the loaded picture.
		contentView.findViewById(R.id.tv_send).setOnClickListener(new FragmentCaptureListener(this, popupWindow, imageView, emojiPath));
		contentView.findViewById(R.id.tv_build).setOnClickListener(new FragmentMakeEmoticonClickListener(this, popupWindow, emojiPath));
		contentView.findViewById(R.id.tv_collection).setOnClickListener(new HotFavoriteToggleListener(this, popupWindow, isFavorite, emojiPath));
		
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Variant that also passes emojiText to the make listener and uses other listener classes for
	 * send and favorite.
	 */
	public void showEmojiTextMenu(String emojiPath, String emojiText, View parentView) {
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_menu, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		boolean isFavorite = ImageDao.getInstance().isCollected(getActivity(), emojiPath);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.imageView);
		TextView collectionTextView = (TextView) contentView.findViewById(R.id.tv_collection);
		collectionTextView.setText(isFavorite ? "取消收藏" : "收藏");
		Glide.with(getActivity()).load(emojiPath).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		
		contentView.findViewById(R.id.tv_send).setOnClickListener(new FragmentImageCaptureClickListener(this, popupWindow, imageView, emojiPath));
		contentView.findViewById(R.id.tv_build).setOnClickListener(new TemplateMakeEmoticonClickListener(this, popupWindow, emojiPath, emojiText));
		contentView.findViewById(R.id.tv_collection).setOnClickListener(new TemplateImageFavoriteToggleListener(this, popupWindow, isFavorite, emojiPath));
		
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Variant that passes both emojiText and emojiCname to the make listener and uses a third set
	 * of send and favorite listener classes.
	 */
	public void showEmojiExtraMenu(String emojiPath, String emojiText, String emojiCname, View parentView) {
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_menu, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		boolean isFavorite = ImageDao.getInstance().isCollected(getActivity(), emojiPath);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.imageView);
		TextView collectionTextView = (TextView) contentView.findViewById(R.id.tv_collection);
		collectionTextView.setText(isFavorite ? "取消收藏" : "收藏");
		Glide.with(getActivity()).load(emojiPath).placeholder(R.drawable.default_pic).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		
		contentView.findViewById(R.id.tv_send).setOnClickListener(new ImageCaptureFragmentListener(this, popupWindow, imageView, emojiPath));
		contentView.findViewById(R.id.tv_build).setOnClickListener(new HotMakeEmoticonClickListener(this, popupWindow, emojiPath, emojiText, emojiCname));
		contentView.findViewById(R.id.tv_collection).setOnClickListener(new TemplateFavoriteToggleListener(this, popupWindow, isFavorite, emojiPath));
		
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Unlike the activity version, it always sends an emoji object with title and description;
	 * isEmoji only picks the scene, a chat session when true and the timeline when false.
	 */
	public void sendEmojiToWeixin(String emojiPath, boolean isEmoji) {
		WXEmojiObject emojiObj = new WXEmojiObject();
		emojiObj.emojiPath = emojiPath;
		
		WXMediaMessage msg = new WXMediaMessage(emojiObj);
		msg.title = "Emoji Title";
		msg.description = "Emoji Description";
		// The thumbnail comes from BitmapUtil reading the same file with 100 by 100 passed in.
		msg.thumbData = BitmapUtil.toPngBytes(BitmapUtil.decodeScaled(emojiPath, 100, 100, false), false);
		
		Req req = new Req();
		req.transaction = createTransaction("emoji");
		req.message = msg;
		req.scene = isEmoji ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		
		wxApi.sendReq(req);
	}
	
	/**
	 * In-memory variant: true sends data as an emoji to a chat session, false sends it as an image
	 * to the timeline; bitmap is turned into the thumbnail in both branches.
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
			// This branch runs only when isEmoji is true, so the expression always yields
			// WXSceneSession.
			req.scene = isEmoji ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
			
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
			// The image branch always targets the timeline.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			
			wxApi.sendReq(req);
		}
	}
	
	/**
	 * URLs starting with "http", which also covers https, go to a background thread; anything else
	 * is treated as a local file path. The check is case-sensitive, and a null url throws
	 * NullPointerException.
	 */
	public void shareImageToQq(String url) {

		if (url.startsWith("http")) {
			// The task runs on its own thread, off the UI thread, and receives this fragment and
			// the url.
			Thread thread = new Thread(new FragmentImageSaveTask(BaseFragment.this, url));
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
			Thread thread = new Thread(new FragmentImageSaveCflagTask(BaseFragment.this, url));
			thread.start();
		} else {
			final Bundle bundle = new Bundle();
			bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			bundle.putInt("cflag", 1);
			bundle.putString("imageLocalUrl", url);
			shareToQq(bundle);
		}
	}
	
	/**
	 * Package-private, so other classes in this package can call it. getString and getActivity
	 * need the fragment to be attached, and tencent must have been created in onCreate;
	 * FragmentQqListener receives the SDK callback.
	 */
	void shareToQq(final Bundle bundle) {
		bundle.putString("appName", getString(R.string.app_name));
		tencent.shareToQQ(getActivity(), bundle, new FragmentQqListener(BaseFragment.this));
	}
	
	/**
	 * Request id is the type followed by the current milliseconds, e.g. "img" at 98765 gives
	 * "img98765", and a null type gives "98765".
	 */
	private String createTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	/**
	 * Share popup with QQ, Qzone, WeChat chat and timeline buttons; bitmap goes only to the two
	 * WeChat listeners.
	 */
	public void showShareDialog(String imgUrl, Bitmap bitmap){
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_share, null);
		PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		contentView.findViewById(R.id.tv_qq).setOnClickListener(new FragmentQqShareListener(this, popupWindow, imgUrl));
		contentView.findViewById(R.id.tv_qqzone).setOnClickListener(new FragmentQzoneShareListener(this, popupWindow, imgUrl));
		contentView.findViewById(R.id.tv_weixin).setOnClickListener(new FragmentWeixinShareListener(this, popupWindow, imgUrl, bitmap));
		contentView.findViewById(R.id.tv_circle).setOnClickListener(new FragmentTimelineShareListener(this, popupWindow, imgUrl, bitmap));
		// BOTTOM gravity places the popup at the bottom of the screen, and MATCH_PARENT width
		// makes it span the full width.
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CLIP_HORIZONTAL, 0, 0);
	}
	
}
