/*
 * Builds read-only rows for device search results, showing the same 1-based number, place name and
 * SIM text as the main device list. It uses its own row layout and adds no edit or delete
 * handlers. Rows are inflated fresh on each call, and the font is loaded for each row.
 */
package com.example.aseifi.a4relayplus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ListDeviceSearchAdapter extends BaseAdapter {

    private Context mcontext;
    private List<MultiModel> multiModel;

    /**
     * This constructor leaves the context and list unset, so getCount and getView need the
     * two-argument form.
     */
    public ListDeviceSearchAdapter()
    {

    }
    public ListDeviceSearchAdapter(Context mcontext , List<MultiModel> multiModel)
    {
        this.mcontext = mcontext;
        this.multiModel = multiModel;
    }


    @Override
    public int getCount() {
        return multiModel.size();
    }

    @Override
    public Object getItem(int i) {
        return multiModel.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Typeface yekan = Typeface.createFromAsset(mcontext.getAssets(), "BYekan+.ttf");
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        View rowView = inflater.inflate(R.layout.activity_list__device__search__item, viewGroup, false);
        TextView mahalNasb_LIST_EXT = rowView.findViewById(R.id.mahalNasb_LIST_EXT);
        TextView number_LIST_EXT = rowView.findViewById(R.id.number_LIST_EXT);
        TextView shomaresim_LIST_TXT = rowView.findViewById(R.id.shomaresim_LIST_TXT);
        mahalNasb_LIST_EXT.setTypeface(yekan);
        number_LIST_EXT.setTypeface(yekan);
        shomaresim_LIST_TXT.setTypeface(yekan);

        // Numbering is by position in the result list, so the first result reads " :1".
        number_LIST_EXT.setText(" :" + (i + 1));
        mahalNasb_LIST_EXT.setText(multiModel.get(i).getMahalNasb());
        // An empty SIM number shows the same placeholder message the main list uses.
        if (multiModel.get(i).getShomareSim().equals(""))
        {
            shomaresim_LIST_TXT.setText("شماره سیم کارت ثبت نشده است");
        }
        else
        {
            shomaresim_LIST_TXT.setText(multiModel.get(i).getShomareSim());
        }


        return rowView;
    }
}
