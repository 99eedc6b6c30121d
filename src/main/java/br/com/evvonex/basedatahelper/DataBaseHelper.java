/*
 * Stores app data in a local SQLite file with two tables: a config table whose row with id 1 holds
 * the active drum theme tag and an integer flag, and a table of named melodies. Callers get the
 * shared helper from getInstance and call abrirDataBase before the other methods, because every
 * query goes through the static dbQuery handle that abrirDataBase opens; only buscarDadosListSound
 * reopens it by itself. Insert, update and delete failures are caught and shown as a toast instead
 * of being thrown. The read methods copy cursor rows into Config or ListSound objects and close
 * the cursor before returning.
 */
package br.com.evvonex.basedatahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import br.com.evvonex.model.Config;
import br.com.evvonex.model.ListSound;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Overwritten with the database file's absolute path by every constructor call.
     */
    private static String DB_PATH;
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops both tables and
     * everything stored in them.
     */
    private static final int DB_VERSION = 2;
    private static final String DB_NAME = "db_drums.db";
    private static DataBaseHelper instance;
    /**
     * Static, so every helper object, including the extra one built in buscarDadosListSound,
     * shares this one connection.
     */
    private static SQLiteDatabase dbQuery;
    /**
     * Assigned by buscarDadosListSound and closed before that method returns, so any other reader
     * finds it closed.
     */
    public static Cursor cursorListagem;

    private final Context mContext;

    public static final String TABLE_CONFIG      = "tb_config";
    public static final String TABLE_LISTSOUNDS  = "tb_listsounds";

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getPath();
    }

    /**
     * Synchronized so two first calls racing cannot build two helpers; the application context is
     * kept so the singleton does not hold an Activity.
     */
    public static synchronized DataBaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
         //Tablea configuração das abas
        String CREATE_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_ativa VARCHAR DEFAULT CLASSIC, direita_esquerda INT(1) DEFAULT 0)", TABLE_CONFIG);
        // A new config table starts with no rows, so getConfig returns null and getActivityAtiva
        // returns "CLASSIC" until a row with id 1 is inserted.
        db.execSQL(CREATE_TABLE);

        //Tabela da lista de músicas
        CREATE_TABLE = String.format("CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, list TEXT(255), melody TEXT)", TABLE_LISTSOUNDS);
        db.execSQL(CREATE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade keeps no data: both tables are dropped and then rebuilt empty by onCreate.
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_CONFIG));
        db.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE_LISTSOUNDS));
        onCreate(db);
    }

    public void abrirDataBase() throws SQLException {
        // Must run before every Config and ListSound method except buscarDadosListSound.
        dbQuery = getWritableDatabase();
    }

    /*==========================================================================================
                                    Métodos para Config
    ==========================================================================================*/

    public void inserirConfig(Config config) {
        try {
            // The id is not written: AUTOINCREMENT assigns it, and the first row of a freshly
            // created table gets id 1, the row the read methods look for.
            ContentValues initialValues = new ContentValues();
            initialValues.put("tag_ativa", config.getTagAtiva());
            initialValues.put("direita_esquerda", config.getDireitaEsquerda());

            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // so that case does not reach the toast below.
            dbQuery.insert(TABLE_CONFIG, null, initialValues);
        } catch (Exception e) {
            Toast.makeText(mContext.getApplicationContext(), "Erro na classe DataBaseHelper no método inserirConfig", Toast.LENGTH_LONG).show();
        }
    }

    public void alterarConfig(Config config){
        try {
            ContentValues valoresAlterar = new ContentValues();
            valoresAlterar.put("tag_ativa", config.getTagAtiva());
            valoresAlterar.put("direita_esquerda", config.getDireitaEsquerda());

            // Matches the row by config.getId(); if no row has that id, nothing changes and no
            // error is raised.
            dbQuery.update(TABLE_CONFIG, valoresAlterar, "id = ?", new String[]{String.valueOf(config.getId())});
        } catch (Exception e) {
            Toast.makeText(mContext.getApplicationContext(), "Erro na classe DataBaseHelper no método alterarConfig", Toast.LENGTH_LONG).show();
        }
    }

    public Config getConfig () {
        Config config = null;
        // Only the row with id 1 is read, whatever other rows the table holds.
        Cursor cursor = dbQuery.rawQuery("SELECT * FROM " + TABLE_CONFIG + " WHERE id = 1", null);
        if (cursor != null && cursor.moveToFirst()) {
            config = new Config();
            config.setId(cursor.getInt(cursor.getColumnIndex("id")));
            config.setTagAtiva(cursor.getString(cursor.getColumnIndex("tag_ativa")));
            config.setDireitaEsquerda(cursor.getInt(cursor.getColumnIndex("direita_esquerda")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return config;
    }

    public String getActivityAtiva () {
        String classActive = "CLASSIC";
        // The fallback "CLASSIC" and the stored tags are the strings
        // MainActivityGaleria.abrirClassePorTag switches on.
        Cursor cursor = dbQuery.rawQuery("SELECT * FROM tb_config WHERE id = 1", null);
        if (cursor != null) {
            if (cursor.moveToFirst())
                classActive = cursor.getString(cursor.getColumnIndex("tag_ativa"));
            cursor.close();
        }
        return classActive;
    }

    //Fecha o banco de dados
    public void fecharDataBase()
    {
        // After closing, the next buscarDadosListSound reopens the shared handle; other methods
        // need abrirDataBase first.
        if (dbQuery != null)
            dbQuery.close();
    }



    /*==========================================================================================
                                    Métodos para ListSound
    ==========================================================================================*/

    public void adicionarListSounds(ListSound listSounds) {
        try {
            // Values are bound as arguments, so quotes in a name or melody are stored as text
            // rather than read as SQL.
            dbQuery.execSQL(" INSERT INTO " + TABLE_LISTSOUNDS + "(list, melody) "
                    + " values(?, ?)", new String[]{listSounds.getList(), listSounds.getMelody()});
        } catch (Exception e) {
            Toast.makeText(mContext.getApplicationContext(), "Erro na classe DataBaseHelper no método adicionarListSound", Toast.LENGTH_LONG).show();
        }
    }

    public void alterarListSounds(ListSound listSounds) {
        try {
            // The id is bound as text; SQLite gives it the integer affinity of the _id column
            // before comparing, so "5" matches row 5.
            dbQuery.execSQL(" UPDATE " + TABLE_LISTSOUNDS + " SET list = ?, melody = ? "
                    + " WHERE _id = ? ", new String[]{ listSounds.getList(), listSounds.getMelody(), ""+ listSounds.getId()});
        } catch (Exception e) {
            Toast.makeText(mContext.getApplicationContext(), "Erro  na classe DataBaseHelper no método alterarListSound", Toast.LENGTH_LONG).show();
        }
    }

    public void excluirListSound(int _id) {
        try {
            // Deleting an id that does not exist changes nothing and raises no error.
            dbQuery.execSQL(" DELETE FROM " + TABLE_LISTSOUNDS + " WHERE _id = ? ",
                    new String[]{""+ _id});
        } catch (Exception e) {
            Toast.makeText(mContext.getApplicationContext(), "Erro na classe DataBaseHelper no método excluirListSound", Toast.LENGTH_LONG).show();
        }
    }

    public List<ListSound> buscarDadosListSound(String descricaoFiltro) {

        // Because dbQuery is static, reopening it here also restores the connection for the other
        // methods.
        if (dbQuery == null || !dbQuery.isOpen()) {
            dbQuery = new DataBaseHelper(mContext).getWritableDatabase();
        }

        String rawQuery = null;
        String[] filtro = null;
        try {
            // o filtro vai como parâmetro para não ser interpretado como SQL
            filtro = new String[]{"%" + descricaoFiltro.toUpperCase() + "%"};
            rawQuery = "SELECT * FROM " + TABLE_LISTSOUNDS + " WHERE UPPER(list) LIKE ?";
            // Rows with an empty melody are left out, and so are rows with a NULL melody, since a
            // comparison with NULL is never true; newest ids come first.
            rawQuery += " AND melody <> '' ORDER BY _id DESC ";
        } catch (Exception e) {
            Log.e(null, e.getLocalizedMessage(), e);
        }

        cursorListagem = dbQuery.rawQuery(rawQuery, filtro);

        List<ListSound> lista = new ArrayList<>();
        // The cursor starts before the first row, so moveToNext visits every row; with no matches
        // the returned list is empty.
        while (cursorListagem.moveToNext()) {
            ListSound data = new ListSound();
            data.setId(cursorListagem.getInt(cursorListagem.getColumnIndex("_id")));
            data.setList(cursorListagem.getString(cursorListagem.getColumnIndex("list")));
            data.setMelody(cursorListagem.getString(cursorListagem.getColumnIndex("melody")));
            lista.add(data);
        }
        cursorListagem.close();
        return lista;
    } // lista de músicas

    public ListSound getMelody (int _id) {
        // Only _id and melody are selected, so the returned ListSound has no list value set.
        Cursor cursor = dbQuery.rawQuery("SELECT _id, melody " +
                " FROM " + TABLE_LISTSOUNDS + " WHERE _id = ?", new String[]{ ""+ _id });
        ListSound listSound = new ListSound();
        // The row with this _id must exist: the reads below expect the cursor to be on a row.
        cursor.moveToFirst();

        listSound.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        listSound.setMelody(cursor.getString(cursor.getColumnIndex("melody")));
        cursor.close();

        return listSound;
    }

}
