package br.com.evvonex.rockdrum;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the last recorded melody to EvvoNex/<folder>/PostSound.txt under external storage, the
 * path the kits keep in caminhoGravar.
 */
public class WriteAndRead {

    private final File arquivo;

    public WriteAndRead(String pasta) {
        arquivo = new File(Environment.getExternalStorageDirectory(), "EvvoNex/" + pasta + "/PostSound.txt");
    }

    public void writeFile(String texto) throws IOException {
        arquivo.getParentFile().mkdirs();
        FileWriter escritor = new FileWriter(arquivo);
        try {
            escritor.write(texto);
        } finally {
            escritor.close();
        }
    }
}
