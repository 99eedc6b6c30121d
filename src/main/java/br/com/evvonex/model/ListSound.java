package br.com.evvonex.model;

/**
 * Holds one tb_listsounds row: the recording's name (list) and its melody, the
 * "time-sound;pad," entries that the kits record and replay.
 */
public class ListSound {

    private int id;
    private String list;
    private String melody;

    public ListSound() {
    }

    public ListSound(ListSound other) {
        this.id = other.id;
        this.list = other.list;
        this.melody = other.melody;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getMelody() {
        return melody;
    }

    public void setMelody(String melody) {
        this.melody = melody;
    }
}
