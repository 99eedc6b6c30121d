/*
 * Builds a rhythm string from timed hits: Start_Time stamps the start and empties the list, each
 * Calculate_Time appends one record, and Stop_Time returns the text. All state is static, so only
 * one recording runs at a time.
 */
package br.com.evvonex.rockdrum;

import java.util.Calendar;

public class RecordSound {
    static long tempoInicio;
    static long tempoDecorrido;
    static  String listaTempo;
    public static long MilliSeconds(){
        return Calendar.getInstance().getTimeInMillis();
    }
    public static void Calculate_Time(int id, int control){
    //calcula o tempo decorrido
        tempoDecorrido = MilliSeconds()-tempoInicio;
        // Appends "elapsed-id;control,", so a hit with id 3 and control 1 at 120 ms adds
        // "120-3;1,".
        listaTempo+=String.valueOf(tempoDecorrido) + "-"+ String.valueOf(id) + ";" + control + ",";
    }

    /**
     *    Start_Time (Start Milliseconds)
     */
    public static void Start_Time(){
        tempoInicio = MilliSeconds();
        listaTempo="";
    }

    /**
     *   reiniciando o tempoInicio
     *   retornando uma lista de tempos
     */
    public static String Stop_Time(){
        tempoInicio = 0;
        return listaTempo;
    }
}
