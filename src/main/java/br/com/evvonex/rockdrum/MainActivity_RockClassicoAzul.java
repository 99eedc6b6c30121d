/*
 * Runs a touch drum kit. onCreate scales each instrument image from an 800 by 420 design grid to
 * the screen, and onTouchEvent tests every new finger against those scaled bounds in a fixed
 * order, playing a SoundPool sample and a shared animation for the first pad that matches.
 * Recording happens two ways at once: RecordSound timing builds a melody string that the stop
 * button stores in the database under a name built from TAG, while list_time and list_drum_number
 * collect wall-clock hits that Save writes as a .drum file of delay;pad lines. Playback comes back
 * through RecordPlay, which posts pad numbers to myHandler on the main thread, or through
 * LerArquivo for stored melody strings. A popup menu of example tracks, an external background
 * song and banner and interstitial ads run alongside.
 */
package br.com.evvonex.rockdrum;

import android.annotation.SuppressLint;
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
import android.view.MenuInflater;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.RequiresApi;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * Implementing the popup-menu, click and three dialog listener interfaces lets the example-track
 * menu and the file, name and music dialogs call straight back into this activity.
 */
@SuppressLint("NewApi")

public class MainActivity_RockClassicoAzul extends FragmentActivity implements
		PopupMenu.OnMenuItemClickListener, View.OnClickListener,
		AnyDialogListener, AnyDialogListener2, AnyDialogListenerMusic {

	/**
	 * Screen pixels per design unit, set in onCreate as width/800 and height/420 before
	 * loadInstruments runs. On a 1280 by 720 screen widthRatio is 1.6 and heightRatio about 1.714,
	 * so the two axes scale unequally and images stretch to fill.
	 */
	double widthRatio, heightRatio;
	private static final String AD_UNIT_ID = "1";

	/**
	 * Start mark and elapsed count for LerArquivo, both taken from RecordSound.MilliSeconds();
	 * LerArquivo's background thread writes them.
	 */
	private long tempoInicio = 0;
	private long tempoDecorrido = 0;

	/**
	 * True from the moment playSong returns until the song completes or btn_select stops it;
	 * onStop and the btn_select case of onClick check it before touching mMediaPlayer.
	 */
	private Boolean play_bacground_music = false;

	/**
	 * Used as the log tag and as the database key for this kit's recordings. It is also passed to
	 * the list and gallery activities and title-cased for the heading. Changing it changes which
	 * stored recordings the kit finds; MainActivity_RockClassico sets its own.
	 */
	public String TAG = "CLASSIC DARK";
	public static final int SAMPLE_RATE = 16000; // Hertz
	public static final int BITRATE = 128; // in kbps
	public static final int NUM_CHANNELS = 1; // 1:mono; 2:stereo
	public static final int QUALITY = 2;
	public static final int MODE = 1;
	/**
	 * True between a record tap and a stop tap. playSound appends to list_time and
	 * list_drum_number only while it is set, so hits outside a recording do not reach a .drum
	 * file.
	 */
	private boolean isRcording = false;
	/**
	 * Parallel lists: entry i of each holds the System.currentTimeMillis() time and the pad number
	 * of the i-th recorded hit. Save reads them together and turns the times into gaps.
	 */
	private List<Long> list_time;
	private List<Integer> list_drum_number;
	/**
	 * Kept so a second tap on btn_play, or onStop, can ask the running playback to stop through
	 * killThread.
	 */
	private RecordPlay playThread = null;

	// Thread that plays back a recording
	private Thread recordThread = null;
	/**
	 * Screen size in pixels from DisplayMetrics; the parameters of playSound shadow these names.
	 */
	private int x, y;
	/**
	 * True while a .drum file chosen in the file dialog is playing; onClick reads it to choose
	 * between aborting playback and opening the dialog, and threadHandler clears it when
	 * RecordPlay ends.
	 */
	private boolean isRecodlaying = false;
	/**
	 * Static flag set elsewhere; onCreate reads it once, clears it and then offers to play
	 * MainActivityListaSons.sMelody.
	 */
	public static boolean aTocarSom = false;

	// Android UI variables
	private File file;
	private Button btn_play, btn_select, btn_stop, btn_rotate;
	private ToggleButton btn_music_play, btn_record;
	private LinearLayout linearLayout1;
	private RelativeLayout relativeLayout1;
	RelativeLayout relativeLayoutprincipal;

	/**
	 * All three start true in onCreate so the record and stop listeners get attached; each is
	 * tested only at that point, so later changes to gravar or stop detach no listener.
	 */
	private boolean gravar, stop, play;

	/**
	 * Side of the kit: true puts the hi-hats on the left and the floor tom on the right, matching
	 * a stored DireitaEsquerda of 0; false mirrors them.
	 */
	private boolean isVisible;
	private AdView mAdView;
	Animation animation;
	private AlertDialog msgAlerta;
	private MediaPlayer mMediaPlayer;

	ListSound listSound;
	private DataBaseHelper db;
	SoundPadsIndex soundPadsIndex;
	/**
	 * Directory for the .drum recordings written by Save; onCreate creates it, with any missing
	 * parents, when it is not already a directory.
	 */
	public static final String file_save_directory = Environment
			.getExternalStorageDirectory() + "/Virtual drum";
	private String caminhoGravar;

	private InterstitialAd mInterstitialAd;

	Handler myHandler; // se comunicar com a Thread principal

	/**
	 * Built by loadInstruments from the position and size fields; playSound runs its own bounds
	 * tests on those same fields instead of reading these rectangles.
	 */
	private RectF bass_leftCollisionRect, bass_rightCollisionRect,
			hihatOpenCollisionRect, hihat_closeCollisionRect,
			snareCollisionRect, tom1CollisionRect, tom2CollisionRect,
			tom3CollisionRect, floorCollisionRect, rideCollisionRect,
			splashCollisionRect, crash1CollisionRect, crash3CollisionRect;
	RelativeLayout parent;
	boolean playing = false;
	private TranslateAnimation trans;

	/**
	 * One player per example track, each created in onCreate and recreated in onMenuItemClick.
	 * Past 9 the numbering does not follow the track names: iSomExemplo10 plays rock11, 11 plays
	 * rock14, 12 plays rock_out_drum and 13 plays hypnotized.
	 */
	private MediaPlayer iSomExemplo1, iSomExemplo2, iSomExemplo3,
			iSomExemplo4, iSomExemplo5, iSomExemplo6, iSomExemplo7,
			iSomExemplo8, iSomExemplo9, iSomExemplo10, iSomExemplo11,
			iSomExemplo12, iSomExemplo13;

	SoundPool soundPool;
	/**
	 * Maps pad keys 1 to 15 to the ids SoundPool.load returned. The play calls in this class pass
	 * the key numbers straight to soundPool.play instead of reading this map, so loadSounds must
	 * keep loading in key order.
	 */
	private HashMap<Integer, Integer> soundMap;
	Random r = new Random();
	int touchCount;

	/**
	 * Receives RecordPlay's end message on the main thread; any message restores the play button
	 * and clears isRecodlaying.
	 */
	Handler threadHandler;
	Config config;

	/******************************************
	 ***************** Imagens ****************
	 ******************************************/

//	********floor*************
	Bitmap floor;
	int floor_W;
	int floor_H;
	ImageView floor_View;
	/**
	 * Design coordinates on the 800 by 420 grid; loadInstruments overwrites floor_X by side (630
	 * with hi-hats left, -45 when mirrored). floor_posX and floor_posY hold the scaled pixel
	 * position used by both the layout margins and playSound's bounds test, and floor_W and
	 * floor_H hold the scaled size.
	 */
	int floor_X = 630;
	int floor_Y = 160;
	int floor_posX;
	int floor_posY;

//	********bass_left*********
	Bitmap bass_left;
	int bass_leftW;
	int bass_leftH;
	ImageView bass_leftView;
	int bass_leftX = 140;
	int bass_leftY = 170;
	int bass_left_posX;
	int bass_left_posY;

//	********bass_right*********
	Bitmap bass_right;
	int bass_rightW;
	int bass_rightH;
	ImageView bass_rightView;
	int bass_rightX = 385;
	int bass_rightY = 170;
	int bass_right_posX;
	int bass_right_posY;

//	********hihat_open*********
	Bitmap hihat_open;
	int hihat_openW;
	int hihat_openH;
	ImageView hihat_openView;
	/**
	 * A negative design x puts the image partly left of parent's edge through a negative
	 * leftMargin; the mirrored layout replaces it with 650.
	 */
	int hihat_openX = -35;
	int hihat_openY = 185;
	int hihat_open_posX;
	int hihat_open_posY;

//	********hihat_close*********
	Bitmap hihat_close;
	int hihat_closeW;
	int hihat_closeH;
	ImageView hihat_closeView;
	int hihat_closeX = -15;
	int hihat_closeY = 75;
	int hihat_close_posX;
	int hihat_close_posY;

//	********splash*************
	Bitmap splash;
	/**
	 * A negative y places the splash's top above parent's top; with heightRatio 2.0 this becomes a
	 * topMargin of -120 px.
	 */
	int splashY = -60;
	int splashW;
	int splashH;
	ImageView splashView;
	int splashX = 160;
	int splash_posX;
	int splash_posY;

//	********crash1*************
	Bitmap crash1;
	int crash1X = -5;
	int crash1Y = -40;
	int crash1W;
	int crash1H;
	ImageView crash1View;
	int crash1_posX;
	int crash1_posY;

//	********crash3*************
	Bitmap crash3;
	int crash3X = 460;
	int crash3Y = -60;
	int crash3W;
	int crash3H;
	ImageView crash3View;
	int crash3_posX;
	int crash3_posY;

//	*********ride***************
	Bitmap ride;
	int rideW;
	int rideH;
	ImageView rideView;
	/**
	 * The ride sits on the right at design x 645 and, like the other cymbals, uses a negative y to
	 * reach above parent's top edge.
	 */
	int rideX = 645;
	int rideY = -60;
	int ride_posX;
	int ride_posY;

//	********tom1***************
	Bitmap tom1;
	int tom1W;
	int tom1H;
	ImageView tom1View;
	int tom1X = 150;
	int tom1Y = 55;
	int tom1_posX;
	int tom1_posY;

//	*********tom2***************
	Bitmap tom2;
	int tom2W;
	int tom2H;
	ImageView tom2View;
	int tom2X = 313;
	int tom2Y = -45;
	int tom2_posX;
	int tom2_posY;

//	*********tom3***************
	Bitmap tom3;
	int tom3W;
	int tom3H;
	ImageView tom3View;
	int tom3X = 458;
	int tom3Y = 55;
	int tom3_posX;
	int tom3_posY;

//	*********snare**************
	Bitmap snare;
	int snareW;
	int snareH;
	ImageView snareView;
	int snareX = 310;
	int snareY = 90;
	int snare_posX;
	int snare_posY;

	/**
	 * Status bar height in pixels, read once in onCreate; playSound subtracts it from each touch's
	 * y.
	 */
	private int status_var_height;

	/**
	 * A fixed 30 px inset that the ratios do not scale. playSound shrinks the crash3 and snare hit
	 * areas by it on every side, so on a 200 px wide snare only the middle 140 px respond.
	 */
	private final static int MARGIN = 30;
	// Margins are computed at construction time, before the bitmap sizes are known
	int MARGINSCRASH1 = (int) (0.5 * Math.min(crash1W, crash1H));
	int MARGINSPLASH = (int) (0.6 * Math.min(splashW, splashH));
	int MARGINCLOSEHH = (int) (0.5 * Math.min(hihat_closeW, hihat_closeH));
	int MARGINOPENHH = (int) (0.5 * Math.min(hihat_openW, hihat_openH));
	int MARGINRIDE = (int) (0.9 * Math.min(rideW, rideH));

	ImageView bellView;
	ImageView block_View;

	/**
	 * Opens an asset by its path inside the assets folder and decodes it. Returns null when the
	 * asset cannot be opened or read, and decodeStream also yields null for data it cannot decode.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assetManager = context.getAssets();

		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			return null;
		}

		return bitmap;
	}

	/**
	 * Builds one ImageView per instrument inside parent. Each view is sized to its scaled bitmap
	 * and placed through leftMargin and topMargin at its scaled design position. When isVisible is
	 * true the hi-hats go on the left and the floor tom on the right; false mirrors them. Every
	 * asset must exist and decode, because the result of getBitmapFromAsset is used without a null
	 * check. Each call replaces the views of the call before.
	 */
	private void loadInstruments() {
		// Clears the views of the previous call first, so rebuilding after a side change replaces
		// the kit instead of stacking a second copy on top.
		parent.removeAllViews();

//		Instrumentos lado esquerdo

		if (isVisible) {
//			********************************* hihat_close esquerda
			hihat_closeX = -15;
			floor_X = 630;
			hihat_openX = -35;
		} else {
//			********************************* hihat_close direita
			hihat_closeX = 630;
			// Mirrored layout: only x values change. The hi-hats move right to 630 and 650 and the
			// floor tom moves left to -45, while every y stays the same.
			floor_X = -45;
			hihat_openX = 650;
		}

		// bass_left load the bitmap
		bass_left = getBitmapFromAsset(this, "gfx/meio_kick_cinza.png");

		// Scaled size is the asset's pixel size times the ratios; a 200 by 150 asset on a 1600 by
		// 840 screen (both ratios 2.0) becomes 400 by 300. These W and H fields are what playSound
		// later tests touches against.
		bass_leftH = (int) (bass_left.getHeight()*heightRatio);
		bass_leftW = (int) (bass_left.getWidth()*widthRatio);
		bass_left = Bitmap.createScaledBitmap(bass_left,
				bass_leftW , bass_leftH , true);

		bass_leftCollisionRect = new RectF(bass_left_posX + MARGIN,
				bass_left_posY + MARGIN, bass_left_posX + bass_leftW
				- MARGIN, bass_left_posY + bass_leftH - MARGIN);

		// Design point (140, 170) becomes (280, 340) px when both ratios are 2.0.
		bass_left_posX = (int) (bass_leftX*widthRatio);
		bass_left_posY = (int) (bass_leftY*heightRatio);
		// *********************bass_leftView*****************
		bass_leftView = new ImageView(this);
		RelativeLayout.LayoutParams bass_leftPrams = new RelativeLayout.LayoutParams(
				bass_leftW, bass_leftH);
		// With no layout rules set, the margins place the view's top-left corner at this offset
		// from parent's top-left.
		bass_leftPrams.leftMargin = bass_left_posX;
		bass_leftPrams.topMargin = bass_left_posY;
		parent.addView(bass_leftView, bass_leftPrams);

		// set the image view to the loaded bitmap.
		bass_leftView.setImageBitmap(bass_left);
		// Only the field is cleared; the ImageView still holds the scaled bitmap it was given.
		bass_left = null;

//		Instrumentos lado direito
		// bass_right load the bitmap
		bass_right = getBitmapFromAsset(this, "gfx/meio_kick_cinza.png");

		bass_rightH = (int) (bass_right.getHeight()*heightRatio);
		bass_rightW = (int) (bass_right.getWidth()*widthRatio);
		bass_right = Bitmap.createScaledBitmap(bass_right,
				bass_rightW, bass_rightH, true);

		bass_rightCollisionRect = new RectF(bass_right_posX + MARGIN,
				bass_right_posY + MARGIN, bass_right_posX + bass_rightW
				- MARGIN, bass_right_posY + bass_rightH - MARGIN);
		bass_right_posX = (int) (bass_rightX*widthRatio);
		bass_right_posY = (int) (bass_rightY*heightRatio);

		// *********************bass_rightView*****************
		bass_rightView = new ImageView(this);
		RelativeLayout.LayoutParams bass_rightPrams = new RelativeLayout.LayoutParams(
				bass_rightW, bass_rightH);
		bass_rightPrams.leftMargin = bass_right_posX;
		bass_rightPrams.topMargin = bass_right_posY;
		parent.addView(bass_rightView, bass_rightPrams);

		// set the image view to the loaded bitmap.
		bass_rightView.setImageBitmap(bass_right);
		bass_right = null;


//		Instrumentos superiores

		// **************************** hihat_open
		hihat_open = getBitmapFromAsset(this, "gfx/openhh_azul.png");

		hihat_openH =  (int) (hihat_open.getHeight()*heightRatio);
		hihat_openW = (int) (hihat_open.getWidth()*widthRatio);
		hihat_open = Bitmap.createScaledBitmap(hihat_open,
				hihat_openW, hihat_openH, true);

		hihatOpenCollisionRect = new RectF(hihat_open_posX + MARGINOPENHH,
				hihat_open_posY + MARGINOPENHH,
				hihat_open_posX + hihat_openW - MARGINOPENHH,
				hihat_open_posY + hihat_openH - MARGINOPENHH);

		hihat_open_posX = (int) (hihat_openX*widthRatio);
		hihat_open_posY = (int) (hihat_openY*heightRatio);
		// *******************hihat_openView*******************

		hihat_openView = new ImageView(this);

		RelativeLayout.LayoutParams hihat_openPrams = new RelativeLayout.LayoutParams(
				hihat_openW, hihat_openH);
		hihat_openPrams.leftMargin = hihat_open_posX;
		hihat_openPrams.topMargin = hihat_open_posY;

		parent.addView(hihat_openView, hihat_openPrams);
		hihat_openView.setImageBitmap(hihat_open);
		hihat_open = null;

		// ******************************snare
		snare = getBitmapFromAsset(this, "gfx/snare_classicocinza215.png");
		snareH = (int) (snare.getHeight()*heightRatio);
		snareW = (int) (snare.getWidth()*widthRatio);
		snare = Bitmap.createScaledBitmap(snare,
				snareW, snareH, true);
		snareCollisionRect = new RectF(snare_posX + MARGIN, snare_posY + MARGIN,
				snare_posX + snareW - MARGIN, snare_posY + snareH - MARGIN);

		snare_posX = (int) (snareX*widthRatio);
		snare_posY = (int) (snareY*heightRatio);

		snareView = new ImageView(this);

		RelativeLayout.LayoutParams snarePrams = new RelativeLayout.LayoutParams(
				snareW , snareH);
		snarePrams.leftMargin = snare_posX;
		snarePrams.topMargin = snare_posY;

		parent.addView(snareView, snarePrams);
		snareView.setImageBitmap(snare);
		snare = null;

		// *******************tom1
		tom1 = getBitmapFromAsset(this, "gfx/tom_classicocinza200_e.png");

		tom1H = (int) (tom1.getHeight()*heightRatio);
		tom1W = (int) (tom1.getWidth()*widthRatio);
		tom1 = Bitmap.createScaledBitmap(tom1, tom1W , tom1H , true);
		tom1CollisionRect = new RectF(tom1_posX + MARGIN, tom1_posY + MARGIN, tom1_posX
				+ tom1W  - MARGIN, tom1_posY + tom1H  - MARGIN);
		tom1_posX = (int) (tom1X*widthRatio);
		tom1_posY = (int) (tom1Y*heightRatio);
		// **************************Adicionando Imagem ao RelativeLayout
		// *******************tom1View*******************
		// ImageView to show loaded bitmap

		tom1View = new ImageView(this);
		// RelativeLayout.LayoutParams class
		RelativeLayout.LayoutParams tom1Prams = new RelativeLayout.LayoutParams(
				tom1W, tom1H);
		tom1Prams.leftMargin = tom1_posX;
		tom1Prams.topMargin = tom1_posY;

		parent.addView(tom1View, tom1Prams);
		tom1View.setImageBitmap(tom1);
		// setClickable(false) leaves the touch unclaimed by this view, so hit testing stays with
		// the activity's onTouchEvent.
		tom1View.setClickable(false);

		// *******************tom3

		tom3 = getBitmapFromAsset(this, "gfx/tom_classicocinza200.png");

		tom3H = (int) (tom3.getHeight()*heightRatio);
		tom3W = (int) (tom3.getWidth()*widthRatio);
		tom3 = Bitmap.createScaledBitmap(tom3, tom3W , tom3H , true);
		tom3CollisionRect = new RectF(tom3_posX + MARGIN, tom3_posY + MARGIN, tom3_posX
				+ tom3W  - MARGIN, tom3_posY + tom3H  - MARGIN);
		tom3_posX = (int) (tom3X*widthRatio);
		tom3_posY = (int) (tom3Y*heightRatio);
		// **************************AdicionandoImagem ao RelativeLayout
		// *******************tom3View*******************

		// ImageView to show loaded bitmap
		tom3View = new ImageView(this);
		// RelativeLayout.LayoutParams class
		RelativeLayout.LayoutParams tom3Prams = new RelativeLayout.LayoutParams(
				tom3W, tom3H);
		tom3Prams.leftMargin = tom3_posX;
		tom3Prams.topMargin = tom3_posY;
		parent.addView(tom3View, tom3Prams);

		tom3View.setImageBitmap(tom3);
		tom3View.setClickable(false);


		// *******************tom2
		tom2 = getBitmapFromAsset(this, "gfx/tom_classicocinza190.png");

		tom2H = (int) (tom2.getHeight()*heightRatio);
		tom2W = (int) (tom2.getWidth()*widthRatio);
		tom2 = Bitmap.createScaledBitmap(tom2,tom2W , tom2H , true);
		tom2CollisionRect = new RectF(tom2_posX + MARGIN, tom2_posY + MARGIN, tom2_posX
				+ snareW  - MARGIN, tom2_posY + snareH  - MARGIN);
		tom2_posX = (int) (tom2X*widthRatio);
		tom2_posY = (int) (tom2Y*heightRatio);
		// **************************AdicionandoImagem ao RelativeLayout
		// *******************tom2View*******************

		// ImageView to show loaded bitmap
		tom2View = new ImageView(this);
		// RelativeLayout.LayoutParams class
		RelativeLayout.LayoutParams tom2Prams = new RelativeLayout.LayoutParams(
				tom2W, tom2H);
		tom2Prams.leftMargin = tom2_posX;
		tom2Prams.topMargin = tom2_posY;
		parent.addView(tom2View, tom2Prams);

		tom2View.setImageBitmap(tom2);
		tom2View.setClickable(false);

		floor = getBitmapFromAsset(this, "gfx/floor_classicocinza.png");

		floor_H = (int) (floor.getHeight()*heightRatio);
		floor_W = (int) (floor.getWidth()*widthRatio);
		floor = Bitmap.createScaledBitmap(floor, floor_W , floor_H , true);
		floorCollisionRect = new RectF(floor_posX + MARGIN, floor_posY + MARGIN, floor_posX
				+ floor_W  - MARGIN, floor_posY + floor_H  - MARGIN);

		floor_posX = (int) (floor_X*widthRatio);
		floor_posY = (int) (floor_Y*heightRatio);
		floor_View = new ImageView(this);

		RelativeLayout.LayoutParams floor_Prams = new RelativeLayout.LayoutParams(
				floor_W, floor_H);
		floor_Prams.leftMargin = floor_posX;
		floor_Prams.topMargin = floor_posY;

		parent.addView(floor_View, floor_Prams);
		floor_View.setImageBitmap(floor);
		floor = null;

		// *****************hihat_close
		hihat_close = getBitmapFromAsset(this, "gfx/closehh_azul.png");

		hihat_closeH = (int) (hihat_close.getHeight()*heightRatio);
		hihat_closeW = (int) (hihat_close.getWidth()*widthRatio);
		hihat_close = Bitmap.createScaledBitmap(hihat_close,
				hihat_closeW, hihat_closeH, true);
		// CollisionRectangle hihat_closeCollisionRect - - Mude o MARGIN ****

		hihat_closeCollisionRect = new RectF(hihat_close_posX + MARGINCLOSEHH,
				hihat_close_posY + MARGINCLOSEHH, hihat_close_posX+ hihat_closeW -MARGINCLOSEHH,
				hihat_close_posY + hihat_closeH -MARGINCLOSEHH);

		hihat_close_posX = (int) (hihat_closeX*widthRatio);
		hihat_close_posY = (int) (hihat_closeY*heightRatio);

		hihat_closeView = new ImageView(this);

		RelativeLayout.LayoutParams hihat_closePrams = new RelativeLayout.LayoutParams(
				hihat_closeW, hihat_closeH);
		hihat_closePrams.leftMargin = hihat_close_posX;
		hihat_closePrams.topMargin = hihat_close_posY;

		parent.addView(hihat_closeView, hihat_closePrams);
		hihat_closeView.setImageBitmap(hihat_close);
		hihat_close = null;

		// *****************************crash1
		crash1 = getBitmapFromAsset(this, "gfx/crash20_rockazul.png");

		crash1H = (int) (crash1.getHeight()*heightRatio);
		crash1W = (int) (crash1.getWidth()*widthRatio);
		crash1 = Bitmap.createScaledBitmap(crash1, crash1W,crash1H, true);

		crash1CollisionRect = new RectF(crash1_posX + MARGINSCRASH1, crash1_posY + MARGINSCRASH1, crash1_posX
				+ crash1W  - MARGINSCRASH1, crash1_posY + crash1W  - MARGINSCRASH1);

		crash1_posX = (int) (crash1X*widthRatio);
		crash1_posY = (int) (crash1Y*heightRatio);

		crash1View = new ImageView(this);

		RelativeLayout.LayoutParams crash1Prams = new RelativeLayout.LayoutParams(
				crash1W, crash1H);
		crash1Prams.leftMargin = crash1_posX;
		crash1Prams.topMargin = crash1_posY;

		parent.addView(crash1View, crash1Prams);
		crash1View.setImageBitmap(crash1);
		crash1 = null;
		
		//**********crash3Prams
		crash3 = getBitmapFromAsset(this, "gfx/crash17_rockazul.png");

		crash3H = (int) (crash3.getHeight()*heightRatio);
		crash3W = (int) (crash3.getWidth()*widthRatio);
		crash3 = Bitmap.createScaledBitmap(crash3,crash3W,crash3H,true);

		crash3CollisionRect = new RectF(crash3_posX + MARGIN, crash3_posY + MARGIN,
				crash3_posX + crash3W  - MARGIN, crash3_posY + crash3H  - MARGIN);
		
		crash3_posX = (int) (crash3X*widthRatio);
		crash3_posY = (int) (crash3Y*heightRatio);

		crash3View = new ImageView(this);

		RelativeLayout.LayoutParams crash3Prams = new RelativeLayout.LayoutParams(
				crash3W, crash3H);
		crash3Prams.leftMargin = crash3_posX;
		crash3Prams.topMargin = crash3_posY;

		parent.addView(crash3View, crash3Prams);
		crash3View.setImageBitmap(crash3);
		crash3 = null;

		
		// *****************ride
		ride = getBitmapFromAsset(this, "gfx/ride_azul.png");

		rideH = (int) (ride.getHeight()*heightRatio);
		rideW = (int) (ride.getWidth()*widthRatio);
		ride = Bitmap.createScaledBitmap(ride,rideW,rideH,true);
		rideCollisionRect = new RectF(ride_posX + MARGIN, ride_posY + MARGIN, ride_posX
				+ rideW  - MARGIN, ride_posY + rideH - MARGIN);

		ride_posX = (int) (rideX*widthRatio);
		ride_posY = (int) (rideY*heightRatio);
		rideView = new ImageView(this);

		RelativeLayout.LayoutParams ridePrams = new RelativeLayout.LayoutParams(
				rideW, rideH);
		ridePrams.leftMargin = ride_posX;
		ridePrams.topMargin = ride_posY;
		
		
		parent.addView(rideView, ridePrams);
		rideView.setImageBitmap(ride);
		ride = null;
		
		// **********************splash
		splash = getBitmapFromAsset(this, "gfx/splash_rockazul.png");

		splashH = (int) (splash.getHeight()*heightRatio);
		splashW = (int) (splash.getWidth()*widthRatio);
		splash = Bitmap.createScaledBitmap(splash,splashW,splashH,true);

		splash_posX = (int) (splashX*widthRatio);
		splash_posY = (int) (splashY*heightRatio);

		splashView = new ImageView(this);

		RelativeLayout.LayoutParams splashPrams = new RelativeLayout.LayoutParams(
				splashW, splashH);
		splashPrams.leftMargin = splash_posX;
		splashPrams.topMargin = splash_posY;

		parent.addView(splashView, splashPrams);
		splashView.setImageBitmap(splash);

		splashCollisionRect = new RectF(splash_posX + MARGINSPLASH, splash_posY + MARGINSPLASH, splash_posX
				+ splashW  - MARGINSPLASH, splash_posY + splashH  - MARGINSPLASH);

		splash = null;
		
	}

	/**
	 * Requests an interstitial asynchronously. When it arrives, the ad is kept in mInterstitialAd
	 * with a callback that clears the field once the ad is dismissed or fails to show. A failed
	 * load clears it too, so a null field means no ad is ready.
	 */
	public void loadAd() {
		InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {	
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						mInterstitialAd = interstitialAd;
						Log.i(TAG, "onAdLoaded");
						mInterstitialAd
								.setFullScreenContentCallback(new FullScreenContentCallback() {
									@Override
									public void onAdDismissedFullScreenContent() {
										mInterstitialAd = null;
										Log.d("TAG",
												"The ad was dismissed.");
									}

									@Override
									public void onAdFailedToShowFullScreenContent(
											AdError adError) {
										mInterstitialAd = null;
										Log.d("TAG",
												"The ad failed to show.");
									}

									@Override
									public void onAdShowedFullScreenContent() {
										Log.d("TAG",
												"The ad was shown.");
									}
								});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
	                    Log.i(TAG, loadAdError.getMessage());
		                mInterstitialAd = null;
					}
				});
	}

	/**
	 * Posts to the UI thread so it can be called from any thread. A ready ad is shown; when the
	 * field is null a new load is requested instead. An ad that has just been shown stays in the
	 * field until its dismiss callback clears it.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready. Otherwise, reload the ad.

		runOnUiThread(new Runnable() {
			public void run() {
				if (mInterstitialAd != null) {
					mInterstitialAd.show(MainActivity_RockClassicoAzul.this);
				}
				if (mInterstitialAd == null) {
					loadAd();
				}
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Immersive mode is reapplied whenever the window regains focus.
		if (hasFocus) {
			hideNavigationBar();
		}
	}

	/**
	 * Sticky immersive mode hides both bars, and a swipe brings them back over the content for a
	 * while. The LAYOUT flags keep the content laid out as if the bars were hidden, so the pad
	 * positions do not shift when the bars appear. Each call replaces the whole flag set,
	 * including whatever FullScreencall set.
	 */
	private void hideNavigationBar() {
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																		// nav
																		// bar
								| View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status
																	// bar

	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The recording lists are made before anything else so that playSound and Save do not find
		// them null.
		list_time = new ArrayList<Long>();
		list_drum_number = new ArrayList<Integer>();
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// request a window without the title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		hideNavigationBar();
		// Window features must be requested before setContentView, which is why the title and
		// fullscreen setup come first.
		setContentView(R.layout.main_drum);

		// Opens the helper held in the field. Later in onCreate a local named db is declared from
		// DataBaseHelper.getInstance, and from that declaration on the name refers to the local.
		db = new DataBaseHelper(this);
		db.abrirDataBase();
		// Neither initialize call waits for completion; the ad loads below start straight away.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		mAdView = findViewById(R.id.adView);
		AdRequest adRequestBaixo = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestBaixo);
		caminhoGravar = "EvvoNex/ClassicDrums/PostSound.txt";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File folder = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
									.getAbsolutePath(), getString(R.string.app_name));
		} else {
			File folder = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath(), getString(R.string.app_name));
		}

		gravar = true;
		play = true;
		stop = true;

		listSound = new ListSound();
		soundPadsIndex = new SoundPadsIndex();

		relativeLayoutprincipal = findViewById(R.id.relativeLayoutPrincipal);
		if (Build.VERSION.SDK_INT < 16) {
			relativeLayoutprincipal.setBackgroundDrawable(this.getResources()
					.getDrawable(R.drawable.fundo_claro));
		} else {
			relativeLayoutprincipal.setBackground(this.getResources().getDrawable(
					R.drawable.fundo_claro));
		}
		// The title-cased TAG heads the screen and is reused by the stop handler as the prefix of
		// each saved list name.
		String Tag_Primeira_Maiusculo = new SoundPadsIndex().toTitledCase(TAG);
		TextView texto = findViewById(R.id.textView);
		texto.setText(Tag_Primeira_Maiusculo + " Drums");

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		loadAd();
		
		// **MusicaExemplo escolher uma musica para usar como exemplo
		iSomExemplo1 = MediaPlayer.create(this, R.raw.rock01);
		iSomExemplo2 = MediaPlayer.create(this, R.raw.rock02);
		iSomExemplo3 = MediaPlayer.create(this, R.raw.rock03);
		iSomExemplo4 = MediaPlayer.create(this, R.raw.rock04);
		iSomExemplo5 = MediaPlayer.create(this, R.raw.rock05);
		iSomExemplo6 = MediaPlayer.create(this, R.raw.rock06);
		iSomExemplo7 = MediaPlayer.create(this, R.raw.rock07);
		iSomExemplo8 = MediaPlayer.create(this, R.raw.rock08);
		iSomExemplo9 = MediaPlayer.create(this, R.raw.rock09);
		iSomExemplo10 = MediaPlayer.create(this, R.raw.rock11);
		iSomExemplo11 = MediaPlayer.create(this, R.raw.rock14);
		iSomExemplo12 = MediaPlayer.create(this, R.raw.rock_out_drum);
		iSomExemplo13 = MediaPlayer.create(this, R.raw.hypnotized);

		relativeLayout1 = findViewById(R.id.relativeLayout1);
		// **********************TOCAR MUSICA EXEMPLO
		btn_music_play = findViewById(R.id.btn_music_play);
		// A ToggleButton flips its checked state before onClick runs, so isChecked already reports
		// the new state. Checked opens the track menu; unchecked restores the play icon and stops
		// whichever example is sounding.
		btn_music_play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (btn_music_play.isChecked()) {
					btn_music_play.setChecked(true);
					hideNavigationBar();
					showMenu(v);// tocar musica

				} else {
					btn_music_play.setChecked(false);
					btn_music_play.setBackgroundResource(R.drawable.music_play);
					hideNavigationBar();
					StopSons();
				}

			}
		});

		btn_stop = findViewById(R.id.btn_stop);
		btn_play = findViewById(R.id.btn_play);

		// The list screen is reachable only when the database holds at least one list for TAG;
		// with none the button is greyed and disabled.
		if (db.buscarDadosListSound(TAG).size() == 0) {
			btn_play.setBackgroundResource(R.drawable.menu_dis);
			btn_play.setEnabled(false);

		} else {
			btn_play.setBackgroundResource(R.drawable.menu);
			btn_play.setEnabled(true);
		}

		// Stop stays disabled until a recording starts.
		btn_stop.setBackgroundResource(R.drawable.stop_dis);
		btn_stop.setEnabled(false);

		btn_select = findViewById(R.id.btn_select);
		btn_select.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				trans = new TranslateAnimation(0, 3, 3, 0);

				trans.setDuration(100);
				btn_select.startAnimation(trans);
				// The thread only posts back to the UI thread, so the intent and finish run on the
				// main thread.
				new Thread() {
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {

								Intent in = new Intent(
										MainActivity_RockClassicoAzul.this.getBaseContext(),
										MainActivityGaleria.class);
								// The gallery is handed TAG through a static field, which is set
								// before the start.
								MainActivityGaleria.TAG = TAG;
								ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
										.makeCustomAnimation(
												MainActivity_RockClassicoAzul.this
														.getApplicationContext(),
												R.anim.anim_fade_in,
												R.anim.mover_direita);

								ActivityCompat.startActivity(
										MainActivity_RockClassicoAzul.this, in,
										optionsCompat.toBundle());

								// This activity finishes after launching the gallery, and the
								// overridden finish adds its exit transition.
								MainActivity_RockClassicoAzul.this.finish();

							}

						});
					}
				}.start();
			}
		});

		btn_record = findViewById(R.id.btn_record);
		if (gravar) {

			btn_record.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					trans = new TranslateAnimation(0, 3, 3, 0);

					trans.setDuration(100);
					btn_record.startAnimation(trans);
					// RecordSound.Start_Time runs on this background thread while the UI changes
					// are posted, so the two happen in no set order. Hits reach the lists only
					// once the posted runnable has set isRcording.
					new Thread() {
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {
									stop = true;
									btn_stop.setBackgroundResource(R.drawable.stop);
									btn_stop.setEnabled(true);
									gravar = false;
									isRcording = true;
									btn_record.setBackgroundResource(R.drawable.bt_record_dis);
									btn_record.setEnabled(false);
									btn_play.setBackgroundResource(R.drawable.menu_dis);
									btn_play.setEnabled(false);
									// While recording only the stop button stays on screen, so the
									// list, gallery, side and track controls cannot be used
									// mid-take.
									btn_record.setVisibility(View.GONE);
									btn_play.setVisibility(View.INVISIBLE);
									btn_select.setVisibility(View.INVISIBLE);
									btn_rotate.setVisibility(View.INVISIBLE);
									btn_music_play
											.setVisibility(View.INVISIBLE);

								}
							});

							RecordSound.Start_Time();
							System.out.println("start to record ");

						}
					}.start();

				}

			});
		}
		if (stop) {
			btn_stop.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					trans = new TranslateAnimation(0, 3, 3, 0);
					trans.setDuration(100);
					btn_stop.startAnimation(trans);
					new Thread() {
						public void run() {

							// The list name is the title-cased TAG followed directly by a
							// yyyyMMddHHmmss stamp in the device's time zone, with no separator.
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
									"yyyyMMddHHmmss");
							Date currentTime = new Date(System
									.currentTimeMillis());
							String list_name = Tag_Primeira_Maiusculo
									+ simpleDateFormat.format(currentTime);
							// listSound is one shared object: each stop overwrites its name and
							// melody before passing it to adicionarListSounds.
							listSound.setList(list_name);
							String melodyTxt = RecordSound.Stop_Time();
							listSound.setMelody(melodyTxt);

							DataBaseHelper db = DataBaseHelper
									.getInstance(MainActivity_RockClassicoAzul.this);
							// The database insert runs on this background thread before the UI
							// reset is posted, so the play button is re-enabled only after the
							// save.
							db.adicionarListSounds(listSound);
							try {
								// ***Gravar a sequencia de num_drum
								runOnUiThread(new Runnable() {
									public void run() {
										// The restore below runs only when gravar is false, which
										// both the record and the play handlers set.
										stop = false;
										isRcording = false;
										if (gravar == false) {
											gravar = true;
											btn_stop.setBackgroundResource(R.drawable.stop_dis);
											btn_stop.setEnabled(false);
											btn_record
													.setBackgroundResource(R.drawable.bt_record);
											btn_record.setEnabled(true);
											btn_play.setBackgroundResource(R.drawable.menu);
											btn_play.setEnabled(true);
											btn_record
													.setVisibility(View.VISIBLE);
											btn_play.setVisibility(View.VISIBLE);
											btn_select
													.setVisibility(View.VISIBLE);
											btn_rotate
													.setVisibility(View.VISIBLE);
											btn_music_play
													.setVisibility(View.VISIBLE);
										}
									}
								});
								// The melody is also written through WriteAndRead under the name
								// ClassicDrums. An IOException there is printed and leaves the
								// database row in place.
								WriteAndRead classicWriteAndRead = new WriteAndRead(
										"ClassicDrums");
								classicWriteAndRead.writeFile(melodyTxt);
								System.out.println("Dados gravados "
										+ melodyTxt);
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					}.start();
				}
			});
		}
		btn_play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				trans = new TranslateAnimation(0, 3, 3, 0);

				trans.setDuration(100);
				btn_play.startAnimation(trans);

				// Record is re-enabled and stop disabled on the UI thread. The database count is
				// read on this background thread, and the empty-list toast goes through a
				// main-looper Handler because a Toast needs a thread with a Looper.
				new Thread() {
					public void run() {

						runOnUiThread(new Runnable() {
							public void run() {
								gravar = false;

								btn_record
										.setBackgroundResource(R.drawable.bt_record);
								btn_record.setEnabled(true);

								btn_stop.setBackgroundResource(R.drawable.stop_dis);
								btn_stop.setEnabled(false);
							}
						});

						if (db.buscarDadosListSound(TAG).size() == 0) {
							Handler handler = new Handler(Looper
									.getMainLooper());
							handler.post(new Runnable() {
								public void run() {

									Toast.makeText(
											MainActivity_RockClassicoAzul.this,
											"List is empty", Toast.LENGTH_SHORT)
											.show();
								}
							});

						} else {

							Intent in = new Intent(
									MainActivity_RockClassicoAzul.this
											.getBaseContext(),
									MainActivityListaSons.class);
							// The list screen gets TAG through its static field; unlike the
							// gallery path, this activity stays open.
							MainActivityListaSons.TAG = TAG;
							ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
									.makeCustomAnimation(
											MainActivity_RockClassicoAzul.this
													.getApplicationContext(),
											R.anim.anim_fade_in,
											R.anim.mover_direita);

							ActivityCompat.startActivity(
									MainActivity_RockClassicoAzul.this, in,
									optionsCompat.toBundle());

						}

					}
				}.start();
			}
		});

		// Database talks
		// SingleTon of Database
		DataBaseHelper db = DataBaseHelper.getInstance(this);
		// On the first run there is no Config row, so one is inserted with DireitaEsquerda 0 and
		// tag CLASSIC. The tag is overwritten with this kit's TAG at the end of onCreate.
		Config item = db.getConfig();

		if (item == null) {
			item = new Config();
			item.setDireitaEsquerda(0);
			item.setTagAtiva("CLASSIC");

			db.inserirConfig(item);
		}
		if (item.getDireitaEsquerda() == 0) {
			isVisible = true;
		} else {
			isVisible = false;
		}

		btn_rotate = findViewById(R.id.btn_rotate);
		// Flips the side, persists it as DireitaEsquerda (0 for hi-hats left, 1 for right) while
		// keeping the stored id and tag, then reloads the instruments, which replaces the old
		// views.
		btn_rotate.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				trans = new TranslateAnimation(0, 3, 3, 0);

				trans.setDuration(100);
				btn_rotate.startAnimation(trans);
				new Thread() {
					public void run() {
						try {

							runOnUiThread(new Runnable() {
								public void run() {

									DataBaseHelper db1 = DataBaseHelper
											.getInstance(MainActivity_RockClassicoAzul.this);
									Config dbitem1 = db1.getConfig();

									if (isVisible) {
										isVisible = false;
										Config dbitem = new Config();
										dbitem.setId(dbitem1.getId());
										dbitem.setTagAtiva(dbitem1.getTagAtiva());
										dbitem.setDireitaEsquerda(1);
										DataBaseHelper db = DataBaseHelper
												.getInstance(MainActivity_RockClassicoAzul.this);
										db.alterarConfig(dbitem);
										loadInstruments();

									} else {
										isVisible = true;
										Config dbitem = new Config();
										dbitem.setId(dbitem1.getId());
										dbitem.setTagAtiva(dbitem1.getTagAtiva());
										dbitem.setDireitaEsquerda(0);
										DataBaseHelper db = DataBaseHelper
												.getInstance(MainActivity_RockClassicoAzul.this);
										db.alterarConfig(dbitem);
										loadInstruments();
	
									}
	
								}
							});
						} catch (Exception e) {
							Log.e(getResources().getString(R.string.app_name),
									e.getLocalizedMessage(), e);
						}
					}
				}.start();
			}
		});

		file = new File(file_save_directory);
		if (file.isDirectory() == false) {
			file.mkdirs();
		}
		soundMap = new HashMap<Integer, Integer>();
		status_var_height = getStatusBarHeight();
		parent = findViewById(R.id.parent);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		x = metrics.widthPixels;
		y = metrics.heightPixels;
		// Heights are divided by 420 and widths by 800, the design grid that all positions are
		// written in. The cast to double keeps the fraction: 720 / 420 in int arithmetic would
		// give 1 instead of about 1.714.
		heightRatio = y / (double)420;
		widthRatio = x / (double)800;

		// load the animation
		animation = AnimationUtils.loadAnimation(this, R.anim.animation);
		// loadInstruments needs parent and both ratios, and loadSounds needs soundMap, all set
		// above.
		loadInstruments();
		loadSounds();

		// A no-argument Handler binds to the looper of the thread that creates it, here the main
		// thread. The pad numbers RecordPlay posts as msg.what are therefore played and animated
		// on the UI thread.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				int tecla = msg.what;
				recordplaying(tecla);// tocar o som gravado
			}
		};

		threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				btn_play.setBackgroundResource(R.drawable.btn_play_bacgorund2);
				isRecodlaying = false;

			}

		};
		if (aTocarSom) {
			aTocarSom = false;
			// The Yes button reaches tocarSonsGravados through dialogOk with code 1.
			dialogJogo("Play sound",
					"Listen to sound?", "Yes", "No",
					1);
		}
		// Marks this kit's TAG as the active one in the stored Config, reusing the item that was
		// read or inserted above.
		item.setTagAtiva(TAG);
        DataBaseHelper db1 = DataBaseHelper.getInstance(MainActivity_RockClassicoAzul.this);
        db1.alterarConfig(item);
        Log.i(TAG, "onCreate Classico");
	}

	/**
	 * Get the height of the status bar. It is used for calculate screen
	 * location
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		// getIdentifier returns 0 when no such resource exists, which leaves the result at 0.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private void loadSounds() {
		// Up to 12 streams may sound at once; beyond that SoundPool stops an existing stream to
		// make room. Loading is asynchronous, so a tap made before a sample has loaded is silent.
		soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
		// Keys must stay in order 1 to 15 because playback passes the key number itself as the
		// sound id. Bass is loaded twice so the right and left kicks have separate keys, 1 and 13.
		soundMap.put(1, soundPool.load(this, R.raw.bass, 1)); // right_bass_kick
		soundMap.put(2,soundPool.load(this, R.raw.hihat_open, 1));
		soundMap.put(3,soundPool.load(this, R.raw.hihat_close, 1));
		soundMap.put(4,soundPool.load(this, R.raw.snare, 1));
		soundMap.put(5, soundPool.load(this, R.raw.bell, 1));// bell
		soundMap.put(6, soundPool.load(this, R.raw.tom1, 1)); // tom1
		soundMap.put(7, soundPool.load(this, R.raw.tom2, 1)); // tom2
		soundMap.put(8, soundPool.load(this, R.raw.tom3, 1)); // tom3
		soundMap.put(9, soundPool.load(this, R.raw.crash1, 1));// crash1
		soundMap.put(10, soundPool.load(this, R.raw.splash, 1));// splash
		soundMap.put(11, soundPool.load(this, R.raw.crash3, 1));// crash 3
		soundMap.put(12, soundPool.load(this, R.raw.ride, 1));// ride
		soundMap.put(13, soundPool.load(this, R.raw.bass, 1)); // left_bass_kick
		soundMap.put(14, soundPool.load(this, R.raw.block, 1));
		soundMap.put(15, soundPool.load(this, R.raw.floor, 1)); // floor

	}

	 /**
	  * btn_play either aborts a running .drum playback or opens the file dialog; btn_select either
	  * stops the background song or builds the music dialog. Aborting only sets the kill flag, so
	  * RecordPlay exits after its current wait and then posts to threadHandler.
	  */
	 @Override
	    public void onClick(View v) {
		    switch (v.getId()) {
		        case R.id.btn_play:
		            if (isRecodlaying) {
		                // Abortar reprodução
		                if (playThread != null) {
		                    if (this.playThread.isRunning()) {
		                        this.playThread.killThread(true);
		                        recordThread = null;
		                        playThread = null;
		                    }
		                }
		                btn_play.setBackgroundResource(R.drawable.btn_play_bacgorund2);
		                isRecodlaying = false;
		            } else
		                new AnyDiaglogFragmentForActivity().show(getSupportFragmentManager(), "dd");
		            break;

		        case R.id.btn_select:
		            if (play_bacground_music) {
		                btn_select.setBackgroundResource(R.drawable.music_play);
		                mMediaPlayer.stop();
		                play_bacground_music = false;
		            } else
		                new AnyDiaglogFragmentForMusic();
		            break;
		    }
		}

	/**
	 * Translates a stored pad number, the same values playSound writes to list_drum_number, into a
	 * sound key and a view: 1 ride, 2 splash, 3 crash1, 4 crash3, 5 snare, 6 to 8 toms, 9 right
	 * kick, 10 closed hi-hat, 11 open hi-hat, 12 bell, 13 left kick, 14 block, 15 floor. For
	 * example, pad 5 plays sound key 4 and animates snareView. Any other number does nothing.
	 */
	private void recordplaying(int number) {

		switch (number) {
		// *Para facilitar Separando em Metados diferentes
		case 1:

			soundPool.play(12, 1, 1, 1, 0, 1f);// ride
			animate(1);
			break;
		case 2:
			soundPool.play(10, 1, 1, 1, 0, 1f);// splash
			animate(2);

			break;
		case 3:

			soundPool.play(9, 1, 1, 1, 0, 1f);// crash1
			animate(3);

			break;

		case 4:
			soundPool.play(11, 1, 1, 1, 0, 1f);// crash3
			animate(4);
			break;

		case 5:

			soundPool.play(4, 1, 1, 1, 0, 1f);// snare
			animate(5);
			break;

		case 6:

			soundPool.play(6, 1, 1, 1, 0, 1f);// tom1
			animate(6);
			break;

		case 7:
			soundPool.play(7, 1, 1, 1, 0, 1f);// tom2
			animate(7);
			break;

		case 8:
			soundPool.play(8, 1, 1, 1, 0, 1f);// tom3
			animate(8);

			break;

		case 9:
			soundPool.play(1, 1, 1, 1, 0, 1f);// bass
			animate(9);
			break;

		case 10:
			soundPool.play(3, 1, 1, 1, 0, 1f);// hihat_close
			animate(10);
			break;
			
		case 11:
			soundPool.play(2, 1, 1, 1, 0, 1f);// hihat_open
			animate(11);
			break;

		case 12:
			soundPool.play(5, 1, 1, 1, 0, 1f);// bell
			animate(12);
			break;

		case 13:
			soundPool.play(13, 1, 1, 1, 0, 1f);// bass_left
			animate(13);
			break;
			
		case 14:
			soundPool.play(14, 1, 1, 1, 0, 1f);// block
			animate(14);
			break;

		case 15:
			soundPool.play(15, 1, 1, 1, 0, 1f);// floor
			animate(15);
			break;

		default:
			break;
		}
	}

	/**
	 * Starts playback of the chosen file on its own thread, then switches btn_play to the stop
	 * icon and sets isRecodlaying, so the next tap aborts playback instead of reopening the
	 * dialog.
	 */
	@Override
	public void onDialogSingleItemSelected(File file) {
		/*
		 * Called when an item is checked in the dialog box
		 */
		playThread = new RecordPlay(file);
		recordThread = new Thread(playThread);
		recordThread.start();
		// Change the drawable
		isRecodlaying = true;
		btn_play.setBackgroundResource(R.drawable.stop);
	}

	/**
	 * Writing happens off the UI thread; Save adds the .drum extension to the name that was
	 * entered.
	 */
	@Override
	public void onSaveFileName(String mFileName) {
		/*
		 * Called when the user enters a value for the file name
		 */
		// Start a new thread to save the file
		Thread saveFile = new Thread(new Save(mFileName));
		saveFile.start();
	}

	@SuppressLint("HandlerLeak")

	/**
	 * Will playback the file in a new thread.
	 */

	class RecordPlay implements Runnable {
		File file;
		/**
		 * isRunning is true only inside run. kill is tested before each wait, so a note whose wait
		 * is already under way still plays after a stop request.
		 */
		boolean isRunning = false;
		boolean kill = false;

		public RecordPlay (File file) {
			this.file = file;
		}
		public void killThread(boolean value) {
			kill = value;
		}

		public boolean isRunning() {
			return isRunning;
		}

		public void run() {
			isRunning = true;
			try (BufferedReader reader = new BufferedReader (new FileReader(file))) {
				String line;
				List<Long> recordTimes = new ArrayList<Long>();
				List<Integer> recordNumbers = new ArrayList<Integer>();
				// The whole file is parsed before the first note, so reading does not disturb the
				// timing.
				while ((line = reader.readLine()) != null) {
					String[] fields = line.split(";");
					recordTimes.add(Long.parseLong(fields[0]));
					recordNumbers.add(Integer.parseInt(fields[1]));

				}
				myHandler.sendEmptyMessage(recordNumbers.get(0));

				for (int i = 1; i < recordTimes.size() && !kill; i++) {
					try {
						// An interrupted sleep is printed and that note is skipped; the loop goes
						// on with the next one.
						Thread.sleep(recordTimes.get(i));
						myHandler.sendEmptyMessage(recordNumbers.get(i));

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The end message is sent after a normal finish, an abort, or a read failure.
			isRunning = false;
			threadHandler.sendEmptyMessage(100);
		}
	}
	/**
	 * Saves the list of frames to a file in a new thread
	 */
	private class Save implements Runnable {
		/**
		 * Turns list_time into gaps: the first line is 0;firstPad and each later line holds the
		 * difference from the previous hit. Times 1000, 1250 and 1600 with pads 5, 9 and 10 give
		 * 0;5, 250;9 and 350;10.
		 */
		String file_name_w;

		public Save(String fileName) {
			file_name_w = fileName + ".drum";
		}

		public void run() {
			File file = new File(file_save_directory, file_name_w);
			try {
				// FileOutputStream truncates an existing file, so saving under a name already used
				// replaces that recording.
				file.createNewFile();
				FileOutputStream fout = new FileOutputStream(file);
				BufferedWriter bufWriter = new BufferedWriter(
						new OutputStreamWriter(fout));
				bufWriter.write("0;" + list_drum_number.get(0));
				bufWriter.newLine();

				for (int i = 1; i <list_time.size(); i++) {
					bufWriter.write(list_time.get(i) - list_time.get(i - 1) + ";" + list_drum_number.get(i));
					bufWriter.newLine();
				}

				bufWriter.close();
				fout.close();
				// Both lists are reset after the write whether or not it succeeded, so the next
				// take starts empty.
				list_time = new ArrayList<Long>();
				list_drum_number = new ArrayList<Integer>();
			} catch (IOException e) {
				e.printStackTrace();
			}
			list_time = new ArrayList<Long>();
			list_drum_number = new ArrayList<Integer>();
		}
	}

	/**
	 * When the activity stops, stop the playback thread and the background
	 * music
	 */
	@Override
	protected void onStop() {

		// Example tracks are not touched here; onPause, which runs first, has already paused them.
		super.onStop();
		if (isRecodlaying) {

			if (playThread != null) {
				if (this.playThread.isRunning()) {
					this.playThread.killThread(true);
					recordThread = null;
					playThread = null;
				}
			}
		}
		if (play_bacground_music) {
			mMediaPlayer.stop();
		}
	}

	@Override
	public void onMusicFileName(String mFileName) {
		// The flag and the stop icon change only when playSong returns normally; any of the three
		// exceptions is printed and leaves them as they were.
		try {
			playSong(mFileName);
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

	/**
	 * prepare() runs synchronously on the calling thread, so the UI waits until the file is ready.
	 * The completion listener clears the flag, stops and releases the finished player and restores
	 * btn_select's icon.
	 */
	@SuppressLint("NewApi")
	private void playSong(String file) throws IllegalArgumentException,
			IllegalStateException, IOException {
		// mediaPlayer is an object variable of MediaPlayer type; the song before is let go.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = new MediaPlayer();

		mMediaPlayer.reset(); // The media player has been reset to its
								// uninitialized state
		// after the call to this method.

		mMediaPlayer.setDataSource(file);

		mMediaPlayer.prepare(); // You must call this before start().
		mMediaPlayer.start();

		// completion listener
		mMediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer player) {

						play_bacground_music = false;
						player.stop();
						player.release();
						btn_select.setBackgroundResource(R.drawable.music_play);
					}
				});

	}

	/**
	 * Pauses each example that is playing, and the banner; onResume resumes only the banner.
	 */
	@Override
	public void onPause() {
		if (iSomExemplo1 != null && iSomExemplo1.isPlaying()) {
			iSomExemplo1.pause();
		}
		if (iSomExemplo2 != null && iSomExemplo2.isPlaying()) {
			iSomExemplo2.pause();
		}
		if (iSomExemplo3 != null && iSomExemplo3.isPlaying()) {
			iSomExemplo3.pause();
		}
		if (iSomExemplo4 != null && iSomExemplo4.isPlaying()) {
			iSomExemplo4.pause();
		}
		if (iSomExemplo5 != null && iSomExemplo5.isPlaying()) {
			iSomExemplo5.pause();
		}
		if (iSomExemplo6 != null && iSomExemplo6.isPlaying()) {
			iSomExemplo6.pause();
		}
		if (iSomExemplo7 != null && iSomExemplo7.isPlaying()) {
			iSomExemplo7.pause();
		}
		if (iSomExemplo8 != null && iSomExemplo8.isPlaying()) {
			iSomExemplo8.pause();
		}
		if (iSomExemplo9 != null && iSomExemplo9.isPlaying()) {
			iSomExemplo9.pause();
		}
		if (iSomExemplo10 != null && iSomExemplo10.isPlaying()) {
			iSomExemplo10.pause();
		}
		if (iSomExemplo11 != null && iSomExemplo11.isPlaying()) {
			iSomExemplo11.pause();
		}
		if (iSomExemplo12 != null && iSomExemplo12.isPlaying()) {
			iSomExemplo12.pause();
		}
		if (iSomExemplo13 != null && iSomExemplo13.isPlaying()) {
			iSomExemplo13.pause();
		}

		if (mAdView != null) {
			mAdView.pause();
		}

		super.onPause();
	}

	/**
	 * Stops only the first playing track it finds, in order 1 to 13, and checks no further. That
	 * is enough while at most one example plays, which onMenuItemClick keeps true by calling this
	 * before each start. A stopped MediaPlayer must be prepared again before it can restart, so
	 * onMenuItemClick recreates a track before starting it.
	 */
	private void StopSons() {
		if (iSomExemplo1 != null && iSomExemplo1.isPlaying() == true) {
			iSomExemplo1.stop();
		} else {

			if (iSomExemplo2 != null && iSomExemplo2.isPlaying() == true) {
				iSomExemplo2.stop();
			} else {
				if (iSomExemplo3 != null && iSomExemplo3.isPlaying() == true) {
					iSomExemplo3.stop();
				} else {
					if (iSomExemplo4 != null && iSomExemplo4.isPlaying() == true) {
						iSomExemplo4.stop();
					} else {
						if (iSomExemplo5 != null && iSomExemplo5.isPlaying() == true) {
							iSomExemplo5.stop();
						} else {
							if (iSomExemplo6 != null && iSomExemplo6.isPlaying() == true) {
								iSomExemplo6.stop();
							} else {
								if (iSomExemplo7 != null && iSomExemplo7.isPlaying() == true) {
									iSomExemplo7.stop();
								} else {
									if (iSomExemplo8 != null && iSomExemplo8.isPlaying() == true) {
										iSomExemplo8.stop();
									} else {
										if (iSomExemplo9 != null && iSomExemplo9.isPlaying() == true) {
											iSomExemplo9.stop();
										} else {
											if (iSomExemplo10 != null && iSomExemplo10.isPlaying() == true) {
												iSomExemplo10.stop();
											} else {
												if (iSomExemplo11 != null && iSomExemplo11
														.isPlaying() == true) {
													iSomExemplo11.stop();
												} else {
													if (iSomExemplo12 != null && iSomExemplo12
															.isPlaying() == true) {
														iSomExemplo12
																.stop();
													} else {
														if (iSomExemplo13 != null && iSomExemplo13
																.isPlaying() == true) {
															iSomExemplo13
																	.stop();
														}

													}

												}

											}
										}

									}

								}

							}

						}

					}

				}

			}

		}

	}

	/**
	 * Releases the SoundPool and every example player and nulls each field, so a second call, as
	 * when onBackPressed is followed by onDestroy, skips whatever is already gone.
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
	 * Inflates the drums_pro menu anchored to the tapped button, with this activity as the
	 * listener, then reapplies immersive mode.
	 */
	private void showMenu(View view) {
		PopupMenu menu = new PopupMenu(this, view);

		MenuInflater mi = menu.getMenuInflater();
		mi.inflate(R.menu.drums_pro, menu.getMenu());

		menu.setOnMenuItemClickListener(this);
		menu.show();
		hideNavigationBar();
	}

	/**
	 * Selecting the track that is playing stops it. Any other track first stops whatever is
	 * playing; then its player is released, recreated from the raw resource and started, and
	 * btn_music_play shows the stop icon. exitsom stops the current track and restores the play
	 * icon. Returning true marks every click as handled.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.m_rock01:
			if (iSomExemplo1 != null && iSomExemplo1.isPlaying()) {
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
			if (iSomExemplo2 != null && iSomExemplo2.isPlaying()) {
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
			if (iSomExemplo3 != null && iSomExemplo3.isPlaying()) {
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
			if (iSomExemplo4 != null && iSomExemplo4.isPlaying()) {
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
			if (iSomExemplo5 != null && iSomExemplo5.isPlaying()) {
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
			if (iSomExemplo6 != null && iSomExemplo6.isPlaying()) {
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
			if (iSomExemplo7 != null && iSomExemplo7.isPlaying()) {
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
			if (iSomExemplo8 != null && iSomExemplo8.isPlaying()) {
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
			if (iSomExemplo9 != null && iSomExemplo9.isPlaying()) {
				iSomExemplo9.stop();
			} else {
				StopSons();
				iSomExemplo9.release();
				iSomExemplo9 = MediaPlayer.create(this, R.raw.rock09);
				iSomExemplo9.start();
				btn_music_play.setBackgroundResource(R.drawable.music_play_stop);
			}

			break;

		case R.id.m_rock11:
			if (iSomExemplo10 != null && iSomExemplo10.isPlaying()) {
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
			if (iSomExemplo11 != null && iSomExemplo11.isPlaying()) {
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
			if (iSomExemplo12 != null && iSomExemplo12.isPlaying()) {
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
			if (iSomExemplo13 != null && iSomExemplo13.isPlaying()) {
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

		default:
			break;
		}

		return true;
	}

	/**
	 * Stops and frees all audio and the banner, moves the task to the back, and then passes to the
	 * default back handling.
	 */
	@Override
	public void onBackPressed() {
		StopSons();
		ReleaseSom();
		if (mAdView != null) {
			mAdView.destroy();
		}
		moveTaskToBack(true);
		super.onBackPressed();
	}

	/**
	 * Also releases the background song player; ReleaseSom skips anything onBackPressed has
	 * already freed.
	 */
	@Override
	public void onDestroy() {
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

	/**
	 * Resumes the banner and reapplies the reduced immersive flags from FullScreencall.
	 */
	@Override
	public void onResume() {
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
	 * The dialog cannot be cancelled, so the user must pick a button. Only the positive button
	 * acts, passing intDialogGlobal to dialogOk; the negative one just closes the dialog.
	 */
	private void dialogJogo(String title, String message, String positiveMessage, String negativeMessage, int intDialogGlobal) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(positiveMessage, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
								int which) {
				dialogOk(intDialogGlobal);
			}
		});
		builder.setNegativeButton(negativeMessage, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
								int which) {

			}
		});
		msgAlerta = builder.create();
		msgAlerta.show();
	}

	/**
	 * Plays the melody string that the list screen left in MainActivityListaSons.sMelody.
	 */
	public void tocarSonsGravados() {
		tempoInicio = 0;
		LerArquivo(MainActivityListaSons.sMelody);
	}

	/**
	 * Plays a melody string of comma-separated records of the form time-sound;animation, where
	 * time is counted from the start in the units of RecordSound.MilliSeconds(). The loop polls
	 * the clock without sleeping and moves on only when the current record is due. For
	 * 0-3;5,400-1;9 it plays sound 3 and animates the snare at once, then plays sound 1 with the
	 * right kick's animation once 400 has elapsed. A record with a smaller time than the one
	 * before it plays as soon as it is reached.
	 */
	public void LerArquivo(final String arquivo) {
		new Thread(new Runnable() {
			public void run() {
				// Any exception during parsing, such as a record without a dash or a missing
				// semicolon field, ends the whole playback and is shown as a toast.
				try {
					

					System.out.println("Conteudo do texto " + arquivo);
					String[] registros = arquivo.split(",");
					int i = 0;
					tempoInicio = RecordSound.MilliSeconds();
					tempoDecorrido = RecordSound.MilliSeconds() - tempoInicio;
					while (i < registros.length) {
						String[] campos = registros[i]
								.split("-");

						System.out.println(campos[1]);

						int tempo = Integer.parseInt(campos[0]);
						String conteudo = campos[1];

						StringTokenizer st = new StringTokenizer(
								conteudo);

						// The sound number goes to TelaInicialJogoActivity.v_sm, not to this
						// activity's SoundPool, while the animation number uses this class's
						// animate table.
						int sound = Integer.parseInt(st.nextToken(";"));
						int ani = Integer.parseInt(st.nextToken(";"));
						tempoDecorrido = RecordSound.MilliSeconds()
								- tempoInicio;

						System.out.println("Tempos " + tempoDecorrido + " = "
								+ tempo);

						if (tempoDecorrido >= tempo) {

							TelaInicialJogoActivity.v_sm.playSound(sound);
							// The pad's views belong to the UI thread.
							runOnUiThread(new Runnable() { public void run() { animate(ani); } });

							i++;
						}

					}
				} catch (Exception erro) {
					// The toast, like the pads, belongs to the UI thread.
					runOnUiThread(new Runnable() { public void run() { trace("Erro : " + erro.getMessage()); } });
				}

			}
		}).start();
	}

	private void trace(String bscMarcas) {
		toast(bscMarcas);
	}

	/**
	 * Must be called on the UI thread, which is why LerArquivo posts its error message there.
	 */
	public void toast(String mensagem) {
		Toast.makeText(this.getApplicationContext(), mensagem,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Code 1, the play-sound prompt from onCreate, starts melody playback; other codes do nothing.
	 */
	private void dialogOk(int intDialogo) {
		switch (intDialogo) {
		case 1:
			tocarSonsGravados();
			break;

		}

	}

	/**
	 * The transition is set right after super.finish so it replaces the default exit animation;
	 * every finish uses it, including the one after opening the gallery.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.mover_esquerda, R.anim.anim_fade_out);
	}

	/**
	 * Cancelling a dialog needs no action here.
	 */
	@Override
	public void OnDialogCancel() {

	}

	/**
	 * API 12 to 18 get only the hidden navigation bar, and 19 and up add sticky immersive mode.
	 * Neither branch sets the fullscreen or layout flags that hideNavigationBar uses, and each
	 * call replaces the whole set, so whichever runs last decides.
	 */
	public void FullScreencall() {
		if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower
			// api
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	 /**
	  * Only ACTION_DOWN (the first finger) and ACTION_POINTER_DOWN (each extra finger) trigger a
	  * hit, so holding or sliding a finger does not retrigger a pad. The pointer index is taken
	  * from the bits above ACTION_POINTER_ID_SHIFT; for ACTION_DOWN those bits are 0, which gives
	  * index 0. Every event returns true.
	  */
	 @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        final int action = event.getAction();
	        final int actionCode = action & MotionEvent.ACTION_MASK;
	        final int actionIdx = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

	        Log.d("position X :", (int) event.getX() + "");
	        Log.d("position Y: ", (int) event.getY() + "");

	        switch (actionCode) {
	            case MotionEvent.ACTION_DOWN: {
	                int touchX = (int) event.getX(actionIdx);
	                int touchY = (int) event.getY(actionIdx);

	                playSound(touchX, touchY);
	            }
	            break;
	            case MotionEvent.ACTION_POINTER_DOWN: {
	                int touchX = (int) event.getX(actionIdx);
	                int touchY = (int) event.getY(actionIdx);

	                playSound(touchX, touchY);
	            }
	            break;
	        }
	        return true;
	    }



    /**
     * Tests the touch against each pad in a fixed order and plays only the first match, so where
     * images overlap, the pad tested earlier wins. Cymbals come first, then snare, toms, floor,
     * right kick and hi-hats, with the left kick last. Each hit plays its sound key, animates the
     * view, reports to RecordSound.Calculate_Time and, while recording, appends to the two lists.
     */
    private void playSound(int x, int y) {

        // Converts the window y into parent coordinates by removing the status bar and
        // relativeLayout1 heights: with y 500, a 50 px status bar and an 80 px relativeLayout1,
        // y_new is 370. x is compared as it comes.
        int y_new = y - status_var_height - relativeLayout1.getHeight();
        // ***********************************************RIDE
        if (x >= ride_posX - MARGINRIDE && x <= ride_posX + rideW + MARGINRIDE && y_new >= ride_posY - MARGINRIDE && y_new <= ride_posY + rideH + MARGINRIDE) {

            // The ride test widens the image by MARGINRIDE on every side and the splash test by
            // MARGINSPLASH. Crash3 and snare shrink by MARGIN and the closed hi-hat by
            // MARGINCLOSEHH; the other pads use the bare image bounds.
            soundPool.play(12, 1, 1, 1, 0, 1f);// ride
            animate(1);
            // Calculate_Time gets a first argument that differs per pad and, second, the same pad
            // number used by animate and list_drum_number. Both kicks pass 0 first but keep
            // different pad numbers, 9 and 13.
            RecordSound.Calculate_Time(11, 1);
            if (isRcording) {
                // Save turns this wall-clock time, not RecordSound's clock, into the gaps of the
                // .drum file.
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(1);
            }

            //********************************************SPLASH
        } else if (x >= splash_posX - MARGINSPLASH && x <= splash_posX + splashW + MARGINSPLASH && y_new >= splash_posY - MARGINSPLASH && y_new <= splash_posY + splashH + MARGINSPLASH) {


            soundPool.play(10, 1, 1, 1, 0, 1f);// splash
            animate(2);


            RecordSound.Calculate_Time(9, 2);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(2);
            }

            //********************************************CRASH1
        } else if (x >= crash1_posX && x <= crash1_posX + crash1W && y_new >= crash1_posY && y_new <= crash1_posY + crash1H) {



            soundPool.play(9, 1, 1, 1, 0, 1f);// crash1
            animate(3);

            RecordSound.Calculate_Time(8, 3);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(3);
            }

            //********************************************CRASH3
        } else if (x >= crash3_posX + MARGIN && x <= crash3_posX + crash3W - MARGIN && y_new >= crash3_posY + MARGIN && y_new <= crash3_posY + crash3H - MARGIN) {


            soundPool.play(11, 1, 1, 1, 0, 1f);// crash3
            animate(4);
            RecordSound.Calculate_Time(10, 4);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(4);
            }

            // ******************************************************CSNARE
        } else if (x >= snare_posX + MARGIN && x <= snare_posX + snareW - MARGIN && y_new >= snare_posY + MARGIN && y_new <= snare_posY + snareH - MARGIN) {
            // Example: with snare_posX 620 and snareW 400, the snare accepts x from 650 to 990.
            soundPool.play(4, 1, 1, 1, 0, 1f);// snare
            animate(5);
            RecordSound.Calculate_Time(3, 5);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(5);
            }

            // ******************************************TOM1
        } else if (x >= tom1_posX && x <= tom1_posX + tom1W && y_new >= tom1_posY && y_new <= tom1_posY + tom1H) {

            soundPool.play(6, 1, 1, 1, 0, 1f);// tom1
            animate(6);
            RecordSound.Calculate_Time(5, 6);

            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(6);
            }

            // *********************************************TOM2
        } else if (x >= tom2_posX && x <= tom2_posX + tom2W && y_new >= tom2_posY && y_new <= tom2_posY + tom2H) {

            soundPool.play(7, 1, 1, 1, 0, 1f);// tom2
            animate(7);
            RecordSound.Calculate_Time(6, 7);

            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(7);
            }

            // *******************************************TOM3
        } else if (x >= tom3_posX && x <= tom3_posX + tom3W && y_new >= tom3_posY && y_new <= tom3_posY + tom3H) {

            soundPool.play(8, 1, 1, 1, 0, 1f);// tom3
            animate(8);
            RecordSound.Calculate_Time(7, 8);

            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(8);
            }

            // ***********************************************FLOOR
        } else if (x >= floor_posX && x <= floor_posX + floor_W && y_new >= floor_posY && y_new <= floor_posY + floor_H) {

            soundPool.play(15, 1, 1, 1, 0, 1f);// floor
            animate(15);
            RecordSound.Calculate_Time(13, 15);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(15);
            }


            // *********************************************BASS RIGHT
        } else if (x >= bass_right_posX && x <= bass_right_posX + bass_rightW && y_new >= bass_right_posY && y_new <= bass_right_posY + bass_rightH) {

            soundPool.play(1, 1, 1, 1, 0, 1f);// bass kick
            animate(9);

            RecordSound.Calculate_Time(0, 9);

            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(9);
            }

            // ************************* HITHAT_close
        } else if (x >= hihat_close_posX + MARGINCLOSEHH && x <= hihat_close_posX + hihat_closeW - MARGINCLOSEHH && y_new >= hihat_close_posY + MARGINCLOSEHH && y_new <= hihat_close_posY + hihat_closeH - MARGINCLOSEHH) {
            soundPool.play(3, 1, 1, 1, 0, 1f);// hihat_close

            animate(10);
            RecordSound.Calculate_Time(2, 10);
            // ****Add on list drum number R.raw.hihat_close
            if (isRcording) {

                list_time.add(System.currentTimeMillis());
                list_drum_number.add(10);

            }


            // ************* HITHAT_OPEN
        } else if (x >= hihat_open_posX && x <= hihat_open_posX + hihat_openW && y_new >= hihat_open_posY && y_new <= hihat_open_posY + hihat_openH) {
            soundPool.play(2, 1, 1, 1, 0, 1f);// hihat_open

            animate(11);
            RecordSound.Calculate_Time(1, 11);
            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(11);
            }


            //************************* bass_left
        } else if (x >= bass_left_posX && x <= bass_left_posX + bass_leftW && y_new >= bass_left_posY && y_new <= bass_left_posY + bass_leftH) {



            soundPool.play(13, 1, 1, 1, 0, 1f);// bass kick
            animate(13);

            RecordSound.Calculate_Time(0, 13);

            if (isRcording) {
                list_time.add(System.currentTimeMillis());
                list_drum_number.add(13);
            }
        }
    }

	 /**
	  * Starts the shared animation on the view for a pad number, using the same numbering as
	  * recordplaying. Cases 14 and 15 are out of order in the switch but map as listed, and
	  * unknown numbers fall through with no effect. It touches views, so each caller reaches it on
	  * the UI thread: onTouchEvent directly, RecordPlay through myHandler and LerArquivo through
	  * runOnUiThread.
	  */
	 private void animate(int number) {

		 Log.d("XXXXXX animation :", number + " ");

		 switch (number) {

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

		 case 15:
			 floor_View.startAnimation(animation);
			 break;


		 case 14:
			 block_View.startAnimation(animation);
			 break;
		 }

	 }

}
