/*
 * Shows a full-screen grid of four drum themes, and after a tap on one, when the device is online,
 * offers a rewarded interstitial ad. The theme's drum activity opens only after the user earns the
 * reward and then closes the ad: the reward callback sets video_ok, and the dismiss callback reads
 * it and calls chamaNovaTela with the tapped index. The callbacks share the loaded ad object, the
 * isLoadingAds flag, video_ok and _position. Loading first starts once the ads SDK finishes
 * initializing, and a new ad is requested after each one is shown or fails. The back button opens
 * the theme named by the static TAG, and the exit button closes the task.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import br.com.evvonex.rockdrum.databinding.ActivityMainGaleriaBinding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Locale;

public class MainActivityGaleria extends AppCompatActivity {
    private String LOG_TAG = "MainActivityGaleria";
    /**
     * Used both as the log tag and as the theme tag for the back button; nothing in this class
     * assigns it, and while it is null abrirClassePorTag does nothing.
     */
    public static String TAG;
    private AlertDialog msgAlerta;
    /**
     * Index of the last tapped grid cell; it indexes themeName later, in chamaNovaTela.
     */
    private int _position;
    private ImageView btn_pesquisa;
    private ImageView btn_sair;
    private ImageView btn_voltar;

    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Set by the reward callback and read, then cleared, when the ad is dismissed.
     */
    boolean video_ok;

    /**
     * True while an ad request is pending; dialogOk and the grid tap check it.
     */
    boolean isLoadingAds;

    /**
     * Parallel to themeName: cell i shows themeImages[i] with the label themeName[i].
     */
    private int[] themeImages = {R.drawable.rock_classico, R.drawable.rock_pauleira, R.drawable.rock_dark,
                                  R.drawable.rock_metal};

    private String[] themeNameEn = {"Classic Rock", "Thrash Metal", "Classic Dark", "Heavy Metal"};
    private String[] themeNamePt = {"Rock Clássico", "Rock Pauleira", "Clássico Escuro", "Heavy Metal"};
    /**
     * Chosen once, when the activity is created, from the default locale's language. chamaNovaTela
     * matches these names against the theme string resources, so the two must hold the same text
     * for the current language.
     */
    private String[] themeName = Locale.getDefault().getLanguage().equals("pt")? themeNamePt : themeNameEn;

    private void abrirClassePorTag(String tag) {

        // A null or unknown tag returns without finishing, so the user stays on the gallery.
        if (tag == null) {
            return;
        }
        Intent intent;
        switch (tag) {
            case "CLASSIC":
                intent = new Intent(this, MainActivity_RockClassico.class);
                break;
            case "ROCK":
                intent = new Intent(this, MainActivity_RockPauleira.class);
                break;
            case "CLASSIC DARK":
                intent = new Intent(this, MainActivity_RockClassicoAzul.class);
                break;
            case "HEAVY METAL":
                intent = new Intent(this, MainActivity_RockMetal.class);
                break;
            default:
                return;
        }

        // Finishing after the start keeps the gallery off the back stack.
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.mover_direita).toBundle());
        finish();

    }

    ActivityMainGaleriaBinding binding;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        binding = ActivityMainGaleriaBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        video_ok=false;

        // The ad request waits for the SDK initialization callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedInterstitialAd();
            }
        });

        btn_voltar = findViewById(R.id.btn_Voltar);
        btn_voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrirClassePorTag(TAG);
            }
        });

        btn_sair = findViewById(R.id.btn_Sair);
        btn_sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and the activities below it in the task that share its
                // affinity.
                finishAffinity();
            }
        });

        final GridAdapterGaleria adapter = new GridAdapterGaleria(this, themeName, themeImages);
        binding.gridView.setAdapter(adapter);

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long id) {
                // Saved before the asynchronous ad flow, because the dismiss callback needs the
                // tapped theme later.
                _position = i;

                // checa conexão internet
                if (verificaConexao()) {
                    // An ad that failed to load earlier, offline for one, is asked for again.
                    if (!isLoadingAds) loadRewardedInterstitialAd();
                    // The dialog shows even while no ad is loaded; in that case WATCH does
                    // nothing, because dialogOk requires a loaded ad. The final 1 selects the ad
                    // branch in dialogOk.
                    dialogJogo("Unlock Drums", "Watch this video to unlock the drums", "WHATCH", "NO THANKS",1);
                }else { Toast.makeText(MainActivityGaleria.this, "No Internet Connection", Toast.LENGTH_LONG).show();}
            }
        });

    }

    // Testa sinal internet
    public boolean verificaConexao() {
        boolean conectado;
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo returns null and the method reports false.
        if (conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        return conectado;
    }

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private void loadRewardedInterstitialAd() {
        // Does nothing while an ad is already held, so an unused ad is kept and reused.
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(
                    this,
                    AD_UNIT_ID,
                    adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd r) {
                            Log.d(LOG_TAG, "onAdLoaded");
                            rewardedInterstitialAd = r;
                            // Server-side verification options are attached to the loaded ad
                            // before it can be shown.
                            ServerSideVerificationOptions options =
                                    new ServerSideVerificationOptions.Builder()
                                            .setCustomData("SAMPLE_CUSTOM_DATA_STRING")
                                            .build();
                            rewardedInterstitialAd.setServerSideVerificationOptions(options);
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            // Online failures are reported and send the user back to the TAG
                            // theme. Offline failures stay silent, and the next tap retries.
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                            video_ok = false;

                            if (verificaConexao()) {
                                String toast_msg = getResources().getString(R.string.failed_to_open_video);
                                Toast.makeText(MainActivityGaleria.this, toast_msg, Toast.LENGTH_LONG).show();
                                abrirClassePorTag(TAG);
                            }

                        }
                    });
        }
    }

    private void showRewardedVideo() {
        // Reached only through dialogOk, which already checks for an ad; this guard covers any
        // other caller.
        if (rewardedInterstitialAd == null) {
            Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
            return;
        }
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                // A failed show discards the ad and preloads another; video_ok stays false, so no
                // theme opens.
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad object is shown once, so it is cleared and replaced. For example, if the
                // user watches until the reward, video_ok is true here and the theme opens; if the
                // user closes early, it stays false and the gallery remains.
                rewardedInterstitialAd = null;
                Log.d(TAG, "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
                if (video_ok) {
                    video_ok = false;
                    chamaNovaTela();
                }
            }
        });

        rewardedInterstitialAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        Log.d(TAG, "O usuario ganhou a recompensa.");
                        video_ok = true;
                    }
                });
    }

    private void chamaNovaTela(){

        // For example, position 2 with English names gives "Classic Dark", which is compared with
        // the classic_dark_theme string.
        String theme = themeName[_position];

        if (getString(R.string.classic_theme).equals(theme)) {
            startActivity(new Intent(getBaseContext(), MainActivity_RockClassico.class));
            finish();
        } else if (getString(R.string.rock_theme).equals(theme)) {
            startActivity(new Intent(getBaseContext(), MainActivity_RockPauleira.class));
            finish();
        } else if (getString(R.string.classic_dark_theme).equals(theme)) {
            startActivity(new Intent(getBaseContext(), MainActivity_RockClassicoAzul.class));
            finish();
        } else if (getString(R.string.heavy_metal_theme).equals(theme)) {
            startActivity(new Intent(getBaseContext(), MainActivity_RockMetal.class));
            finish();
        } else {
            // No resource matched, so the user stays on the gallery.
            Log.e(TAG, "Tema não encontrado: " + theme);
        }
    }

    // Dialogos
    private void dialogJogo(String title, String msg, String btnYes, String btnNo, final int intDialogGlobal) {

        AlertDialog.Builder msgAviso = new AlertDialog.Builder(this);
        msgAviso.setTitle(title);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        msgAviso.setCancelable(false);

        if (Locale.getDefault().getLanguage().equals("pt")) {
            // With Portuguese as the language only the message is replaced; the title and button
            // labels stay as passed.
            msg = "Assista a este vídeo para desbloquear as baterias";
        }

        msgAviso.setMessage(msg);

        msgAviso.setPositiveButton(btnYes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogOk(intDialogGlobal);
            }
        });
        msgAviso.setNegativeButton(btnNo, new DialogInterface.OnClickListener() {
            // NO THANKS only closes the dialog, and the held ad is kept for the next tap.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        msgAlerta = msgAviso.create();
        msgAlerta.show();

    }
    
    //Verificaçao referencia dialogo
    private void dialogOk (int intDialog) {
        if (intDialog == 1) {
            // Shows the ad only if one is loaded and no request is pending; otherwise pressing
            // WATCH does nothing.
            if (rewardedInterstitialAd != null && !isLoadingAds) {
                showRewardedVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume, because the system can bring the bars back while the
        // activity is in the background.
        FullScreencall();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void FullScreencall() {
        // API 12 to 18 only hide navigation. From 19, IMMERSIVE_STICKY lets a swipe show the bars
        // briefly before they hide again. Below 12 nothing changes.
        if(Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if(Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
