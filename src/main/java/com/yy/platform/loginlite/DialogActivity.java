/*
 * Shows a half-height WebView dialog that either runs a verification page built from a bundled
 * HTML template or loads a given URL, and turns JavaScript callbacks from that page into Event
 * messages. onCreate picks the mode from the launching intent's "function" and "url" extras and
 * registers a JavascriptBridge under the name that mode's page calls. A handled callback sends its
 * result with Event.getInstance().send and finishes the activity. onDestroy always broadcasts a
 * failure inform with sendAll before tearing the WebView down, so listeners get it on every close,
 * including after a success.
 */
package com.yy.platform.loginlite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.yy.platform.loginlite.utils.DensityUtil;
import com.yy.platform.outudb.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class DialogActivity extends Activity {

	public WebView mWebView;
	public String tag = "native://webview?";
	public boolean isVerify = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tapping outside the dialog finishes the activity, which also runs the failure broadcast
		// in onDestroy.
		setFinishOnTouchOutside(true);
		setContentView(R.layout.activity_dialog);

		isVerify = false;

		Intent intent = getIntent();
		mWebView = findViewById(R.id.webview_verify);
		mWebView.setBackgroundColor(Color.TRANSPARENT); //设置页面背景为透明色
		int height = DensityUtil.getWindowHeight(this);
		if (height > 0) {
			LinearLayout.LayoutParams webViewLayoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
			// Half the window height by right shift: a 1920-pixel window gives a 960-pixel
			// WebView; a non-positive height keeps the layout's own size.
			webViewLayoutParams.height = height >> 1;
			webViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
			mWebView.setLayoutParams(webViewLayoutParams);
		}
		
		String html = "";
		// Lines are re-joined with '\n' because readLine strips terminators; if the asset can't be
		// read, the exception is only printed and html stays empty.
		try (InputStream inputStream = getAssets().open("yy_login_h5_validation.html")) {
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while((line = bufferedReader.readLine()) != null){
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            html = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// URLs starting with tag are consumed so the WebView does not navigate to them;
				// all others get default handling.
				if (url.startsWith(tag)) {
					//客户端处理回调
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

		if (intent != null) {
			String jsFunction = intent.getStringExtra("function");
			LoginLog.i("jsFunction: " + jsFunction);
			if (!TextUtils.isEmpty(jsFunction)) {
				isVerify = true;
				// Every "%s" in the template is replaced with the function text, not only the
				// first.
				html = html.replace("%s", jsFunction);
				mWebView.loadData(html, "text/html", "utf-8");
				mWebView.addJavascriptInterface(new JavascriptBridge(), "jsi");
			}
			
			String url = intent.getStringExtra("url");
			LoginLog.i("url: " + url);
			// When both extras are present this branch runs last, so its URL load replaces the
			// template page and isVerify ends false.
			if (!TextUtils.isEmpty(url)) {
				isVerify = false;
				mWebView.setBackgroundColor(Color.parseColor("#FFFFFF"));//登陆页面背景设置为白色
				mWebView.addJavascriptInterface(new JavascriptBridge(), "AndroidJSInterfaceV2");
				mWebView.loadUrl(url);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		Event.Inform inform = Event.Inform.failOf();
		Event.getInstance().sendAll(inform);

		super.onDestroy();
		// Drops anything still queued on mHandler so no queued work runs once the WebView is
		// destroyed below.
		mHandler.removeCallbacksAndMessages(null);

		// The WebView is detached and stopped before destroy(); if destroy throws, the error is
		// only logged and mWebView keeps its reference.
		ViewGroup parent = (ViewGroup)mWebView.getParent();
		if (parent != null) {
			parent.removeView(mWebView);
		}
		mWebView.stopLoading();

		mWebView.getSettings().setJavaScriptEnabled(false);
		mWebView.clearHistory();
		mWebView.clearView();
		mWebView.removeAllViews();
		mWebView.setTag(null);
		mWebView.destroyDrawingCache();

		try {
			mWebView.destroy();
			mWebView = null;
		} catch (Throwable e) {
			LoginLog.i(e.getMessage());
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		mWebView.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, not just this
		// one; onResume restores them.
		mWebView.pauseTimers();
	}

	@Override
	public void onResume() {
		super.onResume();
		mWebView.onResume();
		mWebView.resumeTimers();
	}

	public final class JavascriptBridge {
		@JavascriptInterface
		public void verifyCallback(String codes) {
			LoginLog.i("verifyCallback: " + codes);

			if (!TextUtils.isEmpty(codes)) {
				Event.Inform<Event.VerifyBean> inform = new Event.Inform<>();
				inform.code = 0;
				Event.VerifyBean verifyBean = new Event.VerifyBean();
				verifyBean.dynCode = codes;
				inform.data = verifyBean;
				Event.getInstance().send(inform);

				finish();
			}

		}



		@JavascriptInterface
		public void invoke(String moduleName, String funcName, String jsonStr, String jobId) {
			LoginLog.i("module: " + moduleName + ",funcName" + funcName + ",jsonStr:" + jsonStr);
			if (moduleName.equals("ui") && funcName.equals("lgnBindMobileSuccess")) {
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					String uid = jsonObject.getString("uid");
					String credit = jsonObject.getString("credit");

					if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(credit)) {
						return;
					}

					Event.Inform<Event.BindPhoneBean> inform = new Event.Inform<>();
					inform.code = 10;
					Event.BindPhoneBean bindPhoneBean = new Event.BindPhoneBean();
					bindPhoneBean.uid = uid;
					bindPhoneBean.credit = credit;
					bindPhoneBean.json = jsonStr;
					inform.data = bindPhoneBean;
					Event.getInstance().send(inform);

					finish();

				} catch (Exception e) {
					e.printStackTrace();
					LoginLog.i("exception: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Bound to the looper of the thread that constructs the activity; in this class it is only
	 * cleared in onDestroy.
	 */
	public Handler mHandler = new Handler();

}
