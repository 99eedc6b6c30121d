/*
 * Runs a touch drum kit screen. onCreate scales each pad image from an 800x420 design grid to the
 * display, loads every pad sample into a SoundPool, and wires the toolbar buttons for recording,
 * replay, mirroring the kit, backing tracks and switching screens. Each touch goes from
 * onTouchEvent to playSound, which hit-tests the pads in a fixed order, plays the sample and
 * animates the pad; while recording, it also appends a timestamp and pad number to two parallel
 * lists. Save turns those lists into a file of gaps, and RecordPlay replays such a file from a
 * worker thread by posting pad numbers to myHandler, which calls recordplaying on the UI thread.
 * LerArquivo separately replays a comma-separated melody string against elapsed time.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import br.com.evvonex.basedatahelper.DataBaseHelper;
import br.com.evvonex.model.Config;
import br.com.evvonex.model.ListSound;
import br.com.evvonex.model.SoundPadsIndex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class MainActivity_RockMetal extends FragmentActivity implements  PopupMenu.OnMenuItemClickListener, View.OnClickListener, AnyDialogListener, AnyDialogListener2,AnyDialogListenerMusic {


	/**
	 * This value keys this kit's recordings in the database and is stored as the active tag in
	 * Config at the end of onCreate. It is copied into the static TAG of the list and gallery
	 * screens before either is started, and it is title-cased for the heading and for the names of
	 * saved takes.
	 */
	public String TAG = "HEAVY METAL";
	private ToggleButton btn_music_play;
	private Button btn_stop;
	View.OnClickListener dialogClickListener;
	private Button btn_play;
	private ToggleButton btn_record;
	private Button btn_select;
	private Button btn_rotate;
	private MediaPlayer mMediaPlayer;
	private RelativeLayout relativeLayout1;
	View.OnClickListener startDialogClickListener;
	/**
	 * True from the moment the posted record handler runs until the stop handler's UI step clears
	 * it; playSound appends to list_time and list_drum_number only while it is set.
	 */
	private boolean isRcording;
	private File file;
	private boolean play;
	/**
	 * onCreate sets gravar and stop to true before the record and stop listeners are installed, so
	 * both listeners are always attached. Afterwards gravar is false while a take is in progress,
	 * and the stop handler restores the toolbar only in that state.
	 */
	private boolean stop;
	private boolean gravar;
	private LinearLayout linearLayout1;
	private TranslateAnimation trans;
	private DataBaseHelper db;
	ListSound listSound;
	SoundPadsIndex soundPadsIndex;
	private String caminhoGravar;
	private AlertDialog msgAlerta;
	/**
	 * Static flag set outside this class. When onCreate finds it true, it clears the flag and asks
	 * whether to play the melody held in MainActivityListaSons.sMelody.
	 */
	public static boolean aTocarSom;
	RelativeLayout relativeLayoutprincipal;
	private static final String AD_UNIT_ID = "1";
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	public static final int SAMPLE_RATE = 16000;
	public static final int NUM_CHANNELS = 1;
	public static final int BITRATE = 128;
	public static final int QUALITY = 2;

	public static final int MODE = 1;
	private long tempoInicio = 0;
	private long tempoDecorrido =0;
	private Boolean play_bacground_music = false;

	/**
	 * There are thirteen players for backing tracks picked from the popup menu. Each menu item
	 * toggles one of them, and onPause, StopSons and ReleaseSom all walk the same thirteen fields.
	 */
	private MediaPlayer iSomExemplo1, iSomExemplo2, iSomExemplo3, iSomExemplo4, iSomExemplo5;
	private MediaPlayer iSomExemplo6, iSomExemplo7, iSomExemplo8, iSomExemplo9, iSomExemplo10;
	private MediaPlayer iSomExemplo11, iSomExemplo12, iSomExemplo13;
	
	
	/**
	 * Folder for the .drum files written by Save; onCreate creates it, including missing parents,
	 * when it is not already a directory.
	 */
	public static final String file_save_directory = Environment.getExternalStorageDirectory()+"/Virtual drum";


	/**
	 * This list runs in parallel with list_drum_number. Index i holds the wall-clock millisecond
	 * of the i-th recorded hit here, and that hit's pad number there. Save converts the timestamps
	 * to gaps and then replaces both lists with new empty ones.
	 */
	private List<Long> list_time;
	private List<Integer> list_drum_number;
	
	

	Bitmap bass_left;
	Bitmap bass_right;
	Bitmap crash1;
	Bitmap splash;
	Bitmap crash3;
	Bitmap snare;
	Bitmap hihat_close;
	Bitmap hihat_open;
	Bitmap floor;
	Bitmap tom1;
	Bitmap tom2;
	Bitmap tom3;
	Bitmap ride;
	

	// Variables Sound Effects
	SoundPool soundPool;
	/**
	 * Maps the sample keys 1 to 15 to the ids that SoundPool.load returned. Every play call in
	 * this class passes one of these keys as a literal sound id.
	 */
	private HashMap<Integer, Integer> soundMap;
	
	
	/**
	 * These are pixels per unit of the 800x420 design grid on each axis, set from the display
	 * metrics in onCreate. On a 1600x840 display both are 2.0. On 1280x720, widthRatio is 1.6 and
	 * heightRatio is about 1.714, so pads are stretched unevenly.
	 */
	double widthRatio;
	double heightRatio;
	/**
	 * Both handlers are created on the UI thread in onCreate, so they are bound to the main
	 * looper. Messages that RecordPlay sends from its worker thread are therefore handled on the
	 * UI thread, where views may be touched.
	 */
	Handler myHandler;
	Handler threadHandler;
	
	Config config;
	RelativeLayout parent;

	ImageView bass_leftView;
	ImageView bass_rightView;
	ImageView crash1View;
	ImageView hihat_openView;
	ImageView hihat_closeView;
	ImageView snareView;
	ImageView floor_View;
	ImageView tom1View;
	ImageView tom2View;
	ImageView tom3View;
	ImageView bellView;
	ImageView block_View;
	ImageView crash3View;
	ImageView rideView;
	ImageView splashView;
	
	
	/**
	 * One Animation loaded from R.anim.animation and shared by every pad view in animate.
	 */
	Animation animation;
	
	private int x;
	private int y;
	/**
	 * Status bar height in pixels, subtracted from the touch y in playSound.
	 */
	private int status_var_height;

	// variaveis das coordenadas e tamanho dos objetos
	
	
	// ---------- Variaveis Rock ---------
	int bass_leftW, bass_leftH;
		boolean isAnimate = true;
	
	
	Random r = new Random();
	
	
	
	int cacheID;
	boolean isexitadshown = false;

	

	/**
	 * True for the standard layout, with the hi-hats on the left and the floor tom on the right,
	 * and false for the mirrored one. It follows Config's DireitaEsquerda value (0 means true) and
	 * is flipped by the rotate button.
	 */
	private boolean isVisible;

	
	boolean playing = false;
	

		int ride_posX, ride_posY, rideW, rideH;
		
		private RectF rideCollisionRect;
		/**
		 * This inset is in raw pixels, not scaled by the ratios. In playSound it shrinks the
		 * crash3 and snare hit boxes on every side, so a pad narrower than 60 pixels has an empty
		 * hit box.
		 */
		private static final int MARGIN = 30;

		
		
		int splash_posX, splash_posY, splashW, splashH;
		private RectF splashCollisionRect;
		
		

		int crash3_posX, crash3_posY, crash3W, crash3H;
	
		private RectF crash3CollisionRect;
		
		
		
		int snare_posX, snare_posY, snareW, snareH;
		private RectF snareCollisionRect;

		
		
		int tom1_posX, tom1_posY;
		int tom1W;int tom1H;
		private RectF tom1CollisionRect;

		int tom2_posX, tom2_posY, tom2W, tom2H;
		private RectF tom2CollisionRect;
		
		
		
		int tom3_posX, tom3_posY, tom3W, tom3H;
		private RectF tom3CollisionRect;
		
		
		
		int floor_posX, floor_posY, floor_W, floor_H;
	
		private RectF floorCollisionRect;
		
		
		
		int bass_right_posX, bass_right_posY, bass_rightW, bass_rightH;
	
		private RectF bass_rightCollisionRect;

		
		
		int hihat_close_posX, hihat_close_posY, hihat_closeW, hihat_closeH;
	
		private RectF hihat_closeCollisionRect;
		
		
		
		int hihat_open_posX, hihat_open_posY, hihat_openW, hihat_openH;
	
		private RectF hihatOpenCollisionRect;
		
		
		
		int bass_left_posX, bass_left_posY;
		private RectF bass_leftCollisionRect;

		
		
		int crash1_posX, crash1_posY, crash1W, crash1H;
		private RectF crash1CollisionRect;


		// Posicoes base (tela 800x420) e margens de toque dos objetos
		int bass_leftX=140, bass_leftY=170;
		/**
		 * Negative values place a pad partly past the left or top edge. loadInstruments reassigns
		 * hihat_closeX, hihat_openX and floor_X on every call according to isVisible.
		 */
		int bass_rightX=385, bass_rightY=170;
		/**
		 * The MARGINS fields are computed once, when the field initializers run. The width and
		 * height fields they read still hold their default 0 at that point, so each margin
		 * evaluates to 0, and later scaling does not change them.
		 */
		int crash1X = -5, crash1Y = -40, MARGINSCRASH1 = (int)(Math.min(crash1W, crash1H)*0.5);
		
		int splashX = 160, splashY = -60, MARGINSPLASH =  (int)(Math.min(splashW, splashH)*0.6);
		int crash3X = 460, crash3Y = -60;
		int hihat_closeX = -15, hihat_closeY = 75, MARGINCLOSEHH = (int)(Math.min(hihat_closeW, hihat_closeH)*0.5);
		int floor_X = 630, floor_Y = 160;
		int hihat_openX = -35, hihat_openY = 185, MARGINOPENHH =(int)(Math.min(hihat_openW, hihat_openH)*0.5);
		int rideX = 645, rideY = -60, MARGINRIDE = (int)(Math.min(rideW, rideH)*0.9);
		int snareX = 310, snareY = 90;
		int tom1X = 150, tom1Y = 55;
		int tom2X = 313, tom2Y = -45;
		int tom3X = 458, tom3Y = 55;
		
		int touchCount = 0;
		
		
		/**
		 * playThread is the replay task and recordThread is the thread running it. isRecodlaying
		 * stays true from the start of a replay until threadHandler hears that it has ended, or
		 * until the play case of onClick or onStop kills it.
		 */
		private RecordPlay playThread = null;
		private boolean isRecodlaying = false;
		private Thread recordThread = null;
		
		

	/**
	 * Plays the shared press animation on the pad view for index i, using the same numbering that
	 * playSound records and recordplaying replays. Indices outside 1 to 15 do nothing. It must run
	 * on the UI thread, which is why LerArquivo posts its calls through runOnUiThread.
	 */
	private void animate(int i) {

			Log.d("XXXXXX animation :", i+" ");

			switch (i) {

			case 1:
					rideView.startAnimation(animation);
					break;
					
			case 2:
				splashView.startAnimation(animation);
				break;

			case 3:
				crash1View.startAnimation(animation);
				break;

			case 4:
				crash3View.startAnimation(animation);
				break;

			case 5:
				snareView.startAnimation(animation);
				break;

			case 6:
				tom1View.startAnimation(animation);
				break;
				
			case 7:
				tom2View.startAnimation(animation);
				break;
	
			case 8:
				tom3View.startAnimation(animation);
				break;

			case 9:
				bass_rightView.startAnimation(animation);
				break;

			case 10:
                hihat_closeView.startAnimation(animation);
				break;

			case 11:
				hihat_openView.startAnimation(animation);
				break;

				
			case 12:
				bellView.startAnimation(animation);
				break;
	
			case 13:
				bass_leftView.startAnimation(animation);
				break;
	
			case 14:
				block_View.startAnimation(animation);
				break;
	
			case 15:
				floor_View.startAnimation(animation);
				break;
				
			}
		
		
	}
	
	
		

	// --------------------------------------------------------------
	public static Bitmap getBitmapFromAsset(Context context, String filePath) {
		// Decodes an asset into a Bitmap and returns null when the asset cannot be opened.
		// loadInstruments calls getHeight on the result without a check, so a missing asset path
		// ends in a NullPointerException there.
		AssetManager assetManager = context.getAssets();

		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(filePath);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			// handle exception
			return null;
		}

		return bitmap;
	}

	

	/**
	 * Requests one interstitial, and the load callback stores it in mInterstitialAd. The
	 * full-screen callback clears the field again after the ad is dismissed or fails to show. The
	 * next showInterstitial call then starts a fresh load instead of showing a spent ad again.
	 */
	public void loadAd () {
		AdRequest adRequest = new AdRequest.Builder().build();

		 InterstitialAd.load(
				 this,
				 AD_UNIT_ID,
				 adRequest, new InterstitialAdLoadCallback(){
				 @Override
				 public void onAdLoaded(InterstitialAd interstitialAd) {
					 // The mInterstitialAd reference will be null until
				// an ad is loaded.
					 mInterstitialAd = interstitialAd;
					 Log.i(TAG, "onAdLoaded");
					 mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						 @Override
						 public void onAdDismissedFullScreenContent() {
							 // Called when fullscreen content is dismissed.
							 // Make sure to set your reference to null so you don't
							 // show it a second time.
							 mInterstitialAd = null;
							 Log.d("TAG", "The ad was dismissed.");
						 }

						 @Override
						 public void onAdFailedToShowFullScreenContent(AdError adError) {
							 // Called when fullscreen content failed to show.
							 // Make sure to set your reference to null so you don't
							 // show it a second time.
							 mInterstitialAd = null;
							 Log.d("TAG", "The ad failed to show.");
						 }

						 @Override
						 public void onAdShowedFullScreenContent() {
							 // Called when fullscreen content is shown.
							 Log.d("TAG", "The ad was shown.");
						 }
					 });

				 }

				 @Override
				 public void onAdFailedToLoad(LoadAdError loadAdError) {
				 // Handle the error
					 Log.i(TAG,loadAdError.getMessage());
					 // On a failed load the field stays null, so the next showInterstitial call
					 // simply tries to load again.
					 mInterstitialAd = null;


				}
			});
	}



	/**
	 * Posted to the UI thread because show needs the activity's window. After show, the field
	 * stays set until a dismissal or failure callback clears it, so the second check only starts a
	 * load when no ad was ready.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready. Otherwise reload the ad.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAd != null) {
					mInterstitialAd.show(MainActivity_RockMetal.this);
				}
				if (mInterstitialAd == null){
					loadAd();
				}

			}
		});

	}


@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	// The bars are hidden again whenever the window regains focus, for example after a popup or dialog.
	if(hasFocus) {
		hideNavigationBar();
	}

}

/**
 * With IMMERSIVE_STICKY, an edge swipe shows the bars only briefly, and they hide again without
 * any call from this code; onWindowFocusChanged reapplies the flags after dialogs and popups.
 */
