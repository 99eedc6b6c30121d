package br.com.evvonex.rockdrum;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import br.com.evvonex.basedatahelper.DataBaseHelper;
import br.com.evvonex.rockdrum.databinding.ActivityTelaInicialJogoBinding;

/**
 * The launcher. While the countdown in timer runs it loads the drum samples into v_sm; then it
 * opens the kit whose tag tb_config holds and closes.
 */
public class TelaInicialJogoActivity extends AppCompatActivity {

    /**
     * Samples for the kits' replay (LerArquivo). The index of each is the sound number that the
     * kits pass to RecordSound.Calculate_Time: 0 bass, 1 hihat_open, ... 13 floor.
     */
    public static SoundManager v_sm;
    public static final String ADMOB_INTERSTICIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static final int[] SONS = {R.raw.bass, R.raw.hihat_open, R.raw.hihat_close, R.raw.snare,
            R.raw.bell, R.raw.tom1, R.raw.tom2, R.raw.tom3, R.raw.crash1, R.raw.splash, R.raw.crash3,
            R.raw.ride, R.raw.block, R.raw.floor};

    ActivityTelaInicialJogoBinding binding;
    private CountDownTimer contagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTelaInicialJogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The SoundManager lives as long as the process, so the samples are loaded once.
        if (v_sm == null) {
            v_sm = SoundManager.getInstance(this);
            for (int som : SONS) {
                v_sm.addSound(som);
            }
        }

        contagem = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long restante) {
                binding.timer.setText(String.valueOf((restante + 999) / 1000));
            }

            @Override
            public void onFinish() {
                abrirKitAtivo();
            }
        }.start();
    }

    // Same tags and screens as MainActivityGaleria.abrirClassePorTag.
    private void abrirKitAtivo() {
        DataBaseHelper db = new DataBaseHelper(this);
        db.abrirDataBase();
        Class<?> kit;
        switch (db.getActivityAtiva()) {
            case "ROCK":
                kit = MainActivity_RockPauleira.class;
                break;
            case "CLASSIC DARK":
                kit = MainActivity_RockClassicoAzul.class;
                break;
            case "HEAVY METAL":
                kit = MainActivity_RockMetal.class;
                break;
            default:
                kit = MainActivity_RockClassico.class;
        }
        startActivity(new Intent(this, kit));
        finish();
    }

    @Override
    protected void onDestroy() {
        contagem.cancel();
        super.onDestroy();
    }
}
