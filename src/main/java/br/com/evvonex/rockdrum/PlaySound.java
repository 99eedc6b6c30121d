/*
 * Replays a recorded rhythm string on a background thread, playing each hit through
 * TelaInicialJogoActivity.v_sm once its recorded offset has elapsed. LerArquivo parses the
 * comma-separated records in the format RecordSound builds and times them against a start time
 * taken from RecordSound.MilliSeconds.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.StringTokenizer;

public class PlaySound {
    public static String TAG;
    public long tempoInicio = 0;
    private long tempoDecorrido = 0;

    Handler myHandler;

    /**
     * Returns at once; playback runs in a new thread, and a record that can't be parsed ends it
     * through the catch.
     */
    public void LerArquivo(final String arquivo) {

        new Thread(new Runnable() {

           public void run() {
               try {
                   System.out.println("Conteudo do texto " +arquivo);
                   // For "120-3;1,450-5;0," split gives two records, the trailing empty piece
                   // being dropped; the first yields tempo 120, som 3 and controle 1.
                   String[] reg = arquivo.split(",");
                   String[] campos;
                   String conteudo;
                   Integer tempo;
                   Integer som;
                   Integer controle;
                   // capita o inicio da execucao
                   tempoInicio = RecordSound.MilliSeconds();
                   tempoDecorrido = RecordSound.MilliSeconds()-tempoInicio;

                   for ( int i = 0; i < reg.length; i++ ) {
                       campos = reg[i].split("-");
                       System.out.println(campos[1]);
                       tempo = Integer.parseInt(campos[0]);
                       conteudo = campos[1] ;
                       StringTokenizer st1 = new StringTokenizer(conteudo);

                       som = Integer.parseInt(st1.nextToken(";"));
                       controle = Integer.parseInt(st1.nextToken(";"));
                       tempoDecorrido = RecordSound.MilliSeconds()-tempoInicio;
                       System.out.println("Tempos "+tempoDecorrido + " = " + tempo);
                       // avalia se e hora de tocar; senão repete o mesmo registro
                       if(tempoDecorrido >= tempo){
                           TelaInicialJogoActivity.v_sm.playSound(som);
                       }else {
                           // Not yet due: stepping i back makes the loop re-read and re-check the
                           // same record, so the thread polls the clock until that hit's offset is
                           // reached.
                           i--;
                       }
                   }

               } catch (Exception e) {
                   trace( "Erro : " + e.getMessage() );
               }

           }
       }).start();
   }

    public void toast( String texto ) {
        Toast.makeText( getApplicationContext(), texto, Toast.LENGTH_SHORT ).show();
    }

    private void trace( String texto ) {
        toast( texto );
    }

    private Context getApplicationContext() {
        return null;
    }
}
