/*
 * Main home screen of the study app. It shows the user name and points, the daily check-in button,
 * the current subject and its entry panels, and four buttons that open JYZLActivity with a
 * material type. Each server call builds a RequestVo and hands it to getDataFromServer or
 * postDataFromServer with a DataCallback field; the callbacks write results into Configs and then
 * refresh the views. The subject list is cached as JSON in Configs, so the offline paths rebuild
 * mSubjects from that cache. A successful check-in can schedule a share dialog, and share replies
 * from QQ, Qzone and Weibo post a share request that returns updated points.
 */
package cn.draravik.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.Log;
import cn.draravik.app.R;
import cn.draravik.app.XlsApplication;
import cn.draravik.app.bean.Entrance;
import cn.draravik.app.bean.Signin;
import cn.draravik.app.bean.SigninShare;
import cn.draravik.app.bean.Subject;
import cn.draravik.app.bean.Subjects;
import cn.draravik.app.bean.UserInfo;
import cn.draravik.app.net.HttpRequest;
import cn.draravik.app.net.RequestVo;
import cn.draravik.app.ui.dialog.SharePopupWindow;
import cn.draravik.app.ui.dialog.SigninShareDialog;
import cn.draravik.app.ui.dialog.SubjectsDialog;
import cn.draravik.app.utils.Common;
import cn.draravik.app.utils.Configs;
import cn.draravik.app.utils.JsonUtils;
import cn.draravik.app.utils.PreferencesUtils;
import cn.draravik.app.utils.Utils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

@SuppressLint({"SimpleDateFormat", "InflateParams", "HandlerLeak"})
public class MainActivity extends BaseActivity implements View.OnClickListener, SharePopupWindow.OnSelectedListener, IWeiboHandler.Response {
	
	Button btn_setting, btn_store, btn_exercise;
	TextView tv_title, tv_title_r;
	
	Button btn_jyzl, btn_ckbs, btn_tfjq;
	Button cb_sign, cb_sign_status;
		
	Button btn_subject;
	
	RelativeLayout parent;
	
	// Created only in share(), so it stays null until the share popup has been opened once. The QQ
	// and Qzone runnables and onActivityResult all check it for null.
	Tencent tencent;
	
	// Countdown used by exit() to lower the back-press count once per second; null means no
	// countdown is running.
	private Timer exitTimer;
	private TimerTask exitTask;

	// Link added to the end of the Weibo text and used as the target page for WeChat, QQ and Qzone
	// shares.
	private static String mTargetUrl = "http://www.study-app.example";
	private String mShareTitle = "在#X老师#的陪伴下，我又学习了一会～";
	private String mShareQQWXTitle = "X老师，高中学习好伴侣";
	private String mShareQQWXDesc  = "最全的高考复习资料，一切尽在X老师。";
	
	String title = "";
	String site = "X老师";
	String siteUrl = "http://www.study-app.example";
	
	// Created and registered in initData. onNewIntent and the Weibo share path call it without a
	// null check, so they rely on initData having run first.
	IWeiboShareAPI weiboShareAPI = null;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void getIntentData() {
		
	}

