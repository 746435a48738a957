/*
 * Keeps the app's SQLite store of devices, each device's four relay names and times, its timer
 * slots and its two input names, plus a Setting table holding a pass flag and an app password. The
 * Devic, Relay, Timer and Input tables share no foreign key and are tied only by equal mahalNasb
 * text, so a device's rows are created, renamed and deleted by separate calls that the caller has
 * to make together. Each write method gets the helper's writable connection and runs one bound
 * statement without closing it. Each read method opens the readable connection, copies every
 * matching row into a new MultiModel, and closes cursor and database before returning the list.
 * The tables themselves are created in onCreate the first time the helper opens a database file
 * that has none.
 */
package com.example.aseifi.a4relayplus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper means the framework opens or creates the named database lazily on the
 * first getReadableDatabase or getWritableDatabase call and caches that database object, which
 * every method here reuses.
 */
public class DBHandler extends SQLiteOpenHelper {


    /**
     * No column besides _id is unique or NOT NULL, so several rows may share a mahalNasb and every
     * lookup, update or delete by that column reaches all of them. The table is named Devic, and
     * every query below uses that exact spelling.
     */
    String create_table_Devic = "CREATE TABLE Devic (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , shomareSim TEXT " +
            ", ramzDastgah TEXT , formoulSharge TEXT , nasabName TEXT , nasabTell TEXT  )";

