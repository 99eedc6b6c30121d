/*
 * Lists the drum recordings saved for the current kit style and lets the user replay or delete
 * them. onCreate builds the screen and calls generateListItemsContent, which queries
 * DataBaseHelper with the static TAG and feeds the rows to the inner adapter. Each row's name and
 * play button call chamaIntent, which puts the chosen record's id and melody into static fields,
 * opens the drum screen that matches TAG and closes this list. The delete button stores the row id
 * in IDSOUND and opens a confirmation dialog whose Yes path runs dialogOk, deletes that id and
 * rebuilds the list.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import br.com.evvonex.basedatahelper.DataBaseHelper;
import br.com.evvonex.model.ListSound;

import java.util.ArrayList;
import java.util.List;

public class MainActivityListaSons extends AppCompatActivity {

    public ListView listViewDados;
    private int id;
    private DataBaseHelper db;
    private EditText editpesquisa;
    private Boolean bExcluir = false;
    private ItemsAdapterListSound itemsAdapterListSound;
    private AlertDialog msgAlerta;
    private ImageView btn_voltar , btn_sair;
    /**
     * Id of the record last chosen or marked for deletion; set by chamaIntent and by the row
     * delete button, and read by dialogOk when deleting.
     */
    public static int IDSOUND ;
    ListSound objListSound;
    private ConstraintLayout clprincipal;
    private TranslateAnimation trans;
    /**
     * Melody text of the chosen record, kept in a static field so it outlives this activity, which
     * finishes right after navigating.
     */
    public static String sMelody;
    public static boolean eDrum;
    /**
     * Kit style that selects both the database query and the target screen. It must be set before
     * this activity is created, since onCreate queries with it and chamaIntent calls equals on it.
     * Only "CLASSIC", "ROCK", "CLASSIC DARK" and "HEAVY METAL" open a screen.
     */
    public static String TAG;
    private boolean isChecked = false;
    private List<ListSound> dataItems = new ArrayList<>();// Dados para DataBase e ListView
    /**
     * Raw query result from the last generateListItemsContent call, kept static while dataItems
     * holds the per-row objects built from it.
     */
    public static List<ListSound> a_ListSound;
    SimpleCursorAdapter ad ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust the music stream, the same stream SoundManager plays on and
        // scales its volume by.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.main_lista_sons);
        db = new DataBaseHelper(this);
        //manter tela ligada enquanto a tela estiver aberta
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        clprincipal = findViewById(R.id.clPrincipal);
        // Returning false leaves the touch unconsumed, so hiding the keyboard doesn't block other
        // handling of the event.
        clprincipal.setOnTouchListener(new View.OnTouchListener() {
            //ao tocar na tela sairá do EditText e o  teclado será escondido
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager methodManager =
                        (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.hideSoftInputFromWindow(clprincipal.getWindowToken(),0);

                return false;
            }
        });

        objListSound=new ListSound();
        id = 0;
        editpesquisa = findViewById(R.id.editPesquisa);
        btn_voltar = findViewById(R.id.btn_Voltar);
        btn_voltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Reopens the drum screen with the first listed record but without autoplay; on an
                // empty list chamaIntent only shows the toast, and finish still closes this screen
                // either way.
                chamaIntent(0,false);
                finish();
            }
        });

        btn_sair = findViewById(R.id.btn_Sair);
        btn_sair.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
            }
        });

        listViewDados = findViewById(R.id.listasom);
        generateListItemsContent();
    }



    /**
     * posicao indexes dataItems, so it must be a valid row whenever the list is non-empty;
     * aTocarSom only decides whether the target screen's static aTocarSom flag is raised.
     */
    private void chamaIntent(int posicao, boolean aTocarSom){
        if(dataItems.size()>0){
            // The row position becomes the database id, and getMelody then reloads the full record
            // so sMelody holds its stored melody text.
            IDSOUND =  dataItems.get(posicao).getId();
            eDrum=true;
            objListSound = db.getMelody(IDSOUND);
            sMelody = objListSound.getMelody();



            // TAG picks which of four drum screens to open, each with the same fade-in and
            // slide-right animation; a value matching none starts nothing, but the finish below
            // still closes the list.
            if(TAG.equals("CLASSIC")){
                ActivityCompat.startActivity(
                        MainActivityListaSons.this,
                        new Intent(getBaseContext(), MainActivity_RockClassico.class),

                        ActivityOptionsCompat
                                .makeCustomAnimation(
                        getApplicationContext(),

                        R.anim.anim_fade_in,
                        R.anim.mover_direita).toBundle());
                // aTocarSom is a static field on the target class and is only raised when asked; a
                // call with false leaves whatever value it already had.
                if(aTocarSom) MainActivity_RockClassico.aTocarSom = true;

            }
            else if (TAG.equals("ROCK")){
                ActivityCompat.startActivity(
                        MainActivityListaSons.this,
                        new Intent(getBaseContext(), MainActivity_RockPauleira.class),

                        ActivityOptionsCompat
                                .makeCustomAnimation(getApplicationContext(),

                                        R.anim.anim_fade_in,
                                        R.anim.mover_direita).toBundle());

                if(aTocarSom) MainActivity_RockPauleira.aTocarSom = true;

            }else if (TAG.equals("CLASSIC DARK")){
                ActivityCompat.startActivity(
                        MainActivityListaSons.this,
                        new Intent(getBaseContext(), MainActivity_RockClassicoAzul.class),

                        ActivityOptionsCompat
                                .makeCustomAnimation(getApplicationContext(),

                                        R.anim.anim_fade_in,
                                        R.anim.mover_direita).toBundle());

                if(aTocarSom) MainActivity_RockClassicoAzul.aTocarSom = true;

            }else if (TAG.equals("HEAVY METAL")){
                ActivityCompat.startActivity(
                        MainActivityListaSons.this,
                        new Intent(getBaseContext(), MainActivity_RockMetal.class),

                        ActivityOptionsCompat
                                .makeCustomAnimation(getApplicationContext(),

                                        R.anim.anim_fade_in,
                                        R.anim.mover_direita).toBundle());

                if(aTocarSom) MainActivity_RockMetal.aTocarSom = true;

            }
            // Finishing after the start request keeps this list out of the back stack, so Back
            // from the drum screen doesn't return here.
            finish();

        }else {
            Toast.makeText(MainActivityListaSons.this, "Lista de sons vazia", Toast.LENGTH_SHORT).show();
        }
    }

    // Crie uma caixa básica do Alerta com cinco argumentos
    private void dialogJogo(String title, String message, String positive, String negative, final int which) {
        isChecked = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Adiciona o cabecalho da MsgBox
        builder.setTitle(title);
        // Not cancelable, so the dialog closes only through one of its two buttons; the negative
        // button does nothing else.
        builder.setCancelable(false);

        // Mensagem da msgbox
        builder.setMessage(message);
        // Botão que ira confirmar a ação
        builder.setPositiveButton(positive,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // which is passed through unchanged; dialogOk acts only on 1, the delete
                        // request sent by the row delete button.
                        dialogOk(which);
                    }
                });

        // Botao que ira cancelar ação
        builder.setNegativeButton(negative,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        msgAlerta = builder.create();
        msgAlerta.show();
    }


    // Faça algo baseado na opção dentro do na msgbox
    private void dialogOk(int which) {
        // Deletion uses IDSOUND, stored by the delete button when the dialog opened, not a row
        // position; the list is then reloaded so the removed row disappears.
        switch (which) {
            case 1:
                objListSound.setId(id);
                if((objListSound.getId() >= 0)){
                    DataBaseHelper.getInstance(this).excluirListSound(IDSOUND);
                }
                generateListItemsContent();
                break;

        }
    }


    //Método para refletir alterações na listview
    private void generateListItemsContent() {
        // The adapter holds the same list object as dataItems, so it is detached before the clear
        // below empties the rows it is showing.
        listViewDados.setAdapter(null);
        dataItems.clear();
        //Busca os sons gravados de acordo com a TAG
        a_ListSound = db.buscarDadosListSound(TAG);

        // Each query row is wrapped in a new ListSound built from it; an empty result leaves an
        // empty list, on which chamaIntent shows a toast instead of navigating.
        for (int i=0; i < a_ListSound.size();i++) {
            ListSound objetolistSound  = new ListSound(a_ListSound.get(i));
            dataItems.add(objetolistSound);
        }
        itemsAdapterListSound = new  ItemsAdapterListSound(dataItems , this);
        listViewDados.setAdapter(itemsAdapterListSound);
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; dialogOk deletes through
        // DataBaseHelper.getInstance instead of this field.
        db.close();

        super.onDestroy();
    }

    /**
     * Turns the activity's dataItems list, passed in by generateListItemsContent, into rows
     * inflated from R.layout.lista_sons.
     */
    private class ItemsAdapterListSound extends BaseAdapter{

        private List<ListSound> dataItems;
        private Context context;

        public ItemsAdapterListSound(List<ListSound> dataItems, Context context) {
            this.dataItems = dataItems;
            this.context = context;

        }

        @Override
        public int getCount() {
            return dataItems.size();
        }

        @Override
        public Object getItem(int position) { return dataItems.get(position);}

        @Override
        public long getItemId(int position) {
            // The row position doubles as item id; record ids are read from the ListSound objects
            // instead.
            return position; }

        //Define aparencia da ListView
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on each call and convertView isn't reused, so the listeners
            // below always capture this call's position.
            View v = getLayoutInflater().inflate(R.layout.lista_sons, parent, false);
            ListSound itemListSound = dataItems.get(position);
            //funçao do botao
            Button btnPlay = v.findViewById(R.id.buttonPlaySom);
            Button btnDel = v.findViewById(R.id.buttonDelSom);
            final TextView textViewNome = v.findViewById(R.id.textViewNome);

            textViewNome.setText(itemListSound.getList());
            textViewNome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Aplica a animação
                    trans = new TranslateAnimation(0, 3, 3, 0);
                    // The name slides from 3 pixels down to 3 pixels right over 100 ms as tap
                    // feedback.
                    trans.setDuration(100);
                    textViewNome.startAnimation(trans);

                    // The thread only posts chamaIntent back to the UI thread, so navigation runs
                    // on a later main-loop pass after the animation has started; the try covers
                    // the posting, not chamaIntent itself.
                    Thread t = new Thread(){

                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                               @Override
                                 public void run() {

                                    chamaIntent(position,true);
                                }
                              });

                            } catch (Exception e) {

                                Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
                            }
                        }
                    };
                    t.start();
                }
            });

            // Same navigation as tapping the name, with autoplay, but without the animation or
            // thread hop.
            btnPlay.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                    chamaIntent(position,true);
                }

            });

            btnDel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    bExcluir = true;
                    // IDSOUND is set before the dialog opens because dialogOk reads it, not the
                    // position, when Yes is pressed; the message puts the record name and the
                    // question on two lines.
                    IDSOUND =  dataItems.get(position).getId();
                    dialogJogo("Delete sound",dataItems.get(position).getList() +"\nDelete this item?", "Yes", "No", 1);
                }
            });
            return v;
        }
    }

    //Ativa o modo tela cheia
    public void FullScreencall(){
        // API 12 to 18 only hides the navigation bar, which comes back on the first touch; from 19
        // immersive sticky lets the bars show briefly on a swipe and hide again.
        if(Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19){
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        else if(Build.VERSION.SDK_INT >= 19){
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume so the hidden-bar flags are applied again each time the activity
        // returns to the foreground.
        FullScreencall();//ativando o modo tela cheia

    }
}
