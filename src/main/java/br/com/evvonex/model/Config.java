/*
 * Holds the values of one tb_config row, namely its id, the active theme tag and an integer flag,
 * which DataBaseHelper reads and writes.
 */
package br.com.evvonex.model;

public class Config {

    private int id;
    private String tag_ativa;
    private int direita_esquerda;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagAtiva() {
        return tag_ativa;
    }

    public void setTagAtiva(String tag_ativa) {
        this.tag_ativa = tag_ativa;
    }

    public int getDireitaEsquerda() { return direita_esquerda; }

    public void setDireitaEsquerda(int direita_esquerda) {
        this.direita_esquerda = direita_esquerda;
    }
}
