/*
 * Shows one day's English sentence, its Chinese note, a picture and a voice clip. bindViews wires
 * the views, fills them from ContentCache, then calls loadDay for the current day;
 * DayFetchCallback writes the reply into the same views and cache. Pull-to-refresh and a calendar
 * button owned by the activity reload by date. The clip is a file under /sdcard/zhidu named by
 * dateline: tapping the voice row plays it through togglePlay when it exists, or calls
 * downloadVoice otherwise. Helper classes in this package read and write the package-private
 * fields.
 */
package mh.xiaolan.zmsms.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.IOException;

import mh.xiaolan.base.BaseFragment;
import mh.xiaolan.lbs.ContentCache;
import mh.xiaolan.lbs.NetworkUtils;
import mh.xiaolan.lbs.SimpleTagImageView;
import mh.xiaolan.zmsms.R;
import mh.xiaolan.zmsms.util.ClipboardHelper;
import mh.xiaolan.zmsms.view.CalendarDialog;

@SuppressLint("SdCardPath")
public class EverydayEnglishFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,	View.OnClickListener {

	TextView tvEnglish;
	TextView tvChina;

	SimpleTagImageView tagImage;
	ImageView ivPicture;
	ImageView ivPlay; //播放

	String ttsUrl;

	/**
	 * Replaced by togglePlay on each start and set to null by onDestroyView.
	 * PlaybackCompletionListener and PlaybackProgressRunnable reach it through this field.
	 */
	MediaPlayer player = new MediaPlayer();

	ContentCache contentCache;

	/**
	 * True only from a successful start in togglePlay until the stop branch of togglePlay or
	 * PlaybackCompletionListener clears it. It picks the branch togglePlay takes.
	 */
	boolean playing; // 播放状态
	private ImageView calendarButton;

	SwipeRefreshLayout swipeRefresh; 

	ProgressBar progressBar;

	/**
	 * Built on the first tap by PickDateClickListener and dismissed by DateSelectListener once a
	 * date is chosen.
	 */
	CalendarDialog datePicker; 
	
	com.squareup.timessquare.CalendarPickerView.OnDateSelectedListener dateListener = new DateSelectListener(this);

	TextView timeText;
	/**
	 * Names the voice file in voicePath. It is set from the cache in loadCachedContent and from
	 * the reply in DayFetchCallback.
	 */
	String dateline = ""; 

	private LinearLayout voiceLayout;

	/**
	 * Runs before any reply, so the views show the last cached day at once. Missing text keys
	 * become empty strings, and a missing tts key becomes an empty ttsUrl.
	 */
	private void loadCachedContent() {
		String content = contentCache.get("content");
		tvEnglish.setText(content == null ? "" : content);

		String note = contentCache.get("note");
		tvChina.setText(note == null ? "" : note);

		String picture2 = contentCache.get("picture2");
		String picture = contentCache.get("picture");
		if (picture2 != null || picture != null) {

			// picture2 只是图片地址前缀时改用 picture
			if("http://cdn.iciba.com/news/word/".equals(picture2)){
				Ion.with(this.activity).load(picture).withBitmap().intoImageView(ivPicture);			
			}else{
				Ion.with(this.activity).load(picture2).withBitmap().intoImageView(ivPicture);
			}

		}

		dateline = contentCache.get("dateline");

		if(!TextUtils.isEmpty(dateline)){
			int length = dateline.length();
			if(length > 8){
				tagImage.setTagText(dateline.substring(length - 5));
			}
		}
		String tts = contentCache.get("tts");
		ttsUrl = tts == null ? "" : tts;
	}


