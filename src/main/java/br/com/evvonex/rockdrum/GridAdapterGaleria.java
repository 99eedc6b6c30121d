/*
 * Feeds a GridView from two parallel arrays, a display name and a drawable resource id per cell,
 * so cell i pairs nomes[i] with imagens[i]. Each array is held as passed in.
 */
package br.com.evvonex.rockdrum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.evvonex.rockdrum.databinding.GridItemBinding;

/**
 * Gallery grid: cell i shows image i and name i of the two parallel arrays.
 */
public class GridAdapterGaleria extends BaseAdapter {

    private final Context context;
    private final String[] nomes;
    private final int[] imagens;

    public GridAdapterGaleria(Context context, String[] nomes, int[] imagens) {
        this.context = context;
        this.nomes = nomes;
        this.imagens = imagens;
    }

    @Override
    public int getCount() {
        // The count comes from nomes alone, so imagens must be at least as long or getView runs
        // past its end.
        return nomes.length;
    }

    @Override
    public Object getItem(int position) {
        return nomes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound to its existing views instead of being inflated again. A new
        // one is inflated with attach set to false, so the GridView adds it itself.
        GridItemBinding binding = convertView == null
                ? GridItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridItemBinding.bind(convertView);
        binding.gridImage.setImageResource(imagens[position]);
        binding.itemName.setText(nomes[position]);
        return binding.getRoot();
    }
}
