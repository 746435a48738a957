/*
 * Lets the user pick a device from the rows stored in the Devic.DB database, narrowing the list as
 * text is typed, and hands the pick back to whichever screen opened it. onCreate binds the list,
 * the search box and a not-found label. main() fills the list with every stored row, and the text
 * watcher swaps in the result of getModelFrom_Device_withsearch_like on each edit. A tapped row is
 * looked up again by its MahalNasb value and copied into the static Global fields. It is then
 * written into static views of the caller chosen by the "flag" extra before the activity finishes.
 */
package com.example.aseifi.a4relayplus;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SearchActivity extends Activity {
/**
 * Bound in onCreate before main() runs. main() and the text watcher replace its adapter, and the
 * item listener reads the tapped MultiModel back from whatever adapter is current.
 */
ListView Search_LIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Has to happen before the main() call below, because main() sets the adapter on this
        // field.
        Search_LIS = findViewById(R.id.Search_LIS);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        final EditText search_Search_ETX = findViewById(R.id.search_Search_ETX);
        TextView noDevice_TXT = findViewById(R.id.noDevice_TXT);


// Shows every stored device as the starting list. When the table is empty no adapter is set, so
// the list starts blank.
main();
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        noDevice_TXT.setTypeface(yekan);
        search_Search_ETX.setTypeface(yekan);


        noDevice_TXT.setFocusableInTouchMode(true);





        // The tapped item is cast to MultiModel, so every adapter placed on this list must return
        // MultiModel items from getItem.
        Search_LIS.setOnItemClickListener(new
                      AdapterView.OnItemClickListener() {
                          @Override
                          public void onItemClick(AdapterView<?> parent,
                                                  View view, int position,
                                                  long id) {

                              MultiModel multiModel= (MultiModel)parent.getAdapter().getItem(position);

                              DBHandler dbHandler = new DBHandler(SearchActivity.this, "Devic.DB", null, 1);
                              // Re-reads the row from the database using the tapped item's
                              // MahalNasb value. Only the first result is used below, so if
                              // several rows match, the first one returned decides what gets
                              // stored.
                              List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(multiModel.getMahalNasb().toString());




                              // The four Global fields are filled before any caller-specific
                              // branch runs, so the selection is stored even when no flag extra
                              // was given.
                              Global.mahal=MultiModelList.get(0).getMahalNasb().toString();
                              Global.phone=MultiModelList.get(0).getShomareSim().toString();
                              Global.ramzDastgah=MultiModelList.get(0).getRamzDastgah().toString();
                              Global.fourmouul=MultiModelList.get(0).getFormoulSharge().toString();

                              // flag says which screen started this search. ManageBTN is only used
                              // in the RelayActivity branch.
                              String flag= getIntent().getStringExtra("flag");
                              String ManageBTN =getIntent().getStringExtra("ManageBTN");

                              // With a null flag, or a value other than "1" to "5", nothing but
                              // the Global fields is updated before finishing.
                              if (flag!=null) {
                                  // Here after choose phone  Back to MainActivity
                                  if (flag.equals("1"))
                                  {



                                      // Writes straight into MainActivity's static banner view and
                                      // static refresh method; no result is returned through an
                                      // Intent.
                                      MainActivity.baner_main.setText(multiModel.getMahalNasb().toString());
                                      MainActivity.Update_Main();
                                  }


                                  // Here after choose phone  Back to SettingActivity
                                  else  if (flag.equals("2"))
                                  {



                                      SettingActivity.banerSetting_TXT.setText(multiModel.getMahalNasb().toString());

                                      // Copies all four stored values into SettingActivity's
                                      // static input fields so that screen's inputs hold the
                                      // chosen device's data.
                                      SettingActivity.MahalNasb.setText(MultiModelList.get(0).getMahalNasb().toString());
                                      SettingActivity.PhoneNumber.setText(MultiModelList.get(0).getShomareSim().toString());
                                      SettingActivity.Password.setText(MultiModelList.get(0).getRamzDastgah().toString());
                                      SettingActivity.formolSharzh_EXT.setText(MultiModelList.get(0).getFormoulSharge().toString());

                                      SettingActivity.globall();

                                  }
                                  // Here after choose phone  Back to RelayActivity
                                  else if (flag.equals("3"))
                                  {



                                      RelayActivity.banerRelay_TXT.setText(multiModel.getMahalNasb().toString());



                                      // Passes the ManageBTN extra through unchanged.
                                      // getStringExtra gives null when the caller did not set it.
                                      RelayActivity.updateRelay(ManageBTN);


                                      Global.mahal=MultiModelList.get(0).getMahalNasb().toString();

                                      Global.phone=MultiModelList.get(0).getShomareSim().toString();

                                      Global.ramzDastgah=MultiModelList.get(0).getRamzDastgah().toString();

                                      Global.fourmouul=MultiModelList.get(0).getFormoulSharge().toString();
                                  }
                                  // Here after choose phone  Back to SettingremoteActivity
                                  else if (flag.equals("4"))
                                  {



                                      SettingremoteActivity.banerSettingRemote_TXT.setText(multiModel.getMahalNasb().toString());

                                      SettingremoteActivity.updateSettingRemote();
                                      Global.mahal=MultiModelList.get(0).getMahalNasb().toString();


                                      Global.phone=MultiModelList.get(0).getShomareSim().toString();

                                      Global.ramzDastgah=MultiModelList.get(0).getRamzDastgah().toString();

                                      Global.fourmouul=MultiModelList.get(0).getFormoulSharge().toString();
                                  }
                                  // Here after choose phone  Back to MoresettingActivity
                                  else if (flag.equals("5"))
                                  {

                                      MoresettingActivity.banerMoreSetting_TXT.setText(multiModel.getMahalNasb().toString());
                                      MoresettingActivity.updateMoreSetting();
                                      Global.mahal=MultiModelList.get(0).getMahalNasb().toString();


                                      Global.phone=MultiModelList.get(0).getShomareSim().toString();

                                      Global.ramzDastgah=MultiModelList.get(0).getRamzDastgah().toString();

                                      Global.fourmouul=MultiModelList.get(0).getFormoulSharge().toString();
                                  }

                              }


                              // Every tap ends here whatever the flag, so the picker closes as
                              // soon as one device is chosen.
                              SearchActivity.this.finish();

                          }
                      }
        );




        search_Search_ETX.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged ( CharSequence charSequence, int start, int count , int after)
            {
            }
            public void  onTextChanged ( CharSequence charSequence, int start, int before, int count)
            {
            }
            @Override
            public void afterTextChanged( Editable editable)
            {
                // An empty box restores the full list and hides the not-found label. Any other
                // text runs a filtered query.
                if(  search_Search_ETX.getText().toString().equals(""))
                {
                    main();

                    noDevice_TXT.setText("");
                    // Size 0 together with empty text keeps the label out of sight while results
                    // are shown.
                    noDevice_TXT.setTextSize(0);

                }


                else
                {



                    // A new DBHandler is created on each edit. The query always receives the whole
                    // current text: typing "b" after "a" queries "ab", not just "b".
                    DBHandler dbHandler = new DBHandler(SearchActivity.this, "Devic.DB", null, 1);
                    List<MultiModel> multiModels =  dbHandler.getModelFrom_Device_withsearch_like(search_Search_ETX.getText().toString());




                    // An empty result shows the not-found message at size 18. The leading newlines
                    // push it down inside the label.
                    if (multiModels.size() == 0 ) {
                        noDevice_TXT.setTextSize(18);
                        noDevice_TXT.setText("\n\nدستگاهی پیدا نشد!");

                    } else {

                        noDevice_TXT.setTextSize(0);
                        noDevice_TXT.setText("");

                    }
                    // A fresh adapter is built and set every time, even for zero matches, so the
                    // previous matches are cleared from the list.
                    ListDeviceSearchAdapter deviceSearchAdapter= new ListDeviceSearchAdapter(SearchActivity.this, multiModels);
                    Search_LIS.setAdapter(deviceSearchAdapter);
                    deviceSearchAdapter.notifyDataSetChanged();


                }



            }
        });

    }

    /**
     * Loads all rows through get_from_Device. Unlike the search path it does not touch the label.
     * It sets no adapter when the table is empty, so in that case the list keeps what it showed
     * before.
     */
    public void main(){

        DBHandler dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        List<MultiModel> multiModels=  dbHandler.get_from_Device();
        if(multiModels.size()>0) {
            ListDeviceSearchAdapter listDeviceSearchAdapter = new ListDeviceSearchAdapter(this, multiModels);
            Search_LIS.setAdapter(listDeviceSearchAdapter);
        }

    }



}
