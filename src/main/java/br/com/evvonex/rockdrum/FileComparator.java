/*
 * Sorts FileModel entries newest first by comparing the second entry's last-modified time against
 * the first's.
 */
package br.com.evvonex.rockdrum;

import java.util.Comparator;

public class FileComparator implements Comparator<FileModel> {

    @Override
    public int compare(FileModel fm1, FileModel fm2) {
        return Long.compare(fm2.getLast_modify(), fm1.getLast_modify());
    }

}
