package br.com.evvonex.model;

/**
 * Turns a kit tag into its title: "CLASSIC DARK" gives "Classic Dark".
 */
public class SoundPadsIndex {

    public String toTitledCase(String texto) {
        StringBuilder titulo = new StringBuilder();
        for (String palavra : texto.toLowerCase().split(" ")) {
            if (titulo.length() > 0) {
                titulo.append(' ');
            }
            if (!palavra.isEmpty()) {
                titulo.append(Character.toUpperCase(palavra.charAt(0))).append(palavra.substring(1));
            }
        }
        return titulo.toString();
    }
}