	@Override
	protected void findView() {
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText(Configs.getUsername(context));
		tv_title_r = (TextView)findViewById(R.id.tv_title_r);
		btn_setting = (Button)findViewById(R.id.btn_left);
		btn_store = (Button)findViewById(R.id.btn_right);
		
		btn_jyzl = (Button)findViewById(R.id.btn_jyzl);
		btn_ckbs = (Button)findViewById(R.id.btn_ckbs);
		btn_tfjq = (Button)findViewById(R.id.btn_tfjq);
		btn_exercise = (Button)findViewById(R.id.btn_exercise);
		cb_sign_status = (Button)findViewById(R.id.cb_sign_status);
		cb_sign = (Button)findViewById(R.id.cb_sign);
		
		btn_subject = (Button)findViewById(R.id.btn_subject);
		
		parent = (RelativeLayout) findViewById(R.id.parent);
		
		btn_subject.setText(Configs.getSubjectName(context));
		
		btn_setting.setOnClickListener(this);
		btn_store.setOnClickListener(this);
		
		btn_jyzl.setOnClickListener(this);
		btn_ckbs.setOnClickListener(this);
		btn_tfjq.setOnClickListener(this);
		btn_exercise.setOnClickListener(this);
		btn_subject.setOnClickListener(this);
		
		cb_sign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signin();
			}
		});
	}

	@Override
	protected void initData() {
		// The app is registered before any Weibo request is sent.
		weiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		weiboShareAPI.registerApp();
		// With network and stored subject id 1, the list is fetched and its first subject is
		// shown. Offline, the cached list is parsed and each subject whose id matches the stored
		// id is shown. With network and any other id, nothing is loaded here.
		if(Configs.getSubjectId(context) == 1 && HttpRequest.hasNetwork(context)){
			initSubjects();
		} else if(!HttpRequest.hasNetwork(context)){
			offlineSubjectsData();
			for(Subject subject : mSubjects){
				if(subject.getId() == Configs.getSubjectId(context)){
					showEntrances(subject);
				}
			}
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Online, check-in state comes from the user-info reply. Offline, it comes from the last
		// check-in time that getUserinfoCallback stored, checked against today with the same
		// pattern.
		if(HttpRequest.hasNetwork(context)){
			getUserinfo();
		} else if(Common.isToday(Configs.getLastCheckin(context), "yyyy-MM-dd HH:mm:ss")){
			Log.e(TAG,"当天已签到");
			setCheckinStatus(true);
		} else {
			Log.e(TAG,"当天未签到");
			setCheckinStatus(false);
		}		
	}
	
	/**
	 * 获取所有科目信息
	 */
	private void initSubjects(){
		if(HttpRequest.hasNetwork(context)){
			RequestVo vo = new RequestVo();
			vo.context = MainActivity.this;
			vo.host = "http://api.study-app.example";
			vo.requestUrl = "/subjectapi/subjects";
			vo.requestData = new HashMap<String, String>();
			// The wenli value from Configs is sent so the server can pick the subject set.
			vo.requestData.put("wenli", String.valueOf(Configs.getWenLi(context)));
			vo.jsonParser = new Subjects();
			getDataFromServer(vo, initSubjectsCallBack, true);
		} 
	}

	DataCallback<Subjects> initSubjectsCallBack = new DataCallback<Subjects>(){

		@Override
		public void processData(Subjects subjects) {
			if(subjects.getStatus().equals("OK")){
				try {
					// The reply is cached for offline use. If serialising fails, the error is only
					// printed and the first subject is still shown.
					Configs.setSubjectsJson(context, JsonUtils.getJsonByBean(subjects));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// showEntrances also stores this subject's id and name, so later starts skip the
				// fetch unless the id is 1.
				showEntrances(subjects.getSubjects().get(0));
			}
		
		}
	};
	
	/**
	 * 获取个人信息
	 */
	private void getUserinfo(){
		RequestVo vo = new RequestVo();
		vo.context = MainActivity.this;
		vo.host = "http://api.study-app.example";
		vo.requestUrl = "/userapi/userinfo";
		vo.requestData = new HashMap<String, String>();
		// The uid and token fields identify the user here and in signin and signinShare.
		vo.requestData.put("uid", String.valueOf(uid));
		vo.requestData.put("token", token);
		vo.jsonParser = new UserInfo();
		getDataFromServer(vo, getUserInfoCallback, true);
	}

	
	DataCallback<UserInfo> getUserInfoCallback = new DataCallback<UserInfo>(){

		@Override
		public void processData(UserInfo userinfo) {
			// Stores the raw JSON, points and nickname. setCheckinStatus reads the username back,
			// so the greeting uses the new nickname.
			Configs.setUserinfoJson(context, userinfo.getJson());
			Configs.setPoints(context, userinfo.getPoints());
			Configs.setUsername(context, userinfo.getNickname());
			tv_title_r.setText(String.valueOf(userinfo.getPoints()));
			// The epoch value is turned into a date string and saved, so onStart can decide
			// check-in state without network.
			String lastCheckin = Utils.getDateFromLong(userinfo.getLastCheckin());
			Configs.setLastCheckin(context, lastCheckin);
			if(Common.isToday(lastCheckin, "yyyy-MM-dd HH:mm:ss")){
				Log.e(TAG,"当天已签到");
				setCheckinStatus(true);
			} else {
				Log.e(TAG,"当天未签到");
				setCheckinStatus(false);
			}
		}
	};
	
	/**
	 * 签到
	 */
	private void signin(){
		RequestVo vo = new RequestVo();
		vo.context = MainActivity.this;
		vo.host = "http://api.study-app.example";
		vo.requestUrl = "/userapi/checkin";
		vo.requestData = new HashMap<String, String>();
		vo.requestData.put("uid", String.valueOf(uid));
		vo.requestData.put("token", token);
		vo.jsonParser = new Signin();
		Log.e(TAG, "[uid = " + uid + "]");
		postDataFromServer(vo, signinCallback, true);
	}

	DataCallback<Signin> signinCallback = new DataCallback<Signin>(){

		@Override
		public void processData(Signin signin) {
			Configs.setPoints(context, signin.getPoints());
			tv_title_r.setText(String.valueOf(signin.getPoints()));
			
			// sign_toast is filled with the streak days and the points earned, then parsed as HTML
			// so its markup is styled in the toast.
			Spanned showString = Html.fromHtml(getString(R.string.sign_toast, signin.getDays(), signin.getCheckinPoints()));
			Log.e(TAG,showString.toString());
			signToast(showString);
			// Writes the local check-in time through PreferencesUtils under its own key, apart
			// from the Configs value that onStart reads.
			PreferencesUtils.putString(context, "last_checkin_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			// Marking the user as checked in disables the sign button, so signin cannot be sent
			// again from this screen.
			setCheckinStatus(true);
			if(isShowShare()){
				showShare();
			}
		}
	};

	/**
	 * 是否显示分享（约10%的几率）
	 * @return
	 */
	public boolean isShowShare(){
		// Math.random() is in [0,1), so random is an int from 1 to 10 and only 10 gives remainder
		// 0. For example, 0.95 gives 1+9.5=10.5, cast to 10, which returns true; 0.5 gives 6,
		// which returns false. The chance is 1 in 10.
		int random = (int) (1+Math.random()*10);
		return random%10 == 0;
	}
	
	// true shows the checked-in images, greets the stored username and makes the button
	// unclickable. false restores the images and re-enables signing.
	protected void setCheckinStatus(boolean isCheckin){
		if(isCheckin){
			cb_sign_status.setBackgroundResource(R.drawable.sign_c);
			cb_sign.setBackgroundResource(R.drawable.sign_btn_bg_p);
			cb_sign.setClickable(false);
			cb_sign.setText(Configs.getUsername(context) + ",你好～");
		} else {
			cb_sign_status.setBackgroundResource(R.drawable.sign_n);
			cb_sign.setBackgroundResource(R.drawable.sign_btn_bg_n);
			cb_sign.setClickable(true);
			cb_sign.setText("X老师好～");
		}
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		// All four entry buttons open JYZLActivity and differ only in the ziliaoType extra. The
		// subject button opens the subject picker, and the title-bar buttons open settings and the
		// mall.
		switch (v.getId()) {
			case R.id.btn_jyzl:
				bundle = new Bundle();
				bundle.putString("ziliaoType", "考点资料");
				startActivity(JYZLActivity.class, bundle);
				break;
			case R.id.btn_ckbs:
				bundle = new Bundle();
				bundle.putString("ziliaoType", "常考背诵");
				startActivity(JYZLActivity.class, bundle);
				break;
			case R.id.btn_tfjq:
				bundle = new Bundle();
				bundle.putString("ziliaoType", "提分技巧");
				startActivity(JYZLActivity.class, bundle);
				break;
			case R.id.btn_exercise:
				bundle = new Bundle();
				bundle.putString("ziliaoType", "常用公式");
				startActivity(JYZLActivity.class, bundle);
				break;
			case R.id.btn_subject:
				getSubjects();
				break;
			case R.id.btn_left:
				startActivity(SettingsActivity.class);
				break;
			case R.id.btn_right:
				startActivity(MallActivity.class);
				break;
		default:
			break;
		}
	}
	
	// Filled only from the cached JSON by offlineSubjectsData; online replies are passed straight
	// to the filter.
	List<Subject> mSubjects = new ArrayList<Subject>();
	SubjectsDialog subjectsDialog = null;
	/**
	 * 切换科目
	 */
	private void getSubjects(){
		if(HttpRequest.hasNetwork(context)){
			RequestVo vo = new RequestVo();
			vo.context = MainActivity.this;
			vo.host = "http://api.study-app.example";
			vo.requestUrl = "/subjectapi/subjects";
			vo.requestData = new HashMap<String, String>();
			vo.requestData.put("wenli",  String.valueOf(Configs.getWenLi(context)));
			vo.jsonParser = new Subjects();
			// Unlike initSubjects, the reply here opens a picker dialog instead of switching the
			// subject directly.
			getDataFromServer(vo, subjectsCallBack, false);
		} else {
			offlineSubjectsData();
			showSubjectsDialog(initSubjects(mSubjects));
		}
	}
	
	DataCallback<Subjects> subjectsCallBack = new DataCallback<Subjects>(){

		@Override
		public void processData(Subjects subjects) {
			if(subjects.getStatus().equals("OK")){
				try {
					Configs.setSubjectsJson(context, JsonUtils.getJsonByBean(subjects));
				} catch (Exception e) {
					e.printStackTrace();
				}
				showSubjectsDialog(initSubjects(subjects.getSubjects()));
			} else {
				// A reply whose status is not OK falls back to the cached list, the same as having
				// no network.
				offlineSubjectsData();
				showSubjectsDialog(initSubjects(mSubjects));
			}
		}
	};
	
	private void offlineSubjectsData(){
		String json = Configs.getSubjectsJson(context);
		try {
			mSubjects = Subjects.parseJson(json).getSubjects();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// Drops the current subject in every case. With wenli 0 it keeps all the others; otherwise it
	// keeps subjects whose wenli matches the user's or is 0. Example: the user has wenli 1 and
	// subject 3 is current; subject 5 with wenli 2 is dropped and subject 4 with wenli 0 is kept.
	private List<Subject> initSubjects(List<Subject> subjectList){
		int wenli = Configs.getWenLi(context);
		int subjectId = Configs.getSubjectId(context);
		List<Subject> showSubjectList = new ArrayList<Subject>();
		if(wenli == 0){
			for(Subject subject : subjectList){
				if(subject.getId() != subjectId){
					showSubjectList.add(subject);
				}
			}
		} else {
			for(Subject subject : subjectList){
				if(subject.getId() != subjectId && (wenli == subject.getWenli() || subject.getWenli() == 0 )){
					showSubjectList.add(subject);
				}
			}
		}
		return showSubjectList;
	}
	
	private void showSubjectsDialog(List<Subject> list){
		// A new dialog is built on each call and replaces the field. Its data is set after show(),
		// and picking a subject switches to it through showEntrances.
		subjectsDialog = new SubjectsDialog(this, R.style.Dialog);
	    subjectsDialog.show();
	    subjectsDialog.setData(list);
	    subjectsDialog.setSelectedListener(new SubjectsDialog.OnSelectedListener() {
			
			@Override
			public void onSelected(Subject subject) {
				showEntrances(subject);
			}
		});
	}

	// Saves the subject as current in Configs, then hides all four panels and shows one for each
	// entrance label it matches. The checks are separate ifs, so several entrances can reveal
	// several panels, unknown labels reveal nothing, and an empty list leaves all four hidden.
	public void showEntrances(Subject subject){
		btn_subject.setText(subject.getName());
		Configs.setSubjectId(context, subject.getId());
		Configs.setSubjectName(context, subject.getName());
		findViewById(R.id.ll_1).setVisibility(View.GONE);
		findViewById(R.id.ll_2).setVisibility(View.GONE);
		findViewById(R.id.ll_3).setVisibility(View.GONE);
		findViewById(R.id.ll_4).setVisibility(View.GONE);
		List<Entrance> entrances = subject.getEntrances();
		for(Entrance entrance : entrances){
			if("资料".equals(entrance.getShow())){
				findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
			} if("背诵".equals(entrance.getShow())){
				findViewById(R.id.ll_2).setVisibility(View.VISIBLE);
			} if("方法".equals(entrance.getShow())){
				findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
			} if("公式".equals(entrance.getShow())){
				findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
			} 
		}
	}
	

	public void signToast(Spanned content){
		View view = LayoutInflater.from(context).inflate(R.layout.sign_toast, null);
		TextView txt = (TextView)view.findViewById(R.id.toast_content);
		txt.setText(content);
		Toast toast = new Toast(context);// 上下文
		// The toast is centred, then shifted 80 px down.
		toast.setGravity(Gravity.CENTER, 0, 80);
		toast.setDuration(3000);//显示时长
		toast.setView(view);//自己的View
		toast.show();
	}
	
	Timer timer = null;
	TimerTask task = null;
	// The timer and task are created once and reused. After 3000 ms the timer thread sends message
	// 0, so the dialog is built by the handler rather than on the timer thread.
	private void showShare(){
		if(timer == null){
			timer = new Timer();
		}
		if(task == null){
			task = new TimerTask(){
			    public void run(){  
			        MainActivity.this.handler.sendEmptyMessage(0); 
			    }  
			};  
		}
		timer.schedule(task, 3000);
	}
	
	// Built while the activity is being constructed, so it handles messages on the main looper.
	// Message 0 opens the share dialog, and its share button calls share().
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				SigninShareDialog dialog = new SigninShareDialog(MainActivity.this.context);
				dialog.show();
				dialog.setOnClickListener(new SigninShareDialog.OnClickListener() {
					@Override
					public void onShareClick() {
						share();
					}
				});
				break;

			default:
				break;
			}
		}
	};
	private void share(){
		// A new Tencent instance is made on every share, before the popup appears, so the QQ and
		// Qzone paths and onActivityResult have one by the time a target is picked.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		SharePopupWindow sharePopupWindow = new SharePopupWindow(context);
		sharePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		sharePopupWindow.update();
		// The popup reports the chosen position to onSelected in this activity.
		sharePopupWindow.setSelectedListener(this);
	}
	
	/**
	 * 获取分享积分
	 */
	private void signinShare(String channel){
		RequestVo vo = new RequestVo();
		vo.context = MainActivity.this;
		vo.host = "http://api.study-app.example";
		vo.requestUrl = "/userapi/share";
		vo.requestData = new HashMap<String, String>();
		vo.requestData.put("uid", String.valueOf(uid));
		vo.requestData.put("token", token);
		// The version and a channel name are sent along with the user. Callers pass "qq",
		// "kongjian" or "weibo"; the WeChat sends in this class never call this method.
		vo.requestData.put("version", Common.getVersion(context));
		vo.requestData.put("channel", channel);
		vo.jsonParser = new SigninShare();
		Log.e(TAG, "[uid = " + uid + "]");
		postDataFromServer(vo, shareCallBack, false);
	}
	
	DataCallback<SigninShare> shareCallBack = new DataCallback<SigninShare>(){

		@Override
		public void processData(SigninShare share) {
			// The stored points and the title count are replaced with the total from the reply.
			Configs.setPoints(context, share.getPoints());
			tv_title_r.setText(String.valueOf(share.getPoints()));			
		}
	};
	
	int count = 0;
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Only ACTION_DOWN of the back key is counted and consumed; the other key events go to
		// super. The first press shows a hint and starts the countdown, and a second press before
		// it runs out exits. Example: press at 0 s gives count 1, and the tick at 1 s drops it to
		// 0, so a press after that counts as a first press again. A press before 1 s reaches count
		// 2, resets it, and sets the application exit flag before exitApp().
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			count++;
			if(count == 1){
				Toast("再按一次退出");
				exit();
			} else if(count == 2){
				count = 0;
				XlsApplication.getInstance().setExit(true);
				exitApp();
			} 
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	// Only one countdown runs at a time. Its task runs on the timer thread, lowers count by one
	// each second, and on the first tick that finds count at 0 it cancels itself and clears
	// exitTimer so the next first press can start a new one.
	private void exit(){
		if(exitTimer == null){
			exitTimer = new Timer();
			exitTask = new TimerTask(){
			    public void run(){  
			    	if(count >0){
			    		count--;
			    	} else {
			    		exitTimer.cancel();
			    		exitTimer = null;
			    	}
			    }  
			};
			exitTimer.schedule(exitTask, 1000, 1000);  
		}
	}
	
    @Override    
    protected void onNewIntent(Intent intent) {    
        super.onNewIntent(intent);    
        // The Weibo client returns its result as a new intent; handleWeiboResponse passes it to
        // onResponse.
        weiboShareAPI.handleWeiboResponse(intent, this);
    }    
	
	IntentFilter loginwxIntent = null;
	@Override
    protected void onResume() {
        super.onResume();
        // Points are reloaded from Configs each time the screen returns, since callbacks or other
        // screens may have changed them.
        tv_title_r.setText(String.valueOf(Configs.getPoints(context)));
	}

	@Override
	public void onSelected(int position) {
		// Popup position 0 is WeChat chat and 1 is WeChat timeline; 2, 3 and 4 are QQ, Qzone and
		// Weibo.
		switch (position) {
		case 0:
			doShareToWechat(0);
			break;
		case 1:
			doShareToWechat(1);
			break;
		case 2:
			doShareToQQ();
			break;
		case 3:
			doShareToQzone();
			break;
		case 4:
			doShareToSinaWeibo();
			break;
		default:
			break;
		}
	}

	private void doShareToSinaWeibo(){
		// If the Weibo client is missing or can't take SDK shares, only a toast is shown.
		if (weiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = weiboShareAPI.getWeiboAppSupportAPI();
            if (supportApi >= 10351) {
                sendMultiMessage();
            } else {
                sendSingleMessage();
            }
        } else {
        	Toast("微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
        }
	}
	
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        String[] share_content = res.getStringArray(R.array.share_content);
        // Picks an index in [0, length) at random. The text is the fixed title, then the chosen
        // line, then the link.
        int random = (int) (Math.random() * share_content.length);
        String sharetitle = mShareTitle + share_content[random] + mTargetUrl;
        textObject.text = sharetitle;
        return textObject;
    }

	private ImageObject getImageObj(){
        Drawable d = Utils.getResourcesDrawable(context, R.drawable.weibo_share_img);
        // The cast assumes the weibo_share_img resource decodes to a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
		return imageObject;
	}
	
    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * 注意：当 {@link IWeiboShareAPI#getWeiboAppSupportAPI()} >= 10351 时，支持同时分享多条消息，
     * 同时可以分享文本、图片以及其它媒体资源（网页、音乐、视频、声音中的一种）。
     *
     */
    private void sendMultiMessage() {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();
        
        weiboMessage.imageObject = getImageObj();
        

        // 2. 初始化从第三方到微博的消息请求  
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        weiboShareAPI.sendRequest(this, request);
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * @see {@link #sendMultiMessage} 此方法将分享文本、图片以及其它媒体资源（网页、音乐、视频、声音中的一种）
     */
    private void sendSingleMessage() {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = getTextObj();
        weiboMessage.mediaObject = getImageObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        weiboShareAPI.sendRequest(this, request);
    }
	
	private void doShareToWechat(int flag){
		// A new API object is created and registered on every WeChat share.
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
		iwxapi.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = mTargetUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = mShareQQWXTitle;
        msg.description = mShareQQWXDesc;
        // The launcher icon is used as the thumbnail of the webpage card.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// flag 0 sends to a chat; any other value posts to the timeline.
		req.scene = (flag == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
	}
	
	// Both cancel and complete request the share reward on channel "qq"; an error is only logged.
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			Log.e(TAG, "onCancel");
			signinShare("qq");
		}
		@Override
		public void onComplete(Object response) {
			Log.e(TAG, "onComplete");
			signinShare("qq");

		}
		@Override
		public void onError(UiError e) {
			Log.e(TAG, "onError" + e.errorMessage);
		}

	};
	// Same handling as the QQ listener, but on channel "kongjian".
	IUiListener qZoneShareListener = new IUiListener() {
    	
        @Override
        public void onCancel() {
        	Log.e(TAG, "onCancel");
        	signinShare("kongjian");
        }
        @Override
        public void onError(UiError e) {
        	Log.e(TAG, "onError" + e.errorMessage);
        }
		@Override
		public void onComplete(Object response) {
			Log.e(TAG, "onComplete");
			signinShare("kongjian");
		}

    };
	
	private void doShareToQQ() {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", mShareQQWXTitle);
		params.putString("summary", mShareQQWXDesc );
		params.putString("targetUrl", mTargetUrl);
		params.putString("imageUrl", "http://www.study-app.example/images/96X96.png");
		params.putString("appName", getString(R.string.app_name));
		// The share is posted to the Tencent SDK's main handler. If tencent has not been created
		// yet, nothing is sent.
		ThreadManager.getMainHandler().post(new Runnable() {
            public void run() {
                if (null != tencent) {
                	tencent.shareToQQ(MainActivity.this, params, qqShareListener);
                }
            }
        });
	}
	
	private void doShareToQzone() {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", mShareQQWXTitle);
		params.putString("summary", mShareQQWXDesc);
		params.putString("imageUrl", "http://www.study-app.example/images/96X96.png");
		params.putString("targetUrl", mTargetUrl);
        ThreadManager.getMainHandler().post(new Runnable() {
            public void run() {
                if (null != tencent) {
                	tencent.shareToQzone(MainActivity.this, params, qZoneShareListener);
                }
            }
        });
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only errCode 0 shows success and requests the reward on channel "weibo"; 1 and 2 only
		// show a toast, and other codes are ignored.
		switch (baseResp.errCode) {
        case 0:
        	Toast("分享成功");
        	signinShare("weibo");
        	break;
        case 1:
            Toast("分享取消");
            break;
        case 2:
            Toast("分享失败");
            break;
        default:
            break;
        }
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is forwarded so the Tencent SDK can call the QQ or Qzone listener. Nothing is
		// forwarded before share() has created the instance.
		if(tencent != null){
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}

}