    /**
     * Setting has no key the code selects on: both updates change every row, and
     * getModelFrom_Setting returns one model per row, e.g. two models after two insert_to_Setting
     * calls.
     */
    String create_table_setting = "CREATE TABLE Setting (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " activePass TEXT , passwordApp TEXT  )";

    /**
     * A Relay row holds four name and four time columns for one mahalNasb; insert_to_Relay fills
     * them with empty strings and later updates change one column at a time.
     */
    String create_table_Relay = "CREATE TABLE Relay (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , relayName1 TEXT , relayName2 TEXT , relayName3 TEXT , relayName4 TEXT ," +
            " relayTime1 TEXT , relayTime2 TEXT , relayTime3 TEXT , relayTime4 TEXT  )";

    /**
     * For each of four relays, Timer keeps three timer columns and one weekDay column, all seeded
     * by insert_to_Timer with fixed zero strings.
     */
    String create_table_Timer = "CREATE TABLE Timer (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , timerR1_1 TEXT , timerR1_2 TEXT , timerR1_3 TEXT , weekDayR1 TEXT ," +
            " timerR2_1 TEXT , timerR2_2 TEXT , timerR2_3 TEXT , weekDayR2 TEXT ," +
            " timerR3_1 TEXT , timerR3_2 TEXT , timerR3_3 TEXT , weekDayR3 TEXT ," +
            " timerR4_1 TEXT , timerR4_2 TEXT , timerR4_3 TEXT , weekDayR4 TEXT  )";

    /**
     * Input keeps two name columns per mahalNasb, both empty strings until Update_InputName1 or
     * Update_InputName2 sets them.
     */
    String create_table_Input = "CREATE TABLE Input (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , input1 TEXT , input2 TEXT  )";





    /**
     * The helper compares version with the one stored in the database file: a file with no version
     * leads to onCreate, a higher number leads to onUpgrade.
     */
    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version );
    }


    public void insert_to_Input(String mahalNasb){
        // The names start as empty strings rather than NULL, so getModelFrom_Input returns "" for
        // a name never set.
        String insert_query = "INSERT INTO Input( mahalNasb,input1,input2) VALUES (?,'','')";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // String.valueOf on a String reference resolves to the Object overload, so a null argument
        // is bound as the four-letter text "null", not SQL NULL; the same holds for every bound
        // value in this class.
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahalNasb)});
    }

    public void insert_to_Timer(String mahalNasb){
        // The twelve timer columns get eight zero characters and the four weekDay columns get
        // seven. The VALUES list is positional and must follow the column list exactly, e.g. the
        // fifth value, the first seven-character one, lands in weekDayR1.
        String insert_query = "INSERT INTO Timer( mahalNasb,timerR1_1,timerR1_2,timerR1_3,weekDayR1,timerR2_1,timerR2_2,timerR2_3,weekDayR2,"+
                                                                "timerR3_1,timerR3_2,timerR3_3,weekDayR3,timerR4_1,timerR4_2,timerR4_3,weekDayR4 ) VALUES (?"+
                                                                ",'00000000','00000000','00000000','0000000','00000000','00000000'"+
                                                                ",'00000000','0000000','00000000','00000000','00000000','0000000','00000000','00000000',"+
                                                                "'00000000','0000000')";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahalNasb)});
    }

    public void insert_to_Setting(){
        // Each call adds another Setting row with activePass "0" and an empty password; nothing
        // here checks whether a row already exists.
        String insert_query = "INSERT INTO Setting( activePass,passwordApp ) VALUES ('0','')";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query);
    }

    public void Update_Pass_Device(String pass,String mahalNasb) {
        // Runs the same statement as Update_Devic_Password; when no row has this mahalNasb nothing
        // changes and no error is raised.
        String update_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(pass), String.valueOf(mahalNasb)});
    }

    public void insert_to_Relay(String mahal){
        // The eight relay columns start as empty strings, so the getter returns "" rather than
        // null for a name or time not yet set.
        String insert_query = "INSERT INTO Relay( mahalNasb,relayName1,relayName2,relayName3,relayName4,relayTime1,relayTime2,relayTime3,relayTime4 ) VALUES ( "+
                "?,'','','','','','','','')";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahal)});
    }

    public void insert_to_Devic(MultiModel multiModel){
        // The six placeholders are bound from the model's getters in column order; a null getter
        // result is stored as the text "null".
        String insert_query = "INSERT INTO Devic( mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell )" +
               " VALUES ( ? , ? , ? , " +
                "? , ? , ?" +" )";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(multiModel.getMahalNasb()), String.valueOf(multiModel.getShomareSim()),
                String.valueOf(multiModel.getRamzDastgah()), String.valueOf(multiModel.getFormoulSharge()),
                String.valueOf(multiModel.getNasabName()), String.valueOf(multiModel.getNasabTell())});
    }






    public void Delete_Device_Input(String name){
        // Removes only the Input rows; Delete_Device_Name, Delete_Device_Relay and
        // Delete_Device_Timer must also run to drop every row kept under the same mahalNasb.
        String delete_query = "delete from Input where mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(delete_query, new Object[]{String.valueOf(name)});
    }

    public void Delete_Device_Relay(String name){
        // The match is case-sensitive text equality under SQLite's default collation, unlike the
        // LIKE search further down.
        String delete_query = "delete from Relay where mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(delete_query, new Object[]{String.valueOf(name)});
    }

    public void Delete_Device_Timer(String name){
        // Deletes every Timer row carrying this mahalNasb, including duplicates from repeated
        // insert_to_Timer calls.
        String delete_query = "delete from Timer where mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(delete_query, new Object[]{String.valueOf(name)});
    }


    public void Update_Relay_TimerR1(MultiModel multiModel, String mahalnasb) {
        // Rewrites relay 1's three timer columns and its weekDay in one statement. The four timer
        // updates differ only in the column group and getters they use, and each binds the key
        // last to match the final placeholder.
        String update_query = "UPDATE Timer SET timerR1_1=?"+
                ",timerR1_2=?"+
                ",timerR1_3=?"+
                ",weekDayR1=?"+
                " WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(multiModel.getTimerR1_1()), String.valueOf(multiModel.getTimerR1_2()),
                String.valueOf(multiModel.getTimerR1_3()), String.valueOf(multiModel.getWeekDayR1()), String.valueOf(mahalnasb)});
    }

    public void Update_Relay_TimerR2(MultiModel multiModel,String mahalnasb) {
        String update_query = "UPDATE Timer SET timerR2_1=?"+
                ",timerR2_2=?"+
                ",timerR2_3=?"+
                ",weekDayR2=?"+
                " WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(multiModel.getTimerR2_1()), String.valueOf(multiModel.getTimerR2_2()),
                String.valueOf(multiModel.getTimerR2_3()), String.valueOf(multiModel.getWeekDayR2()), String.valueOf(mahalnasb)});
    }

    public void Update_Relay_TimerR3(MultiModel multiModel,String mahalnasb) {
        String update_query = "UPDATE Timer SET timerR3_1=?"+
                ",timerR3_2=?"+
                ",timerR3_3=?"+
                ",weekDayR3=?"+
                " WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(multiModel.getTimerR3_1()), String.valueOf(multiModel.getTimerR3_2()),
                String.valueOf(multiModel.getTimerR3_3()), String.valueOf(multiModel.getWeekDayR3()), String.valueOf(mahalnasb)});
    }

    public void Update_Relay_TimerR4(MultiModel multiModel,String mahalnasb) {
        String update_query = "UPDATE Timer SET timerR4_1=?"+
                ",timerR4_2=?"+
                ",timerR4_3=?"+
                ",weekDayR4=?"+
                " WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(multiModel.getTimerR4_1()), String.valueOf(multiModel.getTimerR4_2()),
                String.valueOf(multiModel.getTimerR4_3()), String.valueOf(multiModel.getWeekDayR4()), String.valueOf(mahalnasb)});
    }








    public void Delete_Device_Name(String name){
        // Removes the device row itself; its Relay, Timer and Input rows stay until their own
        // delete methods run.
        String delete_query = "delete from Devic where mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(delete_query, new Object[]{String.valueOf(name)});
    }

    public void Update_InputName1(String input,String mahalnasb) {
        // Sets only input1 for every Input row with this mahalNasb; Update_InputName2 does the
        // same for input2.
        String update_query = "UPDATE Input SET input1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(input), String.valueOf(mahalnasb)});
    }

    public void Update_InputName2(String input,String mahalnasb) {
        String update_query = "UPDATE Input SET input2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(input), String.valueOf(mahalnasb)});
    }

    public void Update_RelayName1(String Relay,String mahalnasb) {
        // Changes one relay name column; the other relayName and relayTime updates follow the same
        // pattern, each with its own column.
        String update_query = "UPDATE Relay SET relayName1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_RelayName2(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayName2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }
    public void Update_RelayName3(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayName3=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }
    public void Update_RelayName4(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayName4=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_RelayTime1(String Relay,String mahalnasb) {
        // The time is stored as whatever text the caller passes; nothing here checks its format.
        String update_query = "UPDATE Relay SET relayTime1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_RelayTime2(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayTime2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_RelayTime3(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayTime3=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_RelayTime4(String Relay,String mahalnasb) {
        String update_query = "UPDATE Relay SET relayTime4=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(Relay), String.valueOf(mahalnasb)});
    }

    public void Update_Devic_PassApp(String text) {
        // With no WHERE clause the new app password goes into every Setting row; when the table is
        // empty, nothing is stored.
        String update_query = "UPDATE Setting SET passwordApp=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(text)});
    }

    /**
     * nameGhabl selects the row by its current mahalNasb while the first argument may rename it;
     * only Devic is touched here, and Update_Mahal moves the device's Relay, Timer and Input rows.
     */
    public void Update_Devic( String mahalNasb,String shomareSim,String ramzDastgah,String formoulSharge,String nasabName,String nasabTell,String nameGhabl) {
        // mahalNasb is both set and matched: the WHERE placeholder is bound to nameGhabl, so
        // passing the same value for both leaves the name as it was.
        String update_query ="UPDATE Devic SET mahalNasb=?, shomareSim=?" +
                ", ramzDastgah=?, formoulSharge=?" +
                ", nasabName=?, nasabTell=? WHERE mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The seven values match the seven placeholders in order, so nameGhabl has to stay last.
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(mahalNasb), String.valueOf(shomareSim),
                String.valueOf(ramzDastgah), String.valueOf(formoulSharge),
                String.valueOf(nasabName), String.valueOf(nasabTell), String.valueOf(nameGhabl)});
    }

    /**
     * Gives the Relay, Timer and Input rows kept under nameGhabl the new mahalNasb.
     */
    public void Update_Mahal(String mahalNasb, String nameGhabl) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Table names come only from this fixed array and are spliced into the SQL text, while
        // both name values are bound, e.g. Relay gives UPDATE Relay SET mahalNasb=? WHERE
        // mahalNasb=?.
        for (String table : new String[]{"Relay", "Timer", "Input"}) {
            // Each of the three statements runs and commits on its own, with no enclosing
            // transaction.
            sqLiteDatabase.execSQL("UPDATE " + table + " SET mahalNasb=? WHERE mahalNasb=?", new Object[]{String.valueOf(mahalNasb), String.valueOf(nameGhabl)});
        }
    }

    public void Update_Devic_Phone(String shomareSim,String mahal) {
        // Changes only the SIM column of the matching Devic rows; the other device columns keep
        // their values.
        String update_query = "UPDATE Devic SET shomareSim=? WHERE mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(shomareSim), String.valueOf(mahal)});
    }

    public void Update_Devic_Password(String ramzDastgah,String mahal) {
        String update_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(ramzDastgah), String.valueOf(mahal)});
    }
    public void Update_Devic_FormulSharge( String formul,String mahalNasb) {
        // Stores the text as given in formoulSharge for every Devic row with this mahalNasb.
        String update_query = "UPDATE Devic SET formoulSharge=? WHERE mahalNasb=? ";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(formul), String.valueOf(mahalNasb)});
    }

    public void Update_activePass(String status) {
        // Like Update_Devic_PassApp, this has no WHERE clause and changes activePass in every
        // Setting row.
        String update_query = "UPDATE Setting SET activePass=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(update_query, new Object[]{String.valueOf(status)});
    }



    public List<MultiModel> getModelFrom_Timer(String MahalNasb) {
        // The list is never null: with no matching Timer row it comes back empty, and a duplicated
        // mahalNasb yields one model per row.
        List<MultiModel> model = new ArrayList<>();
        // Closing the database at the end of each getter ends the helper's shared connection, so
        // the next call to getReadableDatabase or getWritableDatabase reopens it. The cursor is
        // closed first.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT timerR1_1,timerR1_2,timerR1_3,weekDayR1,timerR2_1,timerR2_2,timerR2_3,weekDayR2,"+
                "timerR3_1,timerR3_2,timerR3_3,weekDayR3,timerR4_1,timerR4_2,timerR4_3,weekDayR4  from Timer where mahalNasb = ?", new String[]{String.valueOf(MahalNasb)});
        // The getString indexes follow the SELECT column order, so 0 to 3 are relay 1's group and
        // 12 to 15 relay 4's; changing the SELECT list means shifting these indexes too.
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setTimerR1_1(cursor.getString(0));
            modele.setTimerR1_2(cursor.getString(1));
            modele.setTimerR1_3(cursor.getString(2));
            modele.setWeekDayR1(cursor.getString(3));

            modele.setTimerR2_1(cursor.getString(4));
            modele.setTimerR2_2(cursor.getString(5));
            modele.setTimerR2_3(cursor.getString(6));
            modele.setWeekDayR2(cursor.getString(7));


            modele.setTimerR3_1(cursor.getString(8));
            modele.setTimerR3_2(cursor.getString(9));
            modele.setTimerR3_3(cursor.getString(10));
            modele.setWeekDayR3(cursor.getString(11));

            modele.setTimerR4_1(cursor.getString(12));
            modele.setTimerR4_2(cursor.getString(13));
            modele.setTimerR4_3(cursor.getString(14));
            modele.setWeekDayR4(cursor.getString(15));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    public List<MultiModel> getModelFrom_Input(String MahalNasb) {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns one model per Input row for this exact mahalNasb, with only the two input names
        // set on it.
        Cursor cursor = db.rawQuery("SELECT input1,input2 from Input where mahalNasb = ?", new String[]{String.valueOf(MahalNasb)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setNameInput1(cursor.getString(0));
            modele.setNameInput2(cursor.getString(1));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }


    public List<MultiModel> getModelFrom_Setting() {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The selection arguments are null because the query has no placeholder; every Setting row
        // is read.
        Cursor cursor = db.rawQuery("SELECT activePass,passwordApp from Setting ", null);
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setActivePass(cursor.getString(0));
            modele.setPasswordApp(cursor.getString(1));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }


    public List<MultiModel> getModelFrom_Device_withsearch(String search) {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches mahalNasb exactly with =, so a partial name returns an empty list;
        // getModelFrom_Device_withsearch_like does the substring match.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell from Devic where mahalNasb = ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            modele.setRamzDastgah(cursor.getString(2));
            modele.setFormoulSharge(cursor.getString(3));
            modele.setNasabName(cursor.getString(4));
            modele.setNasabTell(cursor.getString(5));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    public List<MultiModel> getModelFrom_Relay(String search) {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Columns 0 to 3 feed the four name setters and 4 to 7 the four time setters, in the same
        // order as the SELECT list.
        Cursor cursor = db.rawQuery("SELECT relayName1,relayName2,relayName3,relayName4,relayTime1,relayTime2,relayTime3,relayTime4 from Relay where mahalNasb = ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setNameReley1(cursor.getString(0));
            modele.setNameReley2(cursor.getString(1));
            modele.setNameReley3(cursor.getString(2));
            modele.setNameReley4(cursor.getString(3));
            modele.setTimeReley1(cursor.getString(4));
            modele.setTimeReley2(cursor.getString(5));
            modele.setTimeReley3(cursor.getString(6));
            modele.setTimeReley4(cursor.getString(7));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }


    public List<MultiModel> getModelFrom_Device_withsearch_like(String search) {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Wrapping the text in % matches any mahalNasb containing it, e.g. "ab" finds "xaby", and
        // SQLite's LIKE ignores ASCII case. An empty search gives "%%" and returns every device
        // with a non-NULL mahalNasb; % or _ inside search is not escaped and acts as a wildcard.
        // Only the name and SIM columns are read.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim from Devic where mahalNasb LIKE ?", new String[]{"%" + search + "%"});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }


    public List<MultiModel> get_from_Device() {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads every device with no ORDER BY, so the list follows whatever row order SQLite
        // returns.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell from Devic", null);
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            modele.setRamzDastgah(cursor.getString(2));
            modele.setFormoulSharge(cursor.getString(3));
            modele.setNasabName(cursor.getString(4));
            modele.setNasabTell(cursor.getString(5));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }






    private MultiModel multiModel;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The helper calls this once, when the database file has no version yet, inside its own
        // transaction, so the five tables are created together or not at all.
        sqLiteDatabase.execSQL(create_table_Devic);
        sqLiteDatabase.execSQL(create_table_setting);
        sqLiteDatabase.execSQL(create_table_Relay);
        sqLiteDatabase.execSQL(create_table_Timer);
        sqLiteDatabase.execSQL(create_table_Input);
    }

    /**
     * The helper calls this when the constructor's version exceeds the stored one; the body makes
     * no schema change, so the tables keep the layout built in onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int OldVersion, int newVersion) {

    }


}