	/**
	 * Builds /sdcard/zhidu/<dateline>.mp3 and returns it only when its canonical form starts with
	 * the canonical directory plus a separator. A dateline containing ../ resolves outside and
	 * yields null, as does an IOException. Callers treat null as nothing to play or save.
	 */
	private String voicePath() {
		String path = "/sdcard/zhidu/" + dateline + ".mp3";
		try {
			String base = new File("/sdcard/zhidu").getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base) ? path : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * With no network, only an error dialog is shown. Otherwise, an empty ttsUrl first triggers a
	 * new request for the current day; then ttsUrl, the voicePath result and a
	 * VoiceDownloadCallback are passed to downloader when the path is not null.
	 */
	private void downloadVoice(){
		if(!NetworkUtils.isNetworkAvailable(getAppContext())){
			SweetAlertDialog dialog = new SweetAlertDialog(getAppContext(),SweetAlertDialog.ERROR_TYPE);
			dialog.setTitleText("网络连接失败...")
			.setContentText("请检查您的网络连接是否正常")
			.setConfirmText("  OK  ")
			.show();
		}else{
			com.b.a.a_2 downloader = new com.b.a.a_2();
			try {
				if(ttsUrl == null || ttsUrl.equals("")){
					loadDay("");
				}
				String path = voicePath();
				if (path != null) {
					downloader.a(ttsUrl, path, true, false,  new VoiceDownloadCallback(this));
				}
			} catch (Exception e) {

			}
		}
	}


	/**
	 * Returns without any change when voicePath yields null.
	 */
	final void togglePlay() {
		if (!playing) {
			String path = voicePath();
			if (path == null) {
				return;
			}
			// Each start uses a new MediaPlayer and releases the one before; playing only turns true
			// after start succeeds, so a failed prepare keeps the stopped state and the play icon.
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			try {
				player.setDataSource(path);
				player.prepare();
				player.start();
				// The label shows the clip length, for example 83000 ms as 01:23″.
				timeText.setText(formatDuration(player.getDuration()) + "″");
				// The runnable runs on its own thread and loops while the player reports playing.
				new Thread(new PlaybackProgressRunnable(this)).start();
				playing = true;
				ivPlay.setImageResource(R.drawable.globle_player_btn_stop);				
				player.setOnCompletionListener(new  PlaybackCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			if (player != null) {
				// The state, icon and progress bar are reset either way; only a player that still
				// reports playing is stopped.
				if (player.isPlaying()) { 
					playing = false;
					player.stop();
					progressBar.setProgress(0);
					ivPlay.setImageResource(R.drawable.globle_player_btn_play);
				} else {
					playing = false;
					ivPlay.setImageResource(R.drawable.globle_player_btn_play);
					progressBar.setProgress(0);
				}
			}
		}
	}

	/**
	 * 延时停止刷新
	 */
	final void hideRefreshDelayed(){
		// HideRefreshRunnable runs 1500 ms later on the calling thread's looper and checks
		// swipeRefresh for null, since the view may be destroyed by then.
		new Handler().postDelayed(new HideRefreshRunnable(this), 1500);
	}

	private void bindViews(View rootView) {
		contentCache = ContentCache.getInstance(getAppContext());
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(R.color.holo_red_light,R.color.holo_green_light,R.color.holo_blue_bright,R.color.holo_orange_light);


		progressBar = (ProgressBar) rootView.findViewById(R.id.voice_display_voice_progressbar);
		timeText = (TextView) rootView.findViewById(R.id.voice_display_voice_time);
		voiceLayout = (LinearLayout) rootView.findViewById(R.id.voice_display_voice_layout);
		voiceLayout.setOnClickListener(this);
		tvEnglish = (TextView) rootView.findViewById(R.id.tv_english);
		tvChina = (TextView) rootView.findViewById(R.id.tv_china);

		ivPicture = (ImageView) rootView.findViewById(R.id.iv);
		ivPlay = (ImageView) rootView.findViewById(R.id.voice_display_voice_play);

		rootView.findViewById(R.id.id_eve_sms_fav).setOnClickListener(this);
		rootView.findViewById(R.id.id_eve_sms_love).setOnClickListener(this);
		rootView.findViewById(R.id.id_eve_sms_share).setOnClickListener(this);
		tagImage = (SimpleTagImageView) rootView.findViewById(R.id.id_img);

		// Looked up in the activity, not in rootView, which is why onDestroyView must hide it
		// again.
		calendarButton = (ImageView) this.activity.findViewById(R.id.id_main_btn_right);
		calendarButton.setVisibility(View.VISIBLE);
		calendarButton.setImageResource(R.drawable.icon_calendar);
		calendarButton.setOnClickListener(new PickDateClickListener(this));


		// Order matters: the cache fills the views at once, and the later reply overwrites them.
		loadCachedContent();
		loadDay("");
	}

	/**
	 * Picks the clipboard class by SDK level: above Honeycomb it uses
	 * android.content.ClipboardManager, at or below it the older android.text one.
	 */
	@SuppressLint("NewApi") public static void copyToClipboard(String text, Context context) {
		int sdk = Build.VERSION.SDK_INT;
		if (sdk > android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else if (sdk <= android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		}
	}


	/**
	 * Returns true when a request was sent, not when it succeeded; the reply arrives later in
	 * DayFetchCallback. An empty date, as passed by bindViews, onRefresh and downloadVoice, is
	 * sent as date= with no value. When offline or not ready, it only schedules hiding the spinner
	 * and returns false, which callers turn into an error message.
	 */
	boolean loadDay(String date) {
		if (NetworkUtils.isNetworkAvailable(this.activity) && this.isReady()) {
			Ion.with(this.activity).load("http://open.iciba.com/dsapi/?date=" + date).asJsonObject()
			.setCallback(new DayFetchCallback(this));
			return true;
		} else {
			hideRefreshDelayed();
			return false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_everydayenglish,container, false);
		bindViews(rootView);
		return rootView;
	}




	/** 毫秒到 时/分/秒 */
	public String formatDuration(long duration) {
		// Leftover milliseconds are truncated: 83999 gives 01:23 and 3723000 gives 01:02:03. The
		// hour part appears only when it is non-zero.
		long hour = duration / 3600000;
		long minute = (duration - hour * 3600000) / 60000;
		long second = (duration - hour * 3600000 - minute * 60000) / 1000;
		String duration_str = "";
		String hour_str = "";
		String minute_str = "";
		String second_str = "";

		if (hour < 10) {
			hour_str = "0" + hour;
		} else {
			hour_str = hour + "";
		}
		if (minute < 10) {
			minute_str = "0" + minute;
		} else {
			minute_str = minute + "";
		}
		if (second < 10) {
			second_str = "0" + second;
		} else {
			second_str = second + "";
		}
		if (hour > 0) {
			duration_str = hour_str + ":" + minute_str + ":" + second_str;
		} else {
			duration_str = minute_str + ":" + second_str;
		}
		return duration_str;
	}

	@Override
	public void onRefresh() {
		
		// Pull-to-refresh always reloads the current day, not a date picked earlier.
		if(!loadDay("")){
			ClipboardHelper.showToast(this.activity, "网络连接失败...");
		}
	}

	@Override
	public void j(){
		super.j();
	}

	@Override
	public void onDestroyView() {
		// The player is stopped before its reference is dropped (it is already null when this view
		// followed an earlier one and nothing was played since); the calendar button is hidden
		// because it belongs to the activity and would stay visible otherwise.
		if (player != null) {
			player.stop();
		}
		calendarButton.setVisibility(View.GONE);
		tvEnglish = null;
		tvChina = null;
		ivPicture = null;
		ivPlay = null;
		tagImage = null;
		player = null;
		contentCache = null;
		calendarButton = null;
		swipeRefresh = null;
		progressBar = null;
		datePicker = null;
		timeText = null;
		voiceLayout = null;
		super.onDestroyView();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.voice_display_voice_layout:
				String path = voicePath();
				// A file for the current dateline is played directly. A null path or a missing
				// file leads to downloadVoice, whose VoiceDownloadCallback calls togglePlay while
				// the views still exist.
				if(path != null && new File(path).exists()){
					togglePlay();
				}else{
					downloadVoice();
				}
				break;
			case R.id.id_eve_sms_love:
				copyToClipboard(tvChina.getText().toString(), this.activity);
				ClipboardHelper.showToast(this.activity, "已复制到粘贴板!");

				break;
			case R.id.id_eve_sms_fav:	
				ClipboardHelper.showToast(this.activity, "无需收藏,通过右上角按钮查看即可!");
				break;
			case R.id.id_eve_sms_share:
				Intent itt = new Intent(Intent.ACTION_VIEW);
				itt.putExtra("sms_body", tvChina.getText().toString());
				itt.setType("vnd.android-dir/mms-sms");
				this.activity.startActivity(itt);
				break;
		}
	}

}