private void hideNavigationBar() {
	// This work only for android 4.4+
	// Set the content to appear under the system bars so that the content
	// doesn't resize when the system bars hide and show.
	getWindow().getDecorView().setSystemUiVisibility(
			// hide nav bar
			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
			View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status
			View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | // hide status
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The steps below run in an order that later steps depend on. requestWindowFeature must
		// come before setContentView. soundMap must exist before loadSounds fills it. parent, the
		// ratios, the animation and the status bar height must all be set before loadInstruments
		// places the pads.
		list_time = new ArrayList<Long>();
		list_drum_number = new ArrayList<Integer>();
		super.onCreate(savedInstanceState);
		
		// ----------Rotina para audio Bateria Classica ---------
				
				setVolumeControlStream(AudioManager.STREAM_MUSIC);	
						
		// -----Fim rotina audio Bateria Classica -----------
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

				

				// Keeps the display awake while this window is visible, including during replays,
				// when nobody touches the screen.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				// This work only for android 4.4+
				hideNavigationBar();

		setContentView(R.layout.main_drum);

		db = new DataBaseHelper(MainActivity_RockMetal.this);
		// The opened database is queried just below to decide whether the recordings list button
		// starts enabled.
		db.abrirDataBase();


		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
		caminhoGravar = "EvvoNex/ClassicDrums/PostSound.txt";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
		} else {
			File root = Environment.getExternalStorageDirectory();
		}

		gravar = true;
		play = true;
		stop = true;
		listSound = new ListSound();

		soundPadsIndex = new SoundPadsIndex();

		relativeLayoutprincipal = findViewById(R.id.relativeLayoutPrincipal);


		
		
		// Verifica sdk para mudar o background do layout
		if (Build.VERSION.SDK_INT < 16) {
			// setBackground exists from API 16 onward; older versions take the same drawable
			// through setBackgroundDrawable.
			relativeLayoutprincipal.setBackgroundDrawable(
					getResources().getDrawable(R.drawable.fundo_claro));
		} else {
			relativeLayoutprincipal.setBackground(getResources().getDrawable(
					R.drawable.fundo_claro));
		}
		
		// Fim Background	
		
		// trata nome da tag em maiuscula primeira letra
		
		
		String Tag_Primeira_Maiusculo = new SoundPadsIndex().toTitledCase(TAG);
		TextView textView = findViewById(R.id.textView);
		textView.setText(Tag_Primeira_Maiusculo + " Drums");
				
		// fim titulo

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		loadAd();



		// Each backing track gets a prepared player here so that the fields are non-null.
		// onMenuItemClick still releases and recreates a player before starting it.
		iSomExemplo1=MediaPlayer.create(this,R.raw.rock01);
		iSomExemplo2=MediaPlayer.create(this,R.raw.rock02);
		iSomExemplo3=MediaPlayer.create(this,R.raw.rock03);
		iSomExemplo4=MediaPlayer.create(this,R.raw.rock04);
		iSomExemplo5=MediaPlayer.create(this,R.raw.rock05);
		iSomExemplo6=MediaPlayer.create(this,R.raw.rock06);
		iSomExemplo7=MediaPlayer.create(this,R.raw.rock07);
		iSomExemplo8=MediaPlayer.create(this,R.raw.rock08);
		iSomExemplo9=MediaPlayer.create(this,R.raw.rock09);
		iSomExemplo10=MediaPlayer.create(this,R.raw.rock11);
		iSomExemplo11 = MediaPlayer.create(this, R.raw.rock14);
		iSomExemplo12 = MediaPlayer.create(this, R.raw.rock_out_drum);
		iSomExemplo13 = MediaPlayer.create(this, R.raw.hypnotized);

		relativeLayout1 = findViewById(R.id.relativeLayout1);

		// Menu Music Play
		btn_music_play = findViewById(R.id.btn_music_play);
		// The toggle's checked state decides the action. Checking it opens the track menu, and
		// unchecking it stops the playing track and restores the play icon.
		btn_music_play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (btn_music_play.isChecked()) {
					btn_music_play.setChecked(true);
					hideNavigationBar();
					showMenu(v);

				} else {
					btn_music_play.setChecked(false);
					btn_music_play.setBackgroundResource(R.drawable.music_play);

					hideNavigationBar();
					StopSons();

				}

			}
		});
		// Fim Menu Music Play

		// Bar button
		btn_stop   = findViewById(R.id.btn_stop);
		btn_play   =findViewById(R.id.btn_play);

		// Disable button Play e menu
		List<ListSound> list_sound = db.buscarDadosListSound(TAG);
		// The list button is enabled only when the database holds at least one recording for this
		// TAG. Stop starts disabled because no take is in progress yet.
		if (list_sound.size() == 0) {  
			btn_play.setBackgroundResource(R.drawable.menu_dis);
			btn_play.setEnabled(false);
		} else {
			btn_play.setBackgroundResource(R.drawable.menu);
			btn_play.setEnabled(true);
		}

		btn_stop.setBackgroundResource(R.drawable.stop_dis);
		btn_stop.setEnabled(false);
		// fim disable button play

		// Selecionar som da musica de fundo

		btn_select = findViewById(R.id.btn_select);
		btn_select.setOnClickListener(

				new View.OnClickListener() {
					public void onClick(View v) {

						// The button nudges from x 0 to 3 px and from y 3 to 0 px over 100 ms, as
						// press feedback.
						trans = new TranslateAnimation(0, 3, 3, 0);
						trans.setDuration(100);

						btn_select.startAnimation(trans);

						// The worker thread only hands the work back through runOnUiThread, so the
						// screen switch itself runs on the UI thread. finish then plays the
						// transition set in the finish override.
						Thread myThread = new Thread() {
							public void run() {

								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										Intent it = new Intent(getBaseContext(),
												MainActivityGaleria.class);
										// This is a static hand-off: the gallery reads this TAG,
										// so it has to be set before startActivity.
										MainActivityGaleria.TAG = TAG;
										Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(),
												R.anim.anim_fade_in, R.anim.mover_direita).toBundle();
										ActivityCompat.startActivity(MainActivity_RockMetal.this, it, bundle);
										finish();

									}
								});
							}
						};
						myThread.start();

					}
				});
			
		// fim botão selecionat músicas

		btn_record = findViewById(R.id.btn_record);

		// gravar was set to true above, so this branch always runs in onCreate.
		if (gravar == true) {
			btn_record.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);

					btn_record.startAnimation(trans);

					Thread myThread = new Thread() {
						public void run() {

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									// Enters recording mode. Stop becomes the only usable toolbar
									// action, and record, list, select, rotate and the music
									// toggle are disabled or hidden until the stop handler
									// restores them.
									stop = true;
									btn_stop.setBackgroundResource(R.drawable.stop);
									btn_stop.setEnabled(true);
									gravar = false;
									isRcording = true;
									btn_record.setBackgroundResource(R.drawable.bt_record_dis);
									btn_record.setEnabled(false);
									btn_play.setBackgroundResource(R.drawable.menu_dis);
									btn_play.setEnabled(false);

									
									btn_record.setVisibility(View.GONE);
									btn_play.setVisibility(View.INVISIBLE);
									btn_select.setVisibility(View.INVISIBLE);
									btn_rotate.setVisibility(View.INVISIBLE);
									btn_music_play.setVisibility(View.INVISIBLE);

								}
							});
							// Start_Time runs on this worker thread and may run before the posted
							// UI changes are applied. The list recording in playSound starts only
							// once the posted runnable has set isRcording.
							RecordSound.Start_Time();
						System.out.println("start to record ");
						}
					};
					myThread.start();
					
				}
			});
		}
		
		if (stop == true) {
			btn_stop.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);

					btn_stop.startAnimation(trans);

					Thread myThread = new Thread() {
						public void run() {

					       //Salvar dados da Lista
							
							DateFormat dateFormat = new SimpleDateFormat(
									"yyyyMMddHHmmss");
							
							// The name is the title-cased TAG followed by a 14-digit local
							// timestamp in year, month, day, hour, minute and second order, so two
							// takes stopped in the same second get the same name.
							String sTagSave = Tag_Primeira_Maiusculo + dateFormat.format(new Date(System.currentTimeMillis()));
							listSound.setList(sTagSave);
							//melodia
							String melodyTxt = RecordSound.Stop_Time();
							listSound.setMelody(melodyTxt);
							DataBaseHelper.getInstance(MainActivity_RockMetal.this).adicionarListSounds(listSound);
							try {
                                // Only the UI reset is posted. The file write below goes on in
                                // this worker thread and may finish before the reset has run.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

										stop = false;
										isRcording = false;
										// gravar is false only while a take is in progress. The
										// reset re-enables record and list, disables stop, and
										// shows every button that was hidden when recording
										// started.
										if (gravar == false) {
											gravar = true;
											btn_stop.setBackgroundResource(R.drawable.stop_dis);
											btn_stop.setEnabled(false);
											btn_record.setBackgroundResource(R.drawable.bt_record);
											btn_record.setEnabled(true);
											btn_play.setBackgroundResource(R.drawable.menu);
											btn_play.setEnabled(true);
											
											btn_record.setVisibility(View.VISIBLE);
											btn_play.setVisibility(View.VISIBLE);
											btn_select.setVisibility(View.VISIBLE);
											btn_rotate.setVisibility(View.VISIBLE);
											btn_music_play.setVisibility(View.VISIBLE);
										}
									}
                                });
                                //Grava arquivo
								WriteAndRead wr = new WriteAndRead("ClassicDrums");
								
								  
									wr.writeFile(melodyTxt); 

									System.out.println("Dados gravados " + melodyTxt);
									
								

							} catch (IOException e) {
								e.printStackTrace();
							}

						}

					};

					myThread.start();

				}

			}
			

					
					);
		}

		
		// The database is queried on the worker thread. The empty-list toast is posted to the main
		// looper because a Toast must be shown from a looper thread. Unlike the select path, this
		// one does not finish the activity, so returning from the list resumes this screen.
		btn_play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {




				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				btn_play.startAnimation(trans);
				Thread myThread = new Thread() {
					public void run() {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// Leaves record mode before the list opens: record is enabled and
								// stop is disabled.
								gravar = false;
								btn_record.setBackgroundResource(R.drawable.bt_record);
								btn_record.setEnabled(true);
								btn_stop.setBackgroundResource(R.drawable.stop_dis);
								btn_stop.setEnabled(false);
							}
						});
						List<ListSound> list_sound = db.buscarDadosListSound(TAG);
						if (list_sound.size() == 0) {
							new Handler(Looper.getMainLooper())
									.post(new Runnable() {
										@Override
										public void run() {

											Toast.makeText(MainActivity_RockMetal.this, "List is empty", Toast.LENGTH_SHORT).show();
										}
									});


						} else {
						Intent it2 = new Intent(getBaseContext(),
								MainActivityListaSons.class);

						// The list screen reads this static TAG, so it is set before
						// startActivity.
						MainActivityListaSons.TAG = TAG;
						Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(),
								R.anim.anim_fade_in, R.anim.mover_direita).toBundle();
							ActivityCompat.startActivity(MainActivity_RockMetal.this, it2, bundle);

					}
				}
				};



				myThread.start();

			}

		});
			
			
			// fim botão abrir compilação de sons
		
			 //Rotacionar Bateria
		
		Config config = DataBaseHelper.getInstance(this).getConfig();

		// On first run there is no stored Config, so a default is inserted with the standard side
		// (0) and tag CLASSIC. Its tag is replaced with this kit's TAG at the end of onCreate.
		if (config == null) {
			config = new Config();
			config.setDireitaEsquerda(0);
			config.setTagAtiva("CLASSIC");
			DataBaseHelper.getInstance(this).inserirConfig(config);
		}
		
		if(config.getDireitaEsquerda() == 0){
			isVisible  = true;
		}
		else
		{
			isVisible  = false;
		}
		
		btn_rotate = findViewById(R.id.btn_rotate);
		// Each tap mirrors the kit. The choice survives restarts because onCreate reads
		// DireitaEsquerda back from the stored Config.
		btn_rotate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				

				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);

				btn_rotate.startAnimation(trans);

				Thread myThread = new Thread() {
					public void run() {
						try {

							runOnUiThread(new Runnable() {

								@Override
								public void run() {


									//Rotaciona a tela Tela

									Config config = DataBaseHelper.getInstance(MainActivity_RockMetal.this).getConfig();
									// The toggle flips isVisible and writes the matching
									// DireitaEsquerda (1 for mirrored, 0 for standard) into a new
									// Config that keeps the stored id and tag. loadInstruments
									// then rebuilds every pad on the UI thread.
									if (isVisible) {
										isVisible = false;


										Config config1 = new Config();
										config1.setId(config.getId());
										config1.setTagAtiva(config.getTagAtiva());
										config1.setDireitaEsquerda(1);
										DataBaseHelper.getInstance(MainActivity_RockMetal.this).alterarConfig(config1);
										loadInstruments();

									}
									else {
										isVisible = true;


										Config config1 = new Config();
										config1.setId(config.getId());
										config1.setTagAtiva(config.getTagAtiva());
										config1.setDireitaEsquerda(0);
										DataBaseHelper.getInstance(MainActivity_RockMetal.this).alterarConfig(config1);
										loadInstruments();

									}

								}
							});

						} catch (Exception e) {
							Log.e(getResources().getString(R.string.app_name),
									e.getLocalizedMessage(), e);
						}
					}
				};

				myThread.start();
			}

		});
		

		// --------------------------------------------------------
		// Rock Pesada
		file = new File(file_save_directory);
		// Save writes into this folder; mkdirs also creates any missing parent folders.
		if (!file.isDirectory()) {
			file.mkdirs();
		}

		soundMap = new HashMap<Integer, Integer>();
		
		

		status_var_height = getStatusBarHeight();

		parent = findViewById(R.id.parent);
		
		// ----------Rotina para audio Bateria Classica ---------
		
						setVolumeControlStream(AudioManager.STREAM_MUSIC);	
						

		// The full display size in pixels is the reference for the 800x420 design grid. The x and
		// y fields keep it, and playSound's parameters shadow those names.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		x = metrics.widthPixels;
		y = metrics.heightPixels;

		// Each axis is scaled independently, so for a 1280x720 display heightRatio is 720/420,
		// about 1.714, and widthRatio is 1280/800 = 1.6.
		heightRatio = (double) y / 420;
		widthRatio = (double) x / 800;

		animation = AnimationUtils.loadAnimation(this, R.anim.animation);

		// loadInstruments relies on parent, the ratios and the animation set above. loadSounds
		// relies on the soundMap created earlier in this method.
		loadInstruments();


		loadSounds();

		// The message's what field carries the pad number, so RecordPlay's sendEmptyMessage(n)
		// becomes recordplaying(n) on the UI thread.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int sound_index = msg.what;
				recordplaying(sound_index);
			}

		};

		// Any message here means a replay thread has finished. The what value 100 that RecordPlay
		// sends is not read.
		threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				btn_play.setBackgroundResource(R.drawable.btn_play_bacgorund2);
				isRecodlaying = false;
			}

		};
		
		
		// Pergunta se deve tocar o som gravado
		
				if (aTocarSom == true) {
					// The flag is cleared before the dialog is shown, so a later creation of this
					// activity does not ask again unless the flag is set anew.
					aTocarSom = false;
					dialogJogo("Play sound", "Listen to sound?", "Yes", "No", 1);
					
					
				}
				

				// config here is the local one loaded or inserted above. Its tag is overwritten
				// with this kit's TAG and saved.
				config.setTagAtiva(TAG);
				DataBaseHelper.getInstance(this).alterarConfig(config);
		Log.i(TAG, "onCreate Classico");
	}

	/**
	 * Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0 when
	 * no such resource exists, and the result then stays 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0)
			result = getResources().getDimensionPixelSize(resourceId);
		return result;
	}

	@SuppressWarnings("deprecation")
	private void loadSounds() {
		
			
		// Up to 12 streams overlap; a further hit makes SoundPool stop an existing stream to make
		// room. load works in the background, so hits that arrive before a sample finishes loading
		// play nothing.
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);// número simultaneo de som e tipo de musica
				

				// carregando sons

				soundMap.put(1, soundPool.load(this, R.raw.metal_kick, 1));
				// Keys 1 and 13 both load the metal kick, one for the right bass pad and one for
				// the left.
				soundMap.put(2, soundPool.load(this, R.raw.hihat_open, 1));
				soundMap.put(3, soundPool.load(this, R.raw.hihat_close, 1));
				soundMap.put(4, soundPool.load(this, R.raw.metal_snare, 1));
				soundMap.put(5, soundPool.load(this, R.raw.bell, 1));
				soundMap.put(6, soundPool.load(this, R.raw.tom1, 1));
				soundMap.put(7, soundPool.load(this, R.raw.tom2, 1));
				soundMap.put(8, soundPool.load(this, R.raw.tom3, 1));
				soundMap.put(9, soundPool.load(this, R.raw.crash1_metal, 1));
				soundMap.put(10, soundPool.load(this, R.raw.splash_metal, 1));
				soundMap.put(11, soundPool.load(this, R.raw.crash3, 1));
				soundMap.put(12, soundPool.load(this, R.raw.ride_metal, 1));
				soundMap.put(13, soundPool.load(this, R.raw.metal_kick, 1));
				soundMap.put(14, soundPool.load(this, R.raw.block, 1));
				soundMap.put(15, soundPool.load(this, R.raw.floor, 1));
	
}

	/**
	 * Handles clicks routed to the activity itself. The play case toggles a file replay: it stops
	 * the running RecordPlay, or it opens the file dialog whose choice arrives in
	 * onDialogSingleItemSelected.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_play:

			
			if(isRecodlaying){
				
				// killThread only sets a flag that the loop checks between beats, so playback ends
				// after the current sleep rather than at once. threadHandler later receives the
				// finished run's message.
				if(playThread!=null && playThread.isRunning){
					playThread.killThread(true);
					recordThread = null;
					playThread = null;
				}
				
				btn_play.setBackgroundResource(R.drawable.btn_play_bacgorund2);
				isRecodlaying = false;
				
			}else{
				//Mostra lista de sons gravados
				AnyDiaglogFragmentForActivity anyDiaglogFragmentForActivity = new  AnyDiaglogFragmentForActivity();
				anyDiaglogFragmentForActivity.show(getSupportFragmentManager(), "dd");
			}
			
			break;
		case R.id.btn_select:
			
			// With a background track playing, this case stops it and resets the flag and the
			// icon.
			if(play_bacground_music){
				btn_select.setBackgroundResource(R.drawable.music_play);
				mMediaPlayer.stop();
				play_bacground_music = false;
			}else{
			
				new AnyDiaglogFragmentForMusic();
			   
				break;
			}
			
			break;
		
		}
		
		
	}
	
	/**
	 * Replays one pad hit by its recorded number, with the same sample key and animation index
	 * that playSound uses for that pad. For example, number 9 (the right bass) plays sample key 1
	 * and animates the right bass view. Numbers without a case do nothing.
	 */
	private void recordplaying(int sound_tag) {

		switch (sound_tag) {
	
		case 1:
			// The arguments after the id are left and right volume 1, priority 1, no loop and
			// normal rate.
			soundPool.play(12, 1, 1, 1, 0, 1f);
			animate(1);
			break;
	
		case 2:
			soundPool.play(10, 1, 1, 1, 0, 1f);
			animate(2);
			break;
	
		case 3:
			soundPool.play(9, 1, 1, 1, 0, 1f);
			animate(3);
			break;
	
		case 4:
			soundPool.play(11, 1, 1, 1, 0, 1f);
			animate(4);
			break;
	
		case 5:
			soundPool.play(4, 1, 1, 1, 0, 1f);
			animate(5);
			break;
	
	
		case 6:
			soundPool.play(6, 1, 1, 1, 0, 1f);
			animate(6);
			break;
	
		case 7:
			soundPool.play(7, 1, 1, 1, 0, 1f);
			animate(7);
			break;
	
		case 8:
			soundPool.play(8, 1, 1, 1, 0, 1f);
			animate(8);
			break;
	
		case 9:
			soundPool.play(1, 1, 1, 1, 0, 1f);
			animate(9);
			break;
	
		case 10:
			soundPool.play(3, 1, 1, 1, 0, 1f);
			animate(10);
			break;
	
		case 11:
			soundPool.play(2, 1, 1, 1, 0, 1f);
			animate(11);
			break;
	
		case 12:
			soundPool.play(5, 1, 1, 1, 0, 1f);
			animate(12);
			break;
	
		case 13:
			soundPool.play(13, 1, 1, 1, 0, 1f);
			animate(13);
			break;
	
		case 14:
			soundPool.play(14, 1, 1, 1, 0, 1f);
			animate(14);
			break;
	
		case 15:
			soundPool.play(15, 1, 1, 1, 0, 1f);
			animate(15);
			break;
		}
	}

	

	@Override
	public void onDialogSingleItemSelected(File f) {
		// Starts replaying the chosen file on a new thread. isRecodlaying and the stop icon let
		// the play case of onClick stop it again.
		playThread = new RecordPlay(f);
		recordThread = new Thread(playThread);
		recordThread.start();
		isRecodlaying = true;
		
		btn_play.setBackgroundResource(R.drawable.stop);

	}

	@Override
	public void onSaveFileName(String fileName) {
		
		// Save runs on its own thread and reads, then replaces, the shared recording lists from
		// there.
		Thread T = new Thread(new Save(fileName));
		T.start();
	}
	
	class RecordPlay implements Runnable{
		boolean isRunning = false;
		File file;
		boolean kill = false;
		public RecordPlay(File f) {
			this.file = f;
		}
		
		/**
		 * Sets the flag that the loop checks before each sleep; nothing interrupts a sleep already
		 * under way.
		 */
		public void killThread(boolean kill){
			this.kill = kill;
		}
		
		public boolean isRunning(){
			return isRunning;
		}
		
		@Override
		public void run() {
			isRunning = true;
			// The reader closes itself when the try ends. A line without a ';' or with non-numeric
			// fields throws an unchecked exception that neither catch block handles, and the
			// thread then ends before the closing handler message.
			try (BufferedReader br = new BufferedReader( new FileReader(file))) {
				String line;
				List<Long> list_time = new ArrayList<Long>();
				List<Integer> list_drum_number = new ArrayList<Integer>();
				
				// Cada linha: intervalo desde a batida anterior;numero do tambor
				while((line = br.readLine())!=null){
					String[] str = line.split(";");
					list_time.add(Long.valueOf(str[0]));
					list_drum_number.add(Integer.valueOf(str[1]));
				}
				// The first pad sounds without waiting. This matches the gap of 0 that Save writes
				// on the first line.
				myHandler.sendEmptyMessage(list_drum_number.get(0));
				
				for(int i =1;i<list_time.size();i++){
					if(!kill){
						try {
							// If the sleep is interrupted, the send inside the same try is
							// skipped, and the loop goes on with the next hit.
							Thread.sleep(list_time.get(i));
							myHandler.sendEmptyMessage(list_drum_number.get(i));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						break;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached on a normal end, on a kill and after a caught I/O error. threadHandler then
			// resets the play button on the UI thread.
			isRunning = false;
			threadHandler.sendEmptyMessage(100);
			
		}
		
	}
	
	/**
	 * Writes the recorded hits to name.drum in file_save_directory, one line per hit as gap;pad,
	 * with the first gap written as 0. Taps at 1000, 1250 and 1700 ms on pads 5, 9 and 5 give 0;5,
	 * 250;9 and 450;5, the format that RecordPlay reads.
	 */
	private class Save implements Runnable{
		String file_name_w;
		public Save(String name) {
			file_name_w = name+".drum";
		}

		@SuppressWarnings("resource")
		@Override
		public void run() {
			// createNewFile leaves an existing file in place, and FileOutputStream then truncates
			// it, so saving under a taken name overwrites that take.
			final File file = new File(file_save_directory, file_name_w);
			try {
				file.createNewFile();
				FileOutputStream fOut = new FileOutputStream(file);
				OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
				BufferedWriter buffer_write = new BufferedWriter(myOutWriter);
				// get(0) needs at least one recorded hit. With empty lists it throws an
				// IndexOutOfBoundsException, which the IOException handler does not catch.
				buffer_write.write(0+";"+String.valueOf(list_drum_number.get(0)));
				buffer_write.newLine();
				for(int i =1;i< list_time.size();i++){
					buffer_write.write((list_time.get(i)-list_time.get(i-1)) +";"+String.valueOf(list_drum_number.get(i)));
					buffer_write.newLine();
				}
				buffer_write.close();
				fOut.close();
				list_time = new ArrayList<Long>();
				list_drum_number = new ArrayList<Integer>();
		        } catch (IOException e) {

                        e.printStackTrace();

                }
			// These lines also run after the catch, so the lists are emptied whether or not the
			// write succeeded.
			list_time = new ArrayList<Long>();
			list_drum_number = new ArrayList<Integer>();
			
		}
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		if(isRecodlaying){
			
			if(playThread!=null && playThread.isRunning){
				playThread.killThread(true);
				recordThread = null;
				playThread =null;
			}
		}
		if(play_bacground_music){
			mMediaPlayer.stop();
		}
	}

	//seleciona musica do celular
	@Override
	public void onMusicFileName(String fileName) {
		// If any of the caught exceptions occurs, the flag and icon keep their earlier values, so
		// the select case in onClick still sees music as stopped.
		try {
			playSong(fileName);
			play_bacground_music = true;
			btn_select.setBackgroundResource(R.drawable.music_play_stop);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	
	}

	private void playSong(String path) throws IllegalArgumentException, IllegalStateException, IOException{
		// A new player is created for every chosen file, and the one before is let go. prepare is
		// synchronous, so this call blocks until the file is ready to play.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.reset();
		mMediaPlayer.setDataSource(path);
		mMediaPlayer.prepare();
		mMediaPlayer.start();
		// When the file plays to its end, the flag and icon return to stopped, and the finished
		// player is stopped and released.
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				play_bacground_music=false;
				mp.stop();
				mp.release();
				btn_select.setBackgroundResource(R.drawable.music_play);
			}
		});
	}

	// Funçoes Rock

	@Override
	public void onPause() {
		// Pauses each backing track that is playing rather than stopping it, which keeps its
		// position.
		if (iSomExemplo1 != null && iSomExemplo1.isPlaying())
			iSomExemplo1.pause();
		if (iSomExemplo2 != null && iSomExemplo2.isPlaying())
			iSomExemplo2.pause();
		if (iSomExemplo3 != null && iSomExemplo3.isPlaying())
			iSomExemplo3.pause();
		if (iSomExemplo4 != null && iSomExemplo4.isPlaying())
			iSomExemplo4.pause();
		if (iSomExemplo5 != null && iSomExemplo5.isPlaying())
			iSomExemplo5.pause();
		if (iSomExemplo6 != null && iSomExemplo6.isPlaying())
			iSomExemplo6.pause();
		if (iSomExemplo7 != null && iSomExemplo7.isPlaying())
			iSomExemplo7.pause();
		if (iSomExemplo8 != null && iSomExemplo8.isPlaying())
			iSomExemplo8.pause();
		if (iSomExemplo9 != null && iSomExemplo9.isPlaying())
			iSomExemplo9.pause();
		if (iSomExemplo10 != null && iSomExemplo10.isPlaying())
			iSomExemplo10.pause();
		if (iSomExemplo11 != null && iSomExemplo11.isPlaying())
			iSomExemplo11.pause();
		if (iSomExemplo12 != null && iSomExemplo12.isPlaying())
			iSomExemplo12.pause();
		if (iSomExemplo13 != null && iSomExemplo13.isPlaying())
			iSomExemplo13.pause();
		
		
		if (mAdView != null) {
			mAdView.pause();
		}

		super.onPause();
	}

	/**
	 * Stops at most one backing track, because the else-if chain ends at the first player found
	 * playing, in field order 1 to 13. A stopped MediaPlayer must be prepared again before it can
	 * start, which is why onMenuItemClick releases and recreates a player rather than restarting
	 * it.
	 */
	private void StopSons() {

		if (iSomExemplo1 != null && iSomExemplo1.isPlaying()) {
			iSomExemplo1.stop();

		} else if (iSomExemplo2 != null && iSomExemplo2.isPlaying()) {
			iSomExemplo2.stop();

		} else if (iSomExemplo3 != null && iSomExemplo3.isPlaying()) {
			iSomExemplo3.stop();

		} else if (iSomExemplo4 != null && iSomExemplo4.isPlaying()) {
			iSomExemplo4.stop();

		} else if (iSomExemplo5 != null && iSomExemplo5.isPlaying()) {
			iSomExemplo5.stop();

		} else if (iSomExemplo6 != null && iSomExemplo6.isPlaying()) {
			iSomExemplo6.stop();

		} else if (iSomExemplo7 != null && iSomExemplo7.isPlaying()) {
			iSomExemplo7.stop();

		} else if (iSomExemplo8 != null && iSomExemplo8.isPlaying()) {
			iSomExemplo8.stop();

		} else if (iSomExemplo9 != null && iSomExemplo9.isPlaying()) {
			iSomExemplo9.stop();

		} else if (iSomExemplo10 != null && iSomExemplo10.isPlaying()) {
			iSomExemplo10.stop();

		}

		else if (iSomExemplo11 != null && iSomExemplo11.isPlaying()) {
			iSomExemplo11.stop();

		} else if (iSomExemplo12 != null && iSomExemplo12.isPlaying()) {
			iSomExemplo12.stop();

		} else if (iSomExemplo13 != null && iSomExemplo13.isPlaying()) {
			iSomExemplo13.stop();
			
		}
	}

	/**
	 * Frees the SoundPool and all thirteen backing players and nulls each field. A second call, as
	 * when back is followed by onDestroy, therefore skips everything already freed.
	 */
	private void ReleaseSom() {

		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}

		if (iSomExemplo1 != null) {
			iSomExemplo1.release();
			iSomExemplo1 = null;
		}
		if (iSomExemplo2 != null) {
			iSomExemplo2.release();
			iSomExemplo2 = null;
		}
		if (iSomExemplo3 != null) {
			iSomExemplo3.release();
			iSomExemplo3 = null;
		}
		if (iSomExemplo4 != null) {
			iSomExemplo4.release();
			iSomExemplo4 = null;
		}
		if (iSomExemplo5 != null) {
			iSomExemplo5.release();
			iSomExemplo5 = null;
		}
		if (iSomExemplo6 != null) {
			iSomExemplo6.release();
			iSomExemplo6 = null;
		}
		if (iSomExemplo7 != null) {
			iSomExemplo7.release();
			iSomExemplo7 = null;
		}
		if (iSomExemplo8 != null) {
			iSomExemplo8.release();
			iSomExemplo8 = null;
		}
		if (iSomExemplo9 != null) {
			iSomExemplo9.release();
			iSomExemplo9 = null;
		}
		if (iSomExemplo10 != null) {
			iSomExemplo10.release();
			iSomExemplo10 = null;
		}
		if (iSomExemplo11 != null) {
			iSomExemplo11.release();
			iSomExemplo11 = null;
		}
		if (iSomExemplo12 != null) {
			iSomExemplo12.release();
			iSomExemplo12 = null;
		}

		if (iSomExemplo13 != null) {
			iSomExemplo13.release();
			iSomExemplo13 = null;
		}
		
		
		
	}

	/**
	 * Inflates the backing-track menu anchored at the toggle. Item picks arrive in onMenuItemClick
	 * because this activity is registered as the listener.
	 */
	private void showMenu(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		// Inflate the menu from xml
		popup.inflate(R.menu.drums_pro);
		// Set popup menu item click listener
		popup.setOnMenuItemClickListener(this);
		popup.show();
		hideNavigationBar();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Each track item toggles its own player. If the player is playing, it is stopped, and the
		// toggle icon is left as it was. Otherwise the track that StopSons finds playing is
		// stopped, and this player is released, recreated from its raw resource and started. Only
		// exitsom restores the play icon.
		switch (item.getItemId()) {

		case R.id.m_rock01:
			if ((iSomExemplo1 != null) && (iSomExemplo1.isPlaying())) {
				iSomExemplo1.stop();

			} else {
				StopSons();
				iSomExemplo1.release();

				iSomExemplo1 = MediaPlayer.create(this, R.raw.rock01);
				iSomExemplo1.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock02:

			if ((iSomExemplo2 != null) && (iSomExemplo2.isPlaying())) {
				iSomExemplo2.stop();

			} else {
				StopSons();
				iSomExemplo2.release();

				iSomExemplo2 = MediaPlayer.create(this, R.raw.rock02);
				iSomExemplo2.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock03:
			if ((iSomExemplo3 != null) && (iSomExemplo3.isPlaying())) {
				iSomExemplo3.stop();

			} else {
				StopSons();
				iSomExemplo3.release();

				iSomExemplo3 = MediaPlayer.create(this, R.raw.rock03);
				iSomExemplo3.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);

			}

			break;

		case R.id.m_rock04:

			if ((iSomExemplo4 != null) && (iSomExemplo4.isPlaying())) {
				iSomExemplo4.stop();

			} else {
				StopSons();
				iSomExemplo4.release();

				iSomExemplo4 = MediaPlayer.create(this, R.raw.rock04);
				iSomExemplo4.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}

			break;

		case R.id.m_rock05:

			if ((iSomExemplo5 != null) && (iSomExemplo5.isPlaying())) {
				iSomExemplo5.stop();

			} else {
				StopSons();
				iSomExemplo5.release();

				iSomExemplo5 = MediaPlayer.create(this, R.raw.rock05);
				iSomExemplo5.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock06:
			if ((iSomExemplo6 != null) && (iSomExemplo6.isPlaying())) {
				iSomExemplo6.stop();
			} else {
				StopSons();
				iSomExemplo6.release();
				iSomExemplo6 = MediaPlayer.create(this, R.raw.rock06);
				iSomExemplo6.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}

			break;

		case R.id.m_rock07:

			if ((iSomExemplo7 != null) && (iSomExemplo7.isPlaying())) {
				iSomExemplo7.stop();

			} else {
				StopSons();
				iSomExemplo7.release();

				iSomExemplo7 = MediaPlayer.create(this, R.raw.rock07);
				iSomExemplo7.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);

			}
			break;

		case R.id.m_rock08:
			if ((iSomExemplo8 != null) && (iSomExemplo8.isPlaying())) {
				iSomExemplo8.stop();

			} else {
				StopSons();
				iSomExemplo8.release();

				iSomExemplo8 = MediaPlayer.create(this, R.raw.rock08);
				iSomExemplo8.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock09:
			if ((iSomExemplo9 != null) && (iSomExemplo9.isPlaying())) {
				iSomExemplo9.stop();

			} else {
				StopSons();
				iSomExemplo9.release();

				iSomExemplo9 = MediaPlayer.create(this, R.raw.rock09);
				iSomExemplo9.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		// From here on, menu ids and field numbers differ: m_rock11 drives iSomExemplo10, m_rock14
		// drives iSomExemplo11, m_rock15 drives iSomExemplo12 and m_rock16 drives iSomExemplo13.
		case R.id.m_rock11:
			if ((iSomExemplo10 != null) && (iSomExemplo10.isPlaying())) {
				iSomExemplo10.stop();

			} else {
				StopSons();
				iSomExemplo10.release();

				iSomExemplo10 = MediaPlayer.create(this, R.raw.rock11);
				iSomExemplo10.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}

			break;

		case R.id.m_rock14:
			if ((iSomExemplo11 != null) && (iSomExemplo11.isPlaying())) {
				iSomExemplo11.stop();

			} else {
				StopSons();
				iSomExemplo11.release();

				iSomExemplo11 = MediaPlayer.create(this, R.raw.rock14);
				iSomExemplo11.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock15:
			if ((iSomExemplo12 != null) && (iSomExemplo12.isPlaying())) {
				iSomExemplo12.stop();
				

			} else {
				StopSons();
				iSomExemplo12.release();

				iSomExemplo12 = MediaPlayer.create(this, R.raw.rock_out_drum);
				iSomExemplo12.start();

				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}
			break;

		case R.id.m_rock16:
			if ((iSomExemplo13 != null) && (iSomExemplo13.isPlaying())) {
				iSomExemplo13.stop();

			} else {
				StopSons();
				iSomExemplo13.release();
				iSomExemplo13 = MediaPlayer.create(this, R.raw.hypnotized);
				iSomExemplo13.start();

				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}

			break;
		case R.id.exitsom:

			btn_music_play.setBackgroundResource(R.drawable.music_play);

			StopSons();
			break;

		}

		return true;

	}

	@Override
	public void onBackPressed() {
		// Releases all audio and the banner before leaving. moveTaskToBack sends the whole task to
		// the background, and super.onBackPressed then finishes this activity.
		StopSons();
		ReleaseSom();
		if (mAdView != null) {
			mAdView.destroy();
		}
		moveTaskToBack(true);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {

		// Repeats the release steps of onBackPressed; their null checks turn the repeat into a
		// no-op for the sound fields already freed.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		StopSons();
		ReleaseSom();
		super.onDestroy();

	}

	

	@Override
	public void onResume() {
		// Resumes the banner paused in onPause and reapplies the navigation flags, which the
		// system may clear while the activity is away.
		super.onResume();
		if (mAdView != null) {
		mAdView.resume();
		}
		FullScreencall();

	}

	@Override
	public void onRestart() {
		super.onRestart();

	}

	
	/**
	 * Builds a yes/no dialog that back and outside touches cannot dismiss. Only the positive
	 * button acts, passing tag to dialogOk, where tag 1 means replay the stored melody.
	 */
	private void dialogJogo(String titulo, String mensagem, String ok,
			String negativo, int tag) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(titulo);
		dialog.setCancelable(false);
		dialog.setMessage(mensagem);
		dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialogOk(tag);
			}
		});

		dialog.setNegativeButton(negativo,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}

				});
		msgAlerta = dialog.create();
		msgAlerta.show();
	}

	

	/**
	 * Replays the melody string that MainActivityListaSons left in its static sMelody.
	 */
	public void tocarSonsGravados() {

		tempoInicio = 0;
		LerArquivo(MainActivityListaSons.sMelody);

	}
	
	

	// Ler Arquivo de Musicas
	

	
	public void  LerArquivo(final  String arquivo) {
		
		// Replays a comma-separated melody on a new thread. Each record reads time-tag;animation.
		// time is milliseconds from the start of the replay, tag goes to
		// TelaInicialJogoActivity.v_sm.playSound, and animation goes to animate. For
		// 500-4;5,1200-2;11, the loop waits until 500 ms have passed and fires the first record,
		// then waits until 1200 ms from the start for the second.
		new Thread(new Runnable() {

		
			public void run() {
				try {
					
					
					System.out.println("Conteudo do texto " + arquivo);
					
					
					
					// An empty string yields one empty record, which fails to parse, so the catch
					// below reports it.
					String[] registros = arquivo.split(",");
					
					
				// tempoInicio is taken just before the loop, so due times count from when the
				// string has been split.
				tempoInicio = RecordSound.MilliSeconds();
				tempoDecorrido = RecordSound.MilliSeconds() - tempoInicio;
				
					// Espera ate o tempo de cada batida antes de avancar
					for(int i=0; i < registros.length;i++) {
						
						// campos[0] is the due time, and campos[1] holds two numbers separated by
						// ';'. A record without '-' or with fewer than two numbers throws, and the
						// catch reports it as a toast, which ends the replay.
						String [] campos  = registros[i].split("-");
						

						System.out.println(campos[1]);
						int tempo = Integer.parseInt(campos[0]);
						String tags = campos[1];
						StringTokenizer st = new StringTokenizer(tags);

						int tag            = Integer.parseInt(st.nextToken(";"));
						int tag_animacao = Integer.parseInt(st.nextToken(";"));
						
						tempoDecorrido = RecordSound.MilliSeconds() - tempoInicio;
						
					System.out.println("Tempos " +  tempoDecorrido + " = " +  tempo);
				  
					// When a record is not yet due, i is decremented so that the loop's increment
					// lands on the same record again. The thread keeps rechecking the clock
					// without sleeping until the due time is reached.
					if(tempoDecorrido >=tempo) {
				  TelaInicialJogoActivity.v_sm.playSound(tag);
				  // The pad's views belong to the UI thread.
				  runOnUiThread(new Runnable() { public void run() { animate(tag_animacao); } });
					}
					else
					     i = i-1;
				
				}
				
				} catch(Exception e) {
					
				  // The toast, like the pads, belongs to the UI thread.
				  runOnUiThread(new Runnable() { public void run() { trace("Erro : "+e.getMessage()); } });
					
				}
	
			}
			
		}).start();
		
	}

	private void trace(String pMensagem) {
		
			toast(pMensagem);
		
	}

	/**
	 * Uses the application context, so the toast does not depend on this activity's window.
	 */
	public  void toast(String aMsg) {
		Toast.makeText(getApplicationContext(),aMsg, Toast.LENGTH_SHORT).show();
	}
	
	
	// Fim leitura de arquivos


	private void dialogOk(int tag) {
		// Only tag 1 is acted on; any other tag does nothing.
		if (tag == 1) {
			tocarSonsGravados();
			
		}
	}

	/**
	 * Every finish, including the one after opening the gallery, plays the left-slide and fade-out
	 * transition in place of the default.
	 */
	@Override
	public void finish() {
		super.finish();

		overridePendingTransition(R.anim.mover_esquerda, R.anim.anim_fade_out);

	}
	
	

	/**
	 * Picks flags by API level. Levels 12 to 18 only hide the navigation bar, which reappears at
	 * the next touch. Level 19 and up add IMMERSIVE_STICKY so the bar stays hidden.
	 * setSystemUiVisibility replaces the whole flag set, so the fullscreen flags from
	 * hideNavigationBar come back only when onWindowFocusChanged runs it again.
	 */
	public void FullScreencall() {
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
																			// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	// Fim Rock Pesada


	// Metodos amistoso
	private void loadInstruments() {
		// Rebuilds the kit from scratch. It removes every view in parent, then for each pad
		// decodes the asset, scales it by the ratios, converts its design position to pixels and
		// adds an ImageView at that margin. playSound hit-tests and animate drives the view,
		// position, width and height fields set here, so both see a new layout only after this
		// returns.
		parent.removeAllViews();
		
		// Mirrors the kit. In the standard layout the hi-hats sit at the left edge and the floor
		// tom on the right; otherwise their design x values swap sides.
		if(isVisible){
			hihat_closeX=-15;
			floor_X = 630;
			hihat_openX= -35;
		}
		else
		{
			hihat_closeX=630;
			floor_X = -45;
			hihat_openX = 650;
		}

		// ---------- Bateria Metal Pesada-----------

		// Bumbo Esquerdo
		bass_left = getBitmapFromAsset(this, "gfx/meio_kick_metal.png");
		// The bitmap and view size follow the image's own pixel size on each axis, so a 200x150
		// image at widthRatio 1.6 and heightRatio 1.714 becomes 320x257.
		bass_leftH = (int) (bass_left.getHeight() * heightRatio);
		bass_leftW = (int) (bass_left.getWidth() * widthRatio);
		bass_left = Bitmap.createScaledBitmap(bass_left, bass_leftW, bass_leftH,
				true);
		bass_leftCollisionRect = new RectF(bass_left_posX+MARGIN, bass_left_posY+MARGIN,
				bass_left_posX + bass_leftW-MARGIN, bass_left_posY + bass_leftH-MARGIN);

		// Design point 140,170 becomes 224,291 on a 1280x720 display, because the int cast
		// truncates 291.43.
		bass_left_posX = (int) (bass_leftX * widthRatio);
		bass_left_posY = (int) (bass_leftY * heightRatio);

		bass_leftView = new ImageView(this);
		LayoutParams bass_left_Pesada = new LayoutParams(bass_leftW, bass_leftH);
		bass_left_Pesada.leftMargin = bass_left_posX;
		bass_left_Pesada.topMargin = bass_left_posY;
		parent.addView(bass_leftView, bass_left_Pesada);
		bass_leftView.setImageBitmap(bass_left);
		// Dropping the field leaves the scaled bitmap held only by its ImageView.
		bass_left = null;
		
		
		// bumbo diretito
		bass_right = getBitmapFromAsset(this, "gfx/meio_kick_metal.png");
		// Both bass pads use the same image; they differ only in position, and in sample key 1
		// versus 13.
		bass_rightH = (int) (bass_right.getHeight() * heightRatio);
		bass_rightW = (int) (bass_right.getWidth() * widthRatio);
		bass_right = Bitmap.createScaledBitmap(bass_right, bass_rightW, bass_rightH,
				true);

		bass_rightCollisionRect = new RectF(bass_right_posX+MARGIN, bass_right_posY+MARGIN,
				bass_right_posX + bass_rightW-MARGIN, bass_right_posY + bass_rightH-MARGIN);

		bass_right_posX = (int) (bass_rightX * widthRatio);
		bass_right_posY = (int) (bass_rightY * heightRatio);		
		
		
		bass_rightView = new ImageView(this);
		LayoutParams bass_right_Pesada = new LayoutParams(bass_rightW, bass_rightH);
		bass_right_Pesada.leftMargin = bass_right_posX;
		bass_right_Pesada.topMargin = bass_right_posY;
		parent.addView(bass_rightView, bass_right_Pesada);
		bass_rightView.setImageBitmap(bass_right);
		bass_right = null;
		
		
		// HiHat open
		hihat_open = getBitmapFromAsset(this, "gfx/openhh_metal.png");
		hihat_openH = (int) (hihat_open.getHeight() * heightRatio);
		hihat_openW = (int) (hihat_open.getWidth() * widthRatio);
		hihat_open = Bitmap.createScaledBitmap(hihat_open, hihat_openW, hihat_openH,
				true);
		hihatOpenCollisionRect = new RectF(hihat_open_posX+MARGINOPENHH, hihat_open_posY+MARGINOPENHH,
				hihat_open_posX + hihat_openW-MARGINOPENHH, hihat_open_posY + hihat_openH-MARGINOPENHH);

		hihat_open_posX = (int) (hihat_openX * widthRatio);
		hihat_open_posY = (int) (hihat_openY * heightRatio);

		hihat_openView = new ImageView(this);
		LayoutParams hihat_open_Pesada = new LayoutParams(hihat_openW, hihat_openH);
		hihat_open_Pesada.leftMargin = hihat_open_posX;
		hihat_open_Pesada.topMargin = hihat_open_posY;
		parent.addView(hihat_openView, hihat_open_Pesada);
		hihat_openView.setImageBitmap(hihat_open);
		hihat_open = null;

		
		
		// Snare
		snare = getBitmapFromAsset(this, "gfx/snare_metal215.png");
		snareH = (int) (snare.getHeight() * heightRatio);
		snareW = (int) (snare.getWidth() * widthRatio);
		snare = Bitmap.createScaledBitmap(snare, snareW, snareH, true);
		

		snareCollisionRect = new RectF(snare_posX+MARGIN, snare_posY+MARGIN,
				snare_posX + snareW-MARGIN, snare_posY + snareH-MARGIN);

		snare_posX = (int) (snareX * widthRatio);
		snare_posY = (int) (snareY * heightRatio);

		snareView = new ImageView(this);
		LayoutParams snare_Pesada = new LayoutParams(snareW, snareH);
		snare_Pesada.leftMargin = snare_posX;
		snare_Pesada.topMargin = snare_posY;
		parent.addView(snareView, snare_Pesada);
		snareView.setImageBitmap(snare);
		snare = null;

		
		// Toms 
		
		tom1 = getBitmapFromAsset(this, "gfx/tom_metal200_e.png");
		tom1H = (int) (tom1.getHeight() * heightRatio);
		tom1W = (int) (tom1.getWidth() * widthRatio);
		tom1 = Bitmap.createScaledBitmap(tom1, tom1W, tom1H, true);

		tom1CollisionRect = new RectF(tom1_posX+MARGIN, tom1_posY+MARGIN,
				tom1_posX + tom1W-MARGIN, tom1_posY + tom1H-MARGIN);

		tom1_posX = (int) (tom1X * widthRatio);
		tom1_posY = (int) (tom1Y * heightRatio);

		tom1View = new ImageView(this);
		LayoutParams tom1Params = new LayoutParams(tom1W, tom1H);
		tom1Params.leftMargin = tom1_posX;
		tom1Params.topMargin = tom1_posY;
		parent.addView(tom1View, tom1Params);
		tom1View.setImageBitmap(tom1);
		// Pad views do not take clicks, so touches fall through to the activity's onTouchEvent.
		tom1View.setClickable(false);
		
		/////////////////////////////////////////////////////////////////////////
		// tom3 

		tom3 = getBitmapFromAsset(this, "gfx/tom_metal200.png");
		tom3H = (int) (tom3.getHeight() * heightRatio);
		tom3W = (int) (tom3.getWidth() * widthRatio);
		tom3 = Bitmap.createScaledBitmap(tom3, tom3W, tom3H, true);

		tom3CollisionRect = new RectF(tom3_posX+MARGIN, tom3_posY+MARGIN,
				tom3_posX + tom3W-MARGIN, tom3_posY + tom3H-MARGIN);

		tom3_posX = (int) (tom3X * widthRatio);
		tom3_posY = (int) (tom3Y * heightRatio);

		tom3View = new ImageView(this);
		LayoutParams tom3Params = new LayoutParams(tom3W, tom3H);
		tom3Params.leftMargin = tom3_posX;
		tom3Params.topMargin = tom3_posY;
		parent.addView(tom3View, tom3Params);
		tom3View.setImageBitmap(tom3);
		tom3View.setClickable(false);
		
		
		//////////////////////////////////////////////////////////////
		
		// tom2

		tom2 = getBitmapFromAsset(this, "gfx/tom_metal190.png");
		tom2H = (int) (tom2.getHeight() * heightRatio);
		tom2W = (int) (tom2.getWidth() * widthRatio);
		tom2 = Bitmap.createScaledBitmap(tom2, tom2W, tom2H, true);

		tom2CollisionRect = new RectF(tom2_posX+MARGIN, tom2_posY+MARGIN,
				tom2_posX + snareW-MARGIN, tom2_posY + snareH-MARGIN);

		tom2_posX = (int) (tom2X * widthRatio);
		tom2_posY = (int) (tom2Y * heightRatio);

		tom2View = new ImageView(this);
		LayoutParams tom2Params = new LayoutParams(tom2W, tom2H);
		tom2Params.leftMargin = tom2_posX;
		tom2Params.topMargin = tom2_posY;
		parent.addView(tom2View, tom2Params);
		tom2View.setImageBitmap(tom2);
		tom2View.setClickable(false);
		
		
		
		
		// Bombo chão
		floor = getBitmapFromAsset(this, "gfx/floor_metal250.png");

		// The floor tom's design x is 630 in the standard layout and -45 when mirrored, as set at
		// the top of this method.
		floor_H = (int) ((floor.getHeight()) * heightRatio);
		floor_W = (int) (floor.getWidth() * widthRatio);
		floor = Bitmap.createScaledBitmap(floor, floor_W, floor_H, true);
		floorCollisionRect = new RectF(floor_posX + MARGIN, floor_posY + MARGIN, floor_posX
				+ floor_W - MARGIN, floor_posY + floor_H - MARGIN);

		floor_posX = (int) (floor_X * widthRatio);
		floor_posY = (int) (floor_Y * heightRatio);

		floor_View = new ImageView(this);
		LayoutParams floorParams = new LayoutParams(floor_W, floor_H);
		floorParams.leftMargin = floor_posX;
		floorParams.topMargin = floor_posY;
		parent.addView(floor_View, floorParams);
		floor_View.setImageBitmap(floor);
		floor = null;
		
		
		
		// HiHat Close
		
		hihat_close = getBitmapFromAsset(this, "gfx/closehh_metal.png");
		hihat_closeH = (int) (hihat_close.getHeight() * heightRatio);
		hihat_closeW = (int) (hihat_close.getWidth() * widthRatio);
		hihat_close = Bitmap.createScaledBitmap(hihat_close, hihat_closeW, hihat_closeH,
				true);
		hihat_closeCollisionRect = new RectF(hihat_close_posX+MARGINCLOSEHH, hihat_close_posY+MARGINCLOSEHH,
				hihat_close_posX + hihat_closeW-MARGINCLOSEHH, hihat_close_posY + hihat_closeH-MARGINCLOSEHH);

		hihat_close_posX = (int) (hihat_closeX * widthRatio);
		hihat_close_posY = (int) (hihat_closeY * heightRatio);

		hihat_closeView = new ImageView(this);
		LayoutParams hihat_close_Pesada = new LayoutParams(hihat_closeW, hihat_closeH);
		hihat_close_Pesada.leftMargin = hihat_close_posX;
		hihat_close_Pesada.topMargin = hihat_close_posY;
		parent.addView(hihat_closeView, hihat_close_Pesada);
		hihat_closeView.setImageBitmap(hihat_close);
		hihat_close = null;

		
		
		// crash 1
		
		
		crash1 = getBitmapFromAsset(this, "gfx/crash_metal200.png");
		crash1H = (int) (crash1.getHeight() * heightRatio);
		crash1W = (int) (crash1.getWidth() * widthRatio);
		crash1 = Bitmap.createScaledBitmap(crash1, crash1W, crash1H, true);
		crash1CollisionRect = new RectF(crash1_posX+MARGINSCRASH1, crash1_posY+MARGINSCRASH1,
				crash1_posX + crash1W-MARGINSCRASH1, crash1_posY + crash1W-MARGINSCRASH1);

		crash1_posX = (int) (crash1X * widthRatio);
		crash1_posY = (int) (crash1Y * heightRatio);

		crash1View = new ImageView(this);
		LayoutParams crash_1_Pesada = new LayoutParams(crash1W, crash1H);
		crash_1_Pesada.leftMargin = crash1_posX;
		crash_1_Pesada.topMargin = crash1_posY;
		parent.addView(crash1View, crash_1_Pesada);
		crash1View.setImageBitmap(crash1);
		crash1 = null;

		
		// Crash3
		
		
		crash3 = getBitmapFromAsset(this, "gfx/crash_metal180.png");
		crash3H = (int) (crash3.getHeight() * heightRatio);
		crash3W = (int) (crash3.getWidth() * widthRatio);
		crash3 = Bitmap.createScaledBitmap(crash3, crash3W, crash3H, true);

		crash3CollisionRect = new RectF(crash3_posX+MARGIN, crash3_posY+MARGIN,
				crash3_posX + crash3W-MARGIN, crash3_posY + crash3H-MARGIN);

		crash3_posX = (int) (crash3X * widthRatio);
		crash3_posY = (int) (crash3Y * heightRatio);

		crash3View = new ImageView(this);
		LayoutParams crash3_pesada = new LayoutParams(crash3W, crash3H);
		crash3_pesada.leftMargin = crash3_posX;
		crash3_pesada.topMargin = crash3_posY;
		parent.addView(crash3View, crash3_pesada);
		crash3View.setImageBitmap(crash3);
		crash3 = null;

		// ride silver 250
		
		ride = getBitmapFromAsset(this, "gfx/ride_silver250.png");
		rideH = (int) (ride.getHeight() * heightRatio);
		rideW = (int) (ride.getWidth() * widthRatio);
		ride = Bitmap.createScaledBitmap(ride, rideW, rideH, true);

		rideCollisionRect = new RectF(ride_posX+MARGIN, ride_posY+MARGIN,
				ride_posX + rideW-MARGIN, ride_posY + rideH-MARGIN);

		ride_posX = (int) (rideX * widthRatio);
		ride_posY = (int) (rideY * heightRatio);

		rideView = new ImageView(this);
		LayoutParams ride_layout = new LayoutParams(rideW, rideH);
		ride_layout.leftMargin = ride_posX;
		ride_layout.topMargin = ride_posY;
		parent.addView(rideView, ride_layout);
		rideView.setImageBitmap(ride);
		ride = null;

		
		// Splash160
		splash = getBitmapFromAsset(this, "gfx/splash_metal160.png");
		splashH = (int) (splash.getHeight() * heightRatio);
		splashW = (int) (splash.getWidth() * widthRatio);
		splash = Bitmap.createScaledBitmap(splash, splashW, splashH, true);

		splash_posX = (int) (splashX * widthRatio);
		splash_posY = (int) (splashY * heightRatio);

		splashView = new ImageView(this);
		LayoutParams splash_Pesada_Params = new LayoutParams(splashW, splashH);
		splash_Pesada_Params.leftMargin = splash_posX;
		splash_Pesada_Params.topMargin = splash_posY;
		parent.addView(splashView, splash_Pesada_Params);
		splashView.setImageBitmap(splash);
		
		splashCollisionRect = new RectF(splash_posX + MARGINSPLASH, splash_posY + MARGINSPLASH,
				splash_posX + splashW - MARGINSPLASH, splash_posY + splashH - MARGINSPLASH);
		
		splash = null;
		
	}

	/**
	 * Hit-tests a touch against the pads in a fixed order and handles only the first match, so
	 * where boxes overlap the earlier pad wins. The order is ride, splash, crash1, crash3, snare,
	 * tom1, tom2, tom3, floor, right bass, closed hi-hat, open hi-hat and left bass. A match plays
	 * the sample, animates the pad, reports to RecordSound and, while recording, appends the time
	 * and pad number to the lists. A touch on no pad does nothing.
	 */
	private void playSound(int x, int y) {


			// Moves y from window coordinates into parent's, on the basis that parent starts below
			// the status bar and the top bar relativeLayout1. With a 63 px status bar and a 90 px
			// top bar, a touch at y 400 tests as 247.
			y = y - status_var_height - relativeLayout1.getHeight();

			// The ride box grows by MARGINRIDE on each side, and the splash box below grows by
			// MARGINSPLASH. Since both margins hold 0, both tests use the plain image bounds.
			if ((x >= ride_posX-MARGINRIDE)
					&& (x <= (ride_posX + rideW + MARGINRIDE))
					&& (y >= (ride_posY-MARGINRIDE))
					&& (y <= (ride_posY + rideH+MARGINRIDE))) {

				soundPool.play(12, 1, 1, 1, 0, 1f);

				animate(1);
				
				// Each pad passes its own pair to Calculate_Time. The second value always equals
				// the pad's animate index, while the first uses a separate numbering, here 11 for
				// the ride.
				RecordSound.Calculate_Time(11, 1);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(1);
					
					
				}
				

			}


			else if ((x >= ((splash_posX -MARGINSPLASH)))
					&& (x <= (splash_posX + splashW+MARGINSPLASH))
					&& (y >= (splash_posY-MARGINSPLASH))
					&& (y <= (splash_posY + splashH+MARGINSPLASH))) {
				soundPool.play(10, 1, 1, 1, 0, 1f);

				animate(2);
				
				RecordSound.Calculate_Time(9, 2);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(2);
					
					
				}
			
			}

			else if ((x >= (crash1_posX))
					&& (x <= (crash1_posX + crash1W))
					&& (y >= (crash1_posY))
					&& (y <= (crash1_posY + crash1H))) {
				soundPool.play(9, 1, 1, 1, 0, 1f);

				animate(3);
				
				RecordSound.Calculate_Time(8, 3);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(3);
					
					
				}
			
			}

			else if ((x >= (crash3_posX + MARGIN))
					&& (x <= (crash3_posX + crash3W - MARGIN))
					&& (y >= (crash3_posY + MARGIN))
					&& (y <= (crash3_posY + crash3H - MARGIN))) {
				soundPool.play(11, 1, 1, 1, 0, 1f);

				animate(4);
				
				RecordSound.Calculate_Time(10, 4);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(4);
					
					
				}
				
			}

			else if ((x >= (snare_posX + MARGIN))
					&& (x <= (snare_posX + snareW - MARGIN))
					&& (y >= (snare_posY + MARGIN))
					&& (y <= (snare_posY + snareH - MARGIN))) {
				// The snare box shrinks by MARGIN on each side: for a snare at x 496 with width
				// 320, only x from 526 to 786 is accepted.
				soundPool.play(4, 1, 1, 1, 0, 1f);

				animate(5);

				RecordSound.Calculate_Time(3, 5);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(5);
					
					
				}

				
				
			}
			else if ((x >= (tom1_posX))
					&& (x <= (tom1_posX + tom1W))
					&& (y >= (tom1_posY))
					&& (y <= (tom1_posY + tom1H))) {
				soundPool.play(6, 1, 1, 1, 0, 1f);

				animate(6);

				RecordSound.Calculate_Time(5, 6);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(6);
					
					
				}

				
			}
			
			
			else if ((x >= (tom2_posX))
					&& (x <= (tom2_posX + tom2W))
					&& (y >= (tom2_posY))
					&& (y <= (tom2_posY + tom2H))) {



				soundPool.play(7, 1, 1, 1, 0, 1f);
				animate(7);

				RecordSound.Calculate_Time(6, 7);


				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(7);


				}

			}
			else if ((x >= (tom3_posX))
					&& (x <= (tom3_posX+tom3W))
					&& (y >= (tom3_posY))
					&& (y <= (tom3_posY + tom3H))) {
				soundPool.play(8, 1, 1, 1, 0, 1f);

				animate(8);
				
				RecordSound.Calculate_Time(7, 8);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(8);
					
					
				}

			}
			else if ((x >= (floor_posX))
					&& (x <= (floor_posX + floor_W))
					&& (y >= (floor_posY))
					&& (y <= (floor_posY+ floor_H))) {
				soundPool.play(15, 1, 1, 1, 0, 1f);

				animate(15);
				
				RecordSound.Calculate_Time(13, 15);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(15);
					
					
				}

			}
			
			else if ((x >= (bass_right_posX))
					&& (x <= (bass_right_posX + bass_rightW))
					&& (y >= (bass_right_posY))
					&& (y <= (bass_right_posY + bass_rightH))) {

				soundPool.play(1, 1, 1, 1, 0, 1f);

				animate(9);
				
				RecordSound.Calculate_Time(0, 9);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(9);
					
					
				}

			}
			
			

			
			else if ((x >= (hihat_close_posX + MARGINCLOSEHH))
					&& (x <= (hihat_close_posX + hihat_closeW - MARGINCLOSEHH))
					&& (y >= (hihat_close_posY + MARGINCLOSEHH))
					&& (y <= (hihat_close_posY + hihat_closeH - MARGINCLOSEHH))) {

				// The closed hi-hat box is inset by MARGINCLOSEHH, which holds 0, so it uses the
				// plain image bounds.
				soundPool.play(3, 1, 1, 1, 0, 1f);

				animate(10);
				
				RecordSound.Calculate_Time(2, 10);
				
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(10);
					
					
				}
			}
			
			
			else if ((x >= (hihat_open_posX))
					&& (x <= (hihat_open_posX + hihat_openW))
					&& (y >= (hihat_open_posY))
					&& (y <= (hihat_open_posY + hihat_openH))) {

				soundPool.play(2, 1, 1, 1, 0, 1f);
				animate(11);
				
				RecordSound.Calculate_Time(1, 11);
			
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(11);
					
					
				}
			
			}

			else if ((x >= (bass_left_posX))
					&& (x <= (bass_left_posX + bass_leftW))
					&& (y >= (bass_left_posY))
					&& (y <= (bass_left_posY + bass_leftH))) {

				soundPool.play(13, 1, 1, 1, 0, 1f);
				animate(13);
				
				RecordSound.Calculate_Time(0, 13);
			
				if(isRcording){
					list_time.add(System.currentTimeMillis());

					list_drum_number.add(13);
					
					
				}
			}

		}
	
	// Fim Amistoso

	@Override
	public void OnDialogCancel() {
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		final int action = event.getAction();

		int x = 0, y = 0;
		// The pointer index sits in bits 8 and up of the action. For 0x0105, a second finger going
		// down, the index is 1 and the masked action is 5, ACTION_POINTER_DOWN.
		final int actionIdx = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		Log.d("position X :", "" + (int) event.getX());
		Log.d("position Y: ", "" + (int) event.getY());

		switch (action & MotionEvent.ACTION_MASK) {

		// The first finger and every further finger each trigger one hit when they go down. Moves
		// and lifts are ignored, so sliding onto a pad does not play it.
		case MotionEvent.ACTION_DOWN: {
			x = (int) event.getX(actionIdx);
			y = (int) event.getY(actionIdx);

			playSound(x, y);
			break;
		}
		case MotionEvent.ACTION_MOVE: {

			break;

		}
		
			case MotionEvent.ACTION_POINTER_DOWN:

				x = (int) event.getX(actionIdx);
				y = (int) event.getY(actionIdx);

				playSound(x, y);
				break;

				case MotionEvent.ACTION_UP:
					
					break;	
		
		
		}
		// Returning true keeps the rest of each gesture coming to this method.
		return true;
	}
}
