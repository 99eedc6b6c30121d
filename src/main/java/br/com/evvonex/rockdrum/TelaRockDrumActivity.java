package br.com.evvonex.rockdrum;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Drum kit screen. Each image is a pad that plays its SoundPool sample on touch, the menu plays
 * one of eleven backing songs, and a banner and an interstitial ad are loaded.
 */
public class TelaRockDrumActivity extends AppCompatActivity {
    private Button btnRotacao;					// identificador botão Rotacionar Tela
    private ConstraintLayout Controle;      //identificador do layout Constraint
    private Button btnRec;
    private Button btnStop;
    private Button btnPlay;
    private Toolbar toobar;			    // identificador Menu Principal
    private TranslateAnimation trans;			// identificador Animação de movimento
    private Button btnSair;	 					// identificador botão sair do aplicativo
    private Button btnVibrate;					// identificador botão vibrar device
    private ImageView prato_HiHatOpen;        	// identificador bateria tambor Hi-Hat Open
    private ImageView prato_HiHatClose;         // identificador bateria tambor Hi-Hat Close
    private ImageView prato_AtcCrash16;         // identificador bateria tambor Crash 16
    private ImageView prato_TremeCrash18;         // identificador bateria tambor Treme Crash 18
    private ImageView prato_Splash10;       	// identificador bateria tambor Splash 10
    private ImageView prato_Splash08;         	// identificador bateria tambor Splash 08
    private ImageView prato_Crash16;         	// identificador bateria tambor Crash 16
    private ImageView prato_Crash18;       		// identificador bateria tambor Crash 18
    private ImageView prato_China;       		// identificador bateria tambor prato China
    private ImageView prato_Ride22;         	// identificador bateria tambor Ride 22
    private ImageView prato_CxCrash14;       	// identificador bateria tambor Crash Cx 14
    private ImageView bass_HTom;   				// identificador bateria tambor Hi Tom
    private ImageView bass_LTom;   				// identificador bateria tambor Low Tom
    private ImageView bass_MTom;   				// identificador bateria tambor Mid Tom
    private ImageView bass_FTom;   				// identificador bateria tambor Floor Tom
    private ImageView bass_Snare;  				// identificador bateria tambor Snare
    private ImageView bass_Kick;   				// identificador bateria tambor Kick
    private ImageView bass_Kick2;  				// identificador bateria tambor Kick 2	
    private ImageView prato_AtcCrash20;     	// identificador bateria tambor Crash 20
    private SoundPool sp; 						// carrega os kits de aúdio no SoundPool
    private boolean Vibrate = false;			// ativar ou desativar a vibração do tablet
    private MediaPlayer iSomExemplo1;  			// identificador song 1
    private MediaPlayer iSomExemplo2;  			// identificador song 2
    private MediaPlayer iSomExemplo3;  			// identificador song 3
    private MediaPlayer iSomExemplo4;  			// identificador song 4
    private MediaPlayer iSomExemplo5;  			// identificador song 5
    private MediaPlayer iSomExemplo6;  			// identificador song 6
    private MediaPlayer iSomExemplo7;  			// identificador song 7
    private MediaPlayer iSomExemplo8;  			// identificador song 8
    private MediaPlayer iSomExemplo9;  			// identificador song 9
    private MediaPlayer iSomExemplo10; 			// identificador song 10
    private MediaPlayer iSomExemplo11; 			// identificador song 11
    private Map<Integer, Integer> soundMap;
    // identificador kit bateria tambor Hi-Hat Open
    int prato_hatopen;
    // identificador kit bateria tambor Hi-Hat Close
    int prato_hatclose;
    // identificador kit bateria tambor Crash 16
    int prato_atccrash16;
    // identificador kit bateria tambor Crash 18
    int prato_tremecrash18;
    // identificador kit bateria tambor Splash 10
    int prato_splashx10;
    // identificador kit bateria tambor Splash 08
    int prato_splashc08;
    // identificador kit bateria tambor Crash Cx 16
    int prato_crash16;
    // identificador kit bateria tambor Crash 18
    int prato_crash18;
    // identificador kit bateria tambor prato China
    int prato_china;
    // identificador kit bateria tambor Ride 22
    int prato_ride22;
    // identificador kit bateria tambor Crash Cx 14
    int prato_crashcx14;
    // identificador kit bateria tambor Hi Tom
    int bass_hitom;
    // identificador kit bateria tambor Low Tom
    int bass_lowtom;
    // identificador kit bateria tambor Mid Tom
    int bass_midtom;
    // identificador kit bateria tambor Floor Tom		
    int bass_floor;
    // identificador kit bateria tambor Snare	
    int bass_snare;				   
    // identificador kit bateria tambor kick
    int bass_kick;
    // identificador kit bateria tambor kick 2
    int bass_kick2;
    // identificador kit bateria tambor Crash 20
    int prato_atccrash20;
    // comandos para criar avaliação da Play Store
    private static final 	int  DAYS_UNTIL_PROMPT 		= 2;		// dias até aparecer a caixa de diálogo
    /**
     * The rate dialog needs both limits: 8 launches and 2 days since the first launch.
     */
    private static final 	int  LAUNCH_UNTIL_PROMPT 	= 8;		// contador até aparecer a caixa de diálogo
    private final static 	String APP_TITLE = "Rock Drum Kit";		// nome do aplicativo
    private final static 	String APP_PACKAGE_NAME = "br.com.evvonex.rockdrum"; // path do pacote
    private Menu mMenu;			// identificador tela Principal
    public 	static 	float iRate = 1;	// determina o rating
    //ADS - Anuncio
    private AdView adView;		// identificador para criação do Banner
    private InterstitialAd interstitial;	// identificador Anuncio em Tela Inicial	

