/*
 * Builds one list row per device record, showing its 1-based position, place name and SIM number.
 * Each row has edit and delete controls. Edit opens EditActivity with the place name as its lookup
 * key. Delete asks for confirmation, removes every record with that name from Devic.DB, Relay.DB,
 * Timer.DB and Input.DB, and then rebuilds SelectActivity's list from Devic.DB.
 */
package com.example.aseifi.a4relayplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ListDeviceAdapter extends BaseAdapter {

    /**
     * Rows are read from this list by position; the adapter never copies or changes it.
     */
    private List<MultiModel> multiModel;
    private Context mcontext;

    public ListDeviceAdapter(Context context) {
        mcontext = context;

    }

    /**
     * This is the constructor that sets the list; getCount reads it directly.
     */
    public ListDeviceAdapter(Context context, List<MultiModel> multiModel) {
        mcontext = context;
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
        // The position is the item id, so ids shift when the list is rebuilt.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {


        // The font is loaded from assets on every row.
        final Typeface yekan = Typeface.createFromAsset(mcontext.getAssets(), "BYekan+.ttf");

        LayoutInflater inflater = LayoutInflater.from(mcontext);
        // A new row is inflated on every call; the recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.activity_list__device__item, viewGroup, false);

        TextView mahalNasb_LIST_EXT = rowView.findViewById(R.id.mahalNasb_LIST_EXT);
        TextView number_LIST_EXT = rowView.findViewById(R.id.number_LIST_EXT);
        TextView shomaresim_LIST_TXT = rowView.findViewById(R.id.shomaresim_LIST_TXT);
        TextView delete_select_BTN = rowView.findViewById(R.id.delete_select_BTN);
        TextView edit_select_BTN = rowView.findViewById(R.id.edit_select_BTN);
        LinearLayout edit_BTN = rowView.findViewById(R.id.edit_BTN);
        LinearLayout delete_BTN = rowView.findViewById(R.id.delete_BTN);

        mahalNasb_LIST_EXT.setTypeface(yekan);
        number_LIST_EXT.setTypeface(yekan);
        shomaresim_LIST_TXT.setTypeface(yekan);
        delete_select_BTN.setTypeface(yekan);
        edit_select_BTN.setTypeface(yekan);


        // Positions are shown from 1: the first row, i = 0, reads " :1".
        number_LIST_EXT.setText(" :" + (i + 1));
        mahalNasb_LIST_EXT.setText(multiModel.get(i).getMahalNasb());
        // An empty SIM number shows a placeholder message instead of a blank line.
        if (multiModel.get(i).getShomareSim().equals(""))
        {
            shomaresim_LIST_TXT.setText("شماره سیم کارت ثبت نشده است");
        }
        else
        {
            shomaresim_LIST_TXT.setText(multiModel.get(i).getShomareSim());
        }


        // i is final, so each click handler keeps the position of the row it was built for.
        edit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mcontext, EditActivity.class);
                // EditActivity looks up its record by this place name.
                intent.putExtra("mahalnasb",multiModel.get(i).getMahalNasb());
                mcontext.startActivity(intent);
            }
        });
        delete_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for a confirmation dialog that names the device.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mcontext);

                alertDialog.setMessage("آیا از حذف دستگاه '"+ multiModel.get(i).getMahalNasb() +"' مطمعن هستید؟");
                alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The device is removed from four separate databases by the same place
                        // name, so the name must match in Devic, Relay, Timer and Input.
                        DBHandler dbHandler = new DBHandler(mcontext, "Devic.DB", null, 1);
                        // This handler is reused below to reread the device list after all four
                        // deletes.
                        dbHandler.Delete_Device_Name( multiModel.get(i).getMahalNasb());
                        DBHandler dbHandler1 = new DBHandler(mcontext, "Relay.DB", null, 1);
                        dbHandler1.Delete_Device_Relay( multiModel.get(i).getMahalNasb());
                        DBHandler dbHandler2 = new DBHandler(mcontext, "Timer.DB", null, 1);
                        dbHandler2.Delete_Device_Timer( multiModel.get(i).getMahalNasb());
                        new DBHandler(mcontext, "Input.DB", null, 1).Delete_Device_Input( multiModel.get(i).getMahalNasb());

                        // Device_LST and search_ETX are SelectActivity's static views, so the
                        // visible list is the one updated.

                        List<MultiModel> multiModels = dbHandler.get_from_Device();

                        ListDeviceAdapter listAdapter = new ListDeviceAdapter(mcontext, multiModels );
                        SelectActivity.Device_LST.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        SelectActivity.search_ETX.setText("");

                    }
                });

                alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only closes the dialog; nothing is deleted.
                        dialog.cancel();
                    }
                });

                alertDialog.show();

            }
        });
        return rowView;
    }
}
