/*
 * Main device list screen: it shows every row from the Devic.DB database with a total count and
 * filters them as the user types. Tapping a device stores its values in the static Global fields
 * and opens MainActivity. main() rebuilds the full list; it is called once at the end of onCreate
 * and again whenever the search box is cleared. The add button opens NewSelectActivity. The back
 * key asks for confirmation before finishing this activity and those below it in the task.
 */
package com.example.aseifi.a4relayplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SelectActivity extends AppCompatActivity {

    /**
     * The list, search box and both labels are public static, so they can be reached through the
     * class name. They point at the views of the most recently created instance.
     */
    public static ListView Device_LST;
    public static EditText search_ETX;
    public static TextView totalDevice_TXT;
    public static TextView noDevice_TXT;
    public Context context ;
    /**
     * Reassigned by main() and by the item listener. The search watcher uses its own local handler
     * instead.
     */
    private DBHandler dbHandler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        totalDevice_TXT = findViewById(R.id.totalDevice_TXT);
        TextView  banerSelect_TXT = findViewById(R.id.banerSelect_TXT);
        noDevice_TXT =  findViewById(R.id.noDevice_TXT);
        Device_LST = findViewById(R.id.Device_LST);
        Button addDevice_BTN = findViewById(R.id.addDevice_BTN);
        search_ETX = findViewById(R.id.search_ETX);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerSelect_TXT.setTypeface(yekan);
        addDevice_BTN.setTypeface(yekan);
        search_ETX.setTypeface(yekan);
        totalDevice_TXT.setTypeface(yekan);
        noDevice_TXT.setTypeface(yekan);






        Device_LST.setOnItemClickListener(new
                                                  AdapterView.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(AdapterView<?> parent,
                                                                              View view, int position,
                                                                              long id) {

                                                          // The adapter must return MultiModel from getItem
                                                          // for this cast to hold.
                                                          MultiModel model=(MultiModel) parent.getAdapter()
                                                                  .getItem(position);


                                                          dbHandler = new DBHandler(SelectActivity.this, "Devic.DB", null, 1);
                                                          // The row is fetched again by MahalNasb and only the
                                                          // first match is used. Duplicates of that value
                                                          // resolve to whichever row the query returns first.
                                                          List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(model.getMahalNasb().toString());








                                                          // Global must be filled before MainActivity starts,
                                                          // since the Intent below carries no extras.
                                                          Global.mahal=MultiModelList.get(0).getMahalNasb().toString();
                                                          Global.phone=MultiModelList.get(0).getShomareSim().toString();
                                                          Global.ramzDastgah=MultiModelList.get(0).getRamzDastgah().toString();
                                                          Global.fourmouul=MultiModelList.get(0).getFormoulSharge().toString();



                                                          // This activity is not finished here, so it stays in
                                                          // the back stack under MainActivity.
                                                          Intent i = new Intent(SelectActivity.this,MainActivity.class);
                                                          startActivity(i);

                                                      }
                                                  }
        );



// SEARCH
        search_ETX.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged ( CharSequence charSequence, int start, int count , int after)
            {
            }
            public void  onTextChanged ( CharSequence charSequence, int start, int before, int count)
            {
            }
            @Override
            public void afterTextChanged( Editable editable) {


                // Clearing the box falls back to main(), which resets the count, the label and the
                // full list.
                if (search_ETX.getText().toString().equals("")) {
                    main();

                } else {


                    DBHandler dbHandler = new DBHandler(SelectActivity.this, "Devic.DB", null, 1);
                    List<MultiModel> multiModels = dbHandler.getModelFrom_Device_withsearch_like(search_ETX.getText().toString());

                    // During a search the count shows the number of matches, not the stored total.
                    // For example, 2 matches out of 10 rows shows 2.
                    totalDevice_TXT.setText("تعداد کل: " + Integer.toString(multiModels.size()));


                    if (multiModels.size() == 0) {
                        noDevice_TXT.setTextSize(18);
                        noDevice_TXT.setText("\n\n\nدستگاهی پیدا نشد!");

                    } else {

                        noDevice_TXT.setTextSize(0);
                        noDevice_TXT.setText("");

                    }
                    // A new adapter is set even for zero matches, which empties the list instead
                    // of leaving the old rows.
                    ListDeviceAdapter listAdapter = new ListDeviceAdapter(SelectActivity.this, multiModels);
                    Device_LST.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();

                }
            }
        });



        addDevice_BTN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(SelectActivity.this,NewSelectActivity.class);
                startActivity(intent);




            }
        });



        // Runs last, after all views are bound, because main() writes to totalDevice_TXT,
        // noDevice_TXT and Device_LST.
        main();




    }



    /**
     * Counts all stored devices, shows the count and toggles the empty-table message. The adapter
     * is replaced only when there is at least one row, so with an empty table the list keeps its
     * current contents.
     */
    public void main(){







        dbHandler = new DBHandler(SelectActivity.this, "Devic.DB", null, 1);
        List<MultiModel>  multiModels= dbHandler.get_from_Device();

        totalDevice_TXT.setText("تعداد کل: "+Integer.toString(multiModels.size()));
        if(multiModels.size()==0)
        {
            noDevice_TXT.setTextSize(18);
            noDevice_TXT.setText("\n\n\nدستگاهی ثبت نشده است!");

        }else{

            noDevice_TXT.setTextSize(0);
            noDevice_TXT.setText("");

        }
        if(multiModels.size()>0) {
            ListDeviceAdapter  listDeviceAdapter = new ListDeviceAdapter(this, multiModels);
            Device_LST.setAdapter(listDeviceAdapter);
        }


    }

    /**
     * super is not called, so back never closes the screen directly; it always goes through the
     * confirmation dialog.
     */
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("خروج از برنامه");
        alertDialog.setMessage("آیا مایل به خروج از برنامه هستید؟");
        alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, closing the app's stack rather than only this screen.
                SelectActivity.this.finish();
                finishAffinity();


            }
        });
        alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog and leaves the screen as it was.
                dialog.cancel();

            }
        });
        alertDialog.show();
    }


}