    // função temporização vibrar
    private void Vibracao() {
        // Vibrator requires the VIBRATE permission.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  // vibrar
        // 100 ms per hit. It runs on the UI thread before the sample plays.
        v.vibrate(100);  // 100 é o tempo milisegundos(1000d = 1s)
    }

    // função para criar anuncio em Tela Inicial
    private void displayInterstitial() {
        // exibe o anuncio quando estiver carregado.
        if (interstitial.isLoaded()) {
            // Nothing is shown when no ad has finished loading, and the call does not wait for
            // one.
            interstitial.show();
        }
    }

    // monta anuncio em Tela Inicial
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Each call starts a new load for the same interstitial object.
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The volume keys adjust the music stream, the same stream used by the SoundPool and the
        // song players.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // At most 8 samples sound at once. Beyond that, SoundPool stops an existing stream, chosen
        // by priority and then by age, and every play here uses priority 1. The last argument is
        // the sample-rate converter quality.
        sp = new SoundPool(8,
                AudioManager.STREAM_MUSIC, 1);
        soundMap = new HashMap<Integer, Integer>();
        // Window features must be requested before setContentView, or the call throws. The
        // fullscreen and keep-screen-on flags are also set before the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);						// desativa o titulo do app
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);	// ativa full screen
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views are looked up only after this call; findViewById before it returns null.
        setContentView(R.layout.activity_tela_rock_drum);
        // primeiro call para a janela que avisa sobre as avaliacões a cada
        // quantas vezes que abrir esta Acticity.
        app_launched(this);
        // definição da toobar
        toobar = findViewById(R.id.toobar);
        // este é o root feature
        setSupportActionBar(toobar);
        //ADS - Anuncio
        // cria o anuncio em Tela Inicial (Interstitial)
        this.interstitial = new InterstitialAd(this);
        // configuracao para identificacao do Anuncio InterSticial
        interstitial.setAdUnitId(TelaInicialJogoActivity.ADMOB_INTERSTICIAL);
        AdListener listerner = new AdListener() {
            // recarrega o anuncio quando ele for fechado
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once, so a new one is requested as soon as the
                // shown one closes.
                requestNewInterstitial();
            }
        };
        interstitial.setAdListener(listerner);
        requestNewInterstitial();
        // ADS - Anuncio Banner
        // cria o banner
        this.adView = new AdView(this);
        // configuracao para identificacao do Banner
        this.adView.setAdUnitId(TelaInicialJogoActivity.ADMOB_BANNER);
        // calculo o tamanho do Banner em funcão do tamanho da tela
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts screen size to inches: density times 160 gives dots per inch, and each side in
        // pixels divided by it gives inches. Example: 1080 x 1920 px at density 3.0 is 480 dpi, so
        // 2.25 x 4.0 inches.
        double density = metrics.density * 160;
        double chuteX = Math.pow(metrics.widthPixels / density, 2);
        double chuteY = Math.pow(metrics.heightPixels / density, 2);
        // Diagonal by Pythagoras. The example above gives sqrt(5.0625 + 16), about 4.59 inches, so
        // BANNER. 1600 x 2560 px at density 2.0 is 5 x 8 inches, sqrt(89) is about 9.43, so
        // LEADERBOARD.
        double txTela = Math.sqrt(chuteX + chuteY);
        // Both thresholds are strict: exactly 8 inches gets FULL_BANNER and exactly 6 gets BANNER.
        if (txTela > 8) {
            // configuracao para identificacao do Banner
            this.adView.setAdSize(AdSize.LEADERBOARD);
        } else if (txTela > 6) {
            // configuracao para identificacao do Banner
            this.adView.setAdSize(AdSize.FULL_BANNER);
        } else {
            // configuracao para identificacao do Banner
           this.adView.setAdSize(AdSize.BANNER);
        }
        // The layout must declare layoutAnuncio as a LinearLayout, or this cast fails. The banner
        // is added in code because its size is chosen at runtime.
        LinearLayout llBanner = findViewById(R.id.layoutAnuncio);
        llBanner.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The size and the unit ID must both be set before this load.
        adView.loadAd(adRequest);
        btnSair 		        = findViewById(R.id.botaosair); 					// botão Sair
        btnVibrate 		        = findViewById(R.id.botaovibrar); 					// botão Vibrar Device
        prato_HiHatOpen   	    = findViewById(R.id.prato_hihatopen);        	// prato Hi-Hat Open
        prato_HiHatClose   	    = findViewById(R.id.prato_hihatclose);        	// prato Hi-Hat Close
        prato_AtcCrash16        = findViewById(R.id.prato_atccrash16);        	// prato Crash 16
        prato_TremeCrash18      = findViewById(R.id.prato_tremecrash18);         // prato Treme Crash 18
        prato_Splash10      	= findViewById(R.id.prato_splash10);  			// prato Splash 10
        prato_Splash08      	= findViewById(R.id.prato_splash08);  			// prato Splash 08
        prato_Crash16       	= findViewById(R.id.prato_crash16);   			// prato Crash 16
        prato_Crash18       	= findViewById(R.id.prato_crash18);  			// prato Crash 18
        prato_China       	    = findViewById(R.id.prato_china);			    // prato China
        prato_Ride22        	= findViewById(R.id.prato_ride22);   			// prato Ride 22
        prato_CxCrash14         = findViewById(R.id.prato_cxcrash14);            // prato Crash Cx
        bass_HTom    	    	= findViewById(R.id.bass_htom);   				// bass Hi Tom
        bass_LTom    	        = findViewById(R.id.bass_ltom);   	  			// bass Low Tom
        bass_MTom    	        = findViewById(R.id.bass_mtom);   	  			// bass Mid Tom
        bass_FTom    	        = findViewById(R.id.bass_ftom);   				// bass Floor Tom
        bass_Snare   	        = findViewById(R.id.bass_snare);  				// bass Snare
        bass_Kick               = findViewById(R.id.bass_kick);   				// bass  Kick
        bass_Kick2    	        = findViewById(R.id.bass_kick2);  				// bass Kick 2
        prato_AtcCrash20    	= findViewById(R.id.prato_atccrash20);   		// prato Crash 20
        // identificador kit Hi-Hat Open
        prato_hatopen = sp.load(this, R.raw.prato_hihatopen, 1);
        // identificador kit Hi-Hat Close
        prato_hatclose = sp.load(this, R.raw.prato_hihatclose, 1);
        // identificador kit prato Crash 16
        prato_atccrash16 = sp.load(this, R.raw.prato_atccrash16, 1);
        // identificador kit prato Treme Crash 18
        prato_tremecrash18 = sp.load(this, R.raw.prato_tremecrash18, 1);
        // identificador kit prato Splash 10
        prato_splashx10 = sp.load(this, R.raw.prato_splash10, 1);
        // identificador kit prato Splash 08
        prato_splashc08 = sp.load(this, R.raw.prato_splash08, 1);
        // identificador kit prato Crash Cx 16
        prato_crash16 = sp.load(this, R.raw.prato_crash16, 1);
        // identificador kit prato Crash 18
        prato_crash18 = sp.load(this, R.raw.prato_crash18, 1);
        // identificador kit prato China
        prato_china = sp.load(this, R.raw.prato_china, 1);
        // identificador kit prato Ride 22
        prato_ride22 = sp.load(this, R.raw.prato_ride22, 1);
        // identificador kit prato Crash Cx 14
        prato_crashcx14 = sp.load(this, R.raw.prato_crashcx14, 1);
        // identificador kit bateria tambor Hi Tom
        bass_hitom = sp.load(this, R.raw.bass_htom, 1);
        // identificador kit bateria tambor Low Tom
        bass_lowtom = sp.load(this, R.raw.bass_ltom, 1);
        // identificador kit bateria tambor Mid Tom
        bass_midtom = sp.load(this, R.raw.bass_mtom, 1);
        // identificador kit bateria tambor Floor Tom
        bass_floor  = sp.load(this, R.raw.bass_floortom, 1);
        // identificador kit bateria tambor Kick
        bass_kick   = sp.load(this, R.raw.bass_kick, 1);
        // identificador kit bateria tambor Kick 2
        bass_kick2  = sp.load(this, R.raw.bass_kick2, 1);
        // identificador kit bateria tambor Snare
        bass_snare  = sp.load(this, R.raw.bass_snare, 1);
        // identificador kit prato Crash 20
        prato_atccrash20 = sp.load(this, R.raw.prato_atccrash20, 1);
        // MediaPlayer.create returns null when the resource cannot be opened. Every later
        // isPlaying call assumes all eleven players exist. The players come back prepared, so the
        // first start needs no prepare.
        iSomExemplo1 = MediaPlayer.create(this, R.raw.rock01);      // Song 01
        iSomExemplo2 = MediaPlayer.create(this, R.raw.rock02); 	 	// Song 02
        iSomExemplo3 = MediaPlayer.create(this, R.raw.rock03); 		// Song 03
        iSomExemplo4 = MediaPlayer.create(this, R.raw.rock04); 		// Song 04
        iSomExemplo5 = MediaPlayer.create(this, R.raw.rock05); 		// Song 05
        iSomExemplo6 = MediaPlayer.create(this, R.raw.rock06); 		// Song 06
        iSomExemplo7 = MediaPlayer.create(this, R.raw.rock07); 		// Song 07
        iSomExemplo8 = MediaPlayer.create(this, R.raw.rock08); 		// Song 08
        iSomExemplo9 = MediaPlayer.create(this, R.raw.rock09); 		// Song 09
        // Fields 10 and 11 hold rock11 and rock14, selected by menu items m_rock11 and m_rock14.
        iSomExemplo10 = MediaPlayer.create(this, R.raw.rock11); 	// Song 11
        iSomExemplo11 = MediaPlayer.create(this, R.raw.rock14); 	// Song 14
        // funcao de listener do botao de vibrar device
        btnVibrate.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                      public void onClick(View view) {
                        // Moves x from 0 to 3 pixels and y from 3 to 0 pixels, a small diagonal
                        // nudge as press feedback. The shared field trans is replaced on every
                        // press.
                        trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                        trans.setDuration(100);
                        btnVibrate.startAnimation(trans);
                        // When vibration is on, the button shows notbtnphonevibrate; when it is
                        // off, it shows btnphonevibrate. The flag starts false.
                        if 	(! Vibrate) {
                            // vibrar liga
                            Vibrate = true;
                            // troca ícone device vibrar
                            btnVibrate.setBackgroundResource(R.drawable.notbtnphonevibrate);	
                        }	    
                  else {
                            // vibrar desliga
                  	 		   Vibrate = false;  
                             // troca o icone vibrar device.
                        	 btnVibrate.setBackgroundResource(R.drawable.btnphonevibrate);		 
                         }	 
                      }
                      });  	
          	 
        // método para sair do aplicativo
        btnSair.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                        trans.setDuration(100);
                        btnSair.startAnimation(trans);
                        // The worker thread only posts finish back to the UI thread. The catch
                        // covers the posting, not finish itself, which runs later on the UI
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // este método destroi esta Activity e retorna a Activity anterior
                                            finish(); // fecha a aplicacao
                                        }
                                    });
                                } catch (Exception e) {
                                    // The app name string is used as the log tag.
                                    Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
                                }
                            }
                        }.start();
                    }
                });
        // Hi Hat Open
        prato_HiHatOpen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                // The nudge restarts on every touch event this view receives, including moves.
                // Sound and vibration come only on ACTION_DOWN.
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_HiHatOpen.startAnimation(trans);
                // getAction is compared without masking. Pointer-down and pointer-up events for
                // extra fingers therefore match neither branch and return false.
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Vibrate is read on every hit, so the toggle takes effect on the next touch.
                    if (Vibrate) 
                      Vibracao();  
                     // Left and right volume 1, priority 1, no loop (0), normal rate 1f. Every pad
                     // below follows the same pattern with its own sound ID.
                     sp.play(prato_hatopen, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // Hi Hat Close
        prato_HiHatClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_HiHatClose.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_hatclose, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato Crash 16
        prato_AtcCrash16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_AtcCrash16.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_atccrash16, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato Treme Crash 18
        prato_TremeCrash18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_TremeCrash18.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_tremecrash18, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
          
        // prato Splash 10
        prato_Splash10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_Splash10.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_splashx10, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
    
        // prato Splash 08
        prato_Splash08.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_Splash08.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_splashc08, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato Crash 16
        prato_Crash16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_Crash16.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_crash16, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato Crash 18
        prato_Crash18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_Crash18.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_crash18, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato China
        prato_China.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_China.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_china, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
        // prato Ride 22
        prato_Ride22.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_Ride22.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_ride22, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
    
        // prato Crash Cx 14
        prato_CxCrash14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                prato_CxCrash14.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(prato_crashcx14, 1, 1, 1, 0, 1f); // som do prato
                    return true;
                }
                return false;
            }	
        });
    
        // bateria bass Hi Tom
        bass_HTom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                bass_HTom.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(bass_hitom, 1, 1, 1, 0, 1f); // som do bateria Bass
                    return true;
                }
                return false;
            }	
        });
        // bateria bass Low Tom 
        bass_LTom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event ) {
                trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                trans.setDuration(5);
                bass_LTom.startAnimation(trans);
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    return true;
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (Vibrate) 
                      Vibracao();  
                     sp.play(bass_lowtom, 1, 1, 1, 0, 1f); // som do bateria Bass
                    return true;
                }
                return false;
            }	
        });
          // bateria bass Mid Tom
          bass_MTom.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  bass_MTom.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(bass_midtom, 1, 1, 1, 0, 1f); // som do bateria Bass
                     return true;
                  }
                  return false;
              }	
          });
          // bateria bass Floor Tom
          bass_FTom.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  bass_FTom.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(bass_floor, 1, 1, 1, 0, 1f); // som do bateria Bass
                      return true;
                  }
                  return false;
              }	
          });
          // bateria bass Kick 
          bass_Kick.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  bass_Kick.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(bass_kick, 1, 1, 1, 0, 1f); // som do bateria Bass/KickLeft
                      return true;
                  }
                  return false;
              }	
          });
          // bateria bass Kick 2
          bass_Kick2.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  bass_Kick2.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(bass_kick2, 1, 1, 1, 0, 1f); // som do bateria Bass/KickRight
                      return true;
                  }
                  return false;
              }	
          });
          // bateria bass Snare 
          bass_Snare.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  bass_Snare.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(bass_snare, 1, 1, 1, 0, 1f); // som do bateria Bass
                      return true;
                  }
                  return false;
              }	
          });
          // prato Crash 20
          prato_AtcCrash20.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event ) {
                  trans = new TranslateAnimation(0.0f, 3.0f, 3.0f, 0.0f);
                  trans.setDuration(5);
                  prato_AtcCrash20.startAnimation(trans);
                  if(event.getAction() == MotionEvent.ACTION_UP)
                  {
                      return true;
                  }
                  else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                      if (Vibrate) 
                          Vibracao();  
                      sp.play(prato_atccrash20, 1, 1, 1, 0, 1f); // som do prato
                      return true;
                  }
                  return false;
              }	
          });
      }
	
	//  stop sons
	private void StopSons(){
		// This is an else-if chain, so only the first player found playing, checked in order 1 to
		// 11, is stopped. That is enough because the menu handler calls this before starting any
		// song, so at most one song plays at a time.
		if (iSomExemplo1.isPlaying()) {	// desativa exemplo 1
			iSomExemplo1.stop();
        }   
            else        
        if (iSomExemplo2.isPlaying()) { // desativa exemplo 2
    				iSomExemplo2.stop();
         }   
            else        
        if (iSomExemplo3.isPlaying()) { // desativa exemplo 3
   				iSomExemplo3.stop();
        }   
            else        
        if (iSomExemplo4.isPlaying()) { // desativa exemplo 4
   				iSomExemplo4.stop();
        }   
            else        
        if (iSomExemplo5.isPlaying()) { // desativa exemplo 5
   				iSomExemplo5.stop();
        }   
            else        
        if (iSomExemplo6.isPlaying()) { // desativa exemplo 6
   				iSomExemplo6.stop();
        }   
            else        
        if (iSomExemplo7.isPlaying()) { // desativa exemplo 7
   				iSomExemplo7.stop();
        }   
            else        
        if (iSomExemplo8.isPlaying()) { // desativa exemplo 8
   				iSomExemplo8.stop();
        }   
            else        
        if (iSomExemplo9.isPlaying()) { // desativa exemplo 9
   				iSomExemplo9.stop();
        }   
            else        
        if (iSomExemplo10.isPlaying()) { // desativa exemplo 10
   				iSomExemplo10.stop();
        }   
            else        
        if (iSomExemplo11.isPlaying()) { // desativa exemplo 11
   				iSomExemplo11.stop();
        }   
    }   
   public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press of a held back key finishes the activity.
        // The key is handled here without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {    
            finish();	// destroi o Activity e chama a Activity anterior	
            return true;
        }
        else
            return super.onKeyDown(keyCode, event);
        }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_rockdrum, menu);
		return true;
	}
	
				
	// método pará reconhecer o item clicado 		
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {			//identifica que item do menu foi clicado
	    // Stops the song that is playing; StopSons explains why one stop is enough.
	    case R.id.exitsom:				   //parar Song
	    	StopSons();
	         break;
	    case R.id.m_rock01:                    // Song 01
	    	
	        // Works as a toggle. Choosing the song that is playing stops it. Choosing any other
	        // song stops the current one and starts this one from the beginning.
	        if (iSomExemplo1.isPlaying())       // está ativo
	        	iSomExemplo1.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo1.release();         // libera a musica
	        	 // A stopped MediaPlayer cannot start again without a new prepare, so a fresh
	        	 // instance is created. create returns it already prepared, so start can follow
	        	 // directly.
	        	 iSomExemplo1= MediaPlayer.create(this, R.raw.rock01);  // criacao da nova instancia
	        	 iSomExemplo1.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock02:                    // Song 02
	    	
	        if (iSomExemplo2.isPlaying())       // está ativo
	        	iSomExemplo2.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo2.release();         // libera a musica
	        	 iSomExemplo2= MediaPlayer.create(this, R.raw.rock02);  // criacao da nova instancia
	        	 iSomExemplo2.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock03:                    // Song 03
	    	
	        if (iSomExemplo3.isPlaying())       // está ativo
	        	iSomExemplo3.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo3.release();         // libera a musica
	        	 iSomExemplo3= MediaPlayer.create(this, R.raw.rock03);  // criacao da nova instancia
	        	 iSomExemplo3.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock04:                    // Song 04
	    	
	        if (iSomExemplo4.isPlaying())       // está ativo
	        	iSomExemplo4.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo4.release();         // libera a musica
	        	 iSomExemplo4= MediaPlayer.create(this, R.raw.rock04);  // criacao da nova instancia
	        	 iSomExemplo4.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock05:                    // Song 05           
	    	
	        if (iSomExemplo5.isPlaying())       // está ativo
	        	iSomExemplo5.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo5.release();         // libera a musica
	        	 iSomExemplo5= MediaPlayer.create(this, R.raw.rock05);  // criacao da nova instancia
	        	 iSomExemplo5.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock06:                    // Song 06
	    	
	        if (iSomExemplo6.isPlaying())       // está ativo
	        	iSomExemplo6.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo6.release();         // libera a musica
	        	 iSomExemplo6= MediaPlayer.create(this, R.raw.rock06);  // criacao da nova instancia
	        	 iSomExemplo6.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock07:                    // Song 07
	    	
	        if (iSomExemplo7.isPlaying())       // está ativo
	        	iSomExemplo7.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo7.release();         // libera a musica
	        	 iSomExemplo7= MediaPlayer.create(this, R.raw.rock07);  // criacao da nova instancia
	        	 iSomExemplo7.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock08:                    // Song 08
	    	
	        if (iSomExemplo8.isPlaying())       // está ativo
	        	iSomExemplo8.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo8.release();         // libera a musica
	        	 iSomExemplo8= MediaPlayer.create(this, R.raw.rock08);  // criacao da nova instancia
	        	 iSomExemplo8.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock09:                    // Song 09
	    	
	        if (iSomExemplo9.isPlaying())       // está ativo
	        	iSomExemplo9.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo9.release();         // libera a musica
	        	 iSomExemplo9= MediaPlayer.create(this, R.raw.rock09);  // criacao da nova instancia
	        	 iSomExemplo9.start();           // play a musica corrente 
	        }
	         break;
	    // Menu item m_rock11 drives iSomExemplo10 with rock11, and m_rock14 drives iSomExemplo11
	    // with rock14. The field numbers and resource numbers differ.
	    case R.id.m_rock11:                    // Song 11
	    	
	        if (iSomExemplo10.isPlaying())       // está ativo
	        	iSomExemplo10.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo10.release();         // libera a musica
	        	 iSomExemplo10= MediaPlayer.create(this, R.raw.rock11);  // criacao da nova instancia
	        	 iSomExemplo10.start();           // play a musica corrente 
	        }
	         break;
	    case R.id.m_rock14:                    // Song 14
	    	
	        if (iSomExemplo11.isPlaying())       // está ativo
	        	iSomExemplo11.stop();            // então desativa
	        else {                              // se nao
	        	 StopSons();                    // garante que desativou todos os exemplos
	        	 iSomExemplo11.release();         // libera a musica
	        	 iSomExemplo11= MediaPlayer.create(this, R.raw.rock14);  // criacao da nova instancia
	        	 iSomExemplo11.start();           // play a musica corrente 
	        }
	         break;
	         
	    default:
	    }	     
	     // Every item, handled or not, is also passed to super, and its result is returned.
	     return super.onOptionsItemSelected(item);
	 }

	//   method back Activity
    @Override
    public void onBackPressed() {
		// Songs are stopped and the banner destroyed before super finishes the activity. onDestroy
		// also destroys the banner.
		StopSons();			// stop music
		if (adView != null) {
			adView.destroy(); 	// destroi mensagens do AdMob
		}  
		super.onBackPressed();  
  	} 
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy(); 	// destroi mensagens do AdMob
        }  
        sp.release();			// libera os kits de aúdio
        iSomExemplo1.release(); iSomExemplo2.release(); iSomExemplo3.release(); iSomExemplo4.release();
        iSomExemplo5.release(); iSomExemplo6.release(); iSomExemplo7.release(); iSomExemplo8.release();
        iSomExemplo9.release(); iSomExemplo10.release(); iSomExemplo11.release();
        super.onDestroy();
    }   
	@Override
    public void onResume() {
        super.onResume();
        // Resumes the banner that onPause paused. Songs are not resumed here.
        if (adView != null) {
           adView.resume(); 	// recarrega mensagens do AdMob 
        }
   }   
    // método para parar a musica atual
    @Override
    public void onPause() {
		// Every playing song is paused here, not just one. onResume restarts only the banner, so a
		// paused song stays silent. Choosing it again from the menu creates a new player that
		// starts from the beginning.
		if (iSomExemplo1.isPlaying()) iSomExemplo1.pause();	
		if (iSomExemplo2.isPlaying()) iSomExemplo2.pause();	
		if (iSomExemplo3.isPlaying()) iSomExemplo3.pause();	
		if (iSomExemplo4.isPlaying()) iSomExemplo4.pause();	
		if (iSomExemplo5.isPlaying()) iSomExemplo5.pause();	
		if (iSomExemplo6.isPlaying()) iSomExemplo6.pause();	
		if (iSomExemplo7.isPlaying()) iSomExemplo7.pause();	
		if (iSomExemplo8.isPlaying()) iSomExemplo8.pause();	
		if (iSomExemplo9.isPlaying()) iSomExemplo9.pause();
		if (iSomExemplo10.isPlaying()) iSomExemplo10.pause();
		if (iSomExemplo11.isPlaying()) iSomExemplo11.pause();
		if (adView != null) {
            adView.pause();  	// pause mensagens do AdMob
        }
		super.onPause();
	}
    // funcões para criar items na play store com avalicoes do aplicativo
    public static void app_launched(Context mContext) {
        // The file name and keys here are shared with the dialog buttons and must stay in step
        // with them.
        SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Once dontshowagain is stored, nothing else is read or written, so the counter and
        // first-launch date stop changing.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
    
        SharedPreferences.Editor editor = prefs.edit();
    
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
    
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
        // 0 is the default for a missing key and means the date was never stored. The first call
        // records the current time once and keeps it after that.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }
    
        // Wait at least n days before opening
        if (launch_count >= LAUNCH_UNTIL_PROMPT) {
            // The day count is multiplied in int before it is widened to long. 2 days is
            // 172,800,000 ms, which fits, but any DAYS_UNTIL_PROMPT above 24 would exceed the int
            // range. The dialog needs both conditions: at least LAUNCH_UNTIL_PROMPT launches and
            // that much time since the first launch.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }
    
        // Writes the counter and the date synchronously. The dialog buttons commit this same
        // editor again later, when the user answers.
        editor.commit();
    }
     
    /**
     * Builds and shows the rating prompt. The editor is the one app_launched commits, and the
     * buttons write dontshowagain through it.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);

        builder.setMessage("If you enjoy using " + APP_TITLE + ", please take a moment to rate the app. Thank you for your support!")
               .setTitle("Rate " + APP_TITLE)
           	   .setIcon(mContext.getApplicationInfo().icon)
               .setCancelable(false)
               .setPositiveButton("Rate Now", 
            		   new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int id) {
            	   	    // The flag is written and committed before leaving for the store. It stays
            	   	    // stored even when no app handles the market URI; then the store does not
            	   	    // open.
            	   	    editor.putBoolean("dontshowagain", true);
            	   	    editor.commit();
                       // launch app store to show the user your app
                       try {
                           mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                   Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                       } catch (ActivityNotFoundException e) {
                           // sem loja neste aparelho
                       }
            	       // dialog is the DialogInterface passed to onClick, so this closes the alert
            	       // that was clicked.
            	       dialog.dismiss();
                       }
                   })
              .setNeutralButton("Later", 
              		new DialogInterface.OnClickListener() {
                 // Later stores nothing, so the dialog comes back on the next launch that passes
                 // both checks.
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
        	             dialog.dismiss();
                       }
              })
               .setNegativeButton("No, Thanks", 
            		   new DialogInterface.OnClickListener() {
                       // No, Thanks also stores dontshowagain, so declining and rating both end
                       // the prompt for good.
                       public void onClick(DialogInterface dialog, int id) {
                           if (editor != null) {
                               editor.putBoolean("dontshowagain", true);
                               editor.commit();
                           }
                         dialog.dismiss();
                     }
                });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
