/*
 * Plain data holder passed between the screens and DBHandler. It carries a device's details, names
 * and times for four relays, three timer strings and a weekday string for each of R1 to R4, two
 * input names, app password settings and a flag. Fields are package-private strings with
 * getter/setter pairs and no defaults or validation, so any field never set reads null. Which
 * fields get filled depends on the caller: NewSelectActivity sets only the six device fields
 * before insert_to_Devic, and LoginActivity reads only passwordApp and activePass from settings
 * rows.
 */
package com.example.aseifi.a4relayplus;

public class MultiModel {
    /**
     * Device fields (install place, SIM number, device password, control formula, installer name
     * and phone) together with the two app settings values, activePass and passwordApp.
     */
    String mahalNasb,shomareSim,ramzDastgah,formoulSharge,nasabName,nasabTell,activePass,passwordApp;
    /**
     * Name and time strings for the relays numbered 1 to 4, each a separate field.
     */
    String nameReley1,nameReley2,nameReley3,nameReley4,timeReley1,timeReley2,timeReley3,timeReley4;
    /**
     * One group for each suffix R1 to R4: three timer strings and a weekday string, all kept as
     * text with no format enforced here.
     */
    String timerR1_1,timerR1_2,timerR1_3,weekDayR1;
    String timerR2_1,timerR2_2,timerR2_3,weekDayR2;
    String timerR3_1,timerR3_2,timerR3_3,weekDayR3;
    String timerR4_1,timerR4_2,timerR4_3,weekDayR4;
    String flag;
    String NameInput1,NameInput2;

    public String getMahalNasb() {
        return mahalNasb;
    }

    /**
     * NewSelectActivity uses this value both to search for duplicate devices and as the key it
     * passes to the Relay, Timer and Input inserts, so it links rows across those databases.
     */
    public void setMahalNasb(String mahalNasb) {
        this.mahalNasb = mahalNasb;
    }

    public String getShomareSim() {
        return shomareSim;
    }

    public void setShomareSim(String shomareSim) {
        this.shomareSim = shomareSim;
    }

    public String getRamzDastgah() {
        return ramzDastgah;
    }

    /**
     * NewSelectActivity rejects fewer than four characters before calling this setter; the setter
     * itself accepts any string.
     */
    public void setRamzDastgah(String ramzDastgah) {
        this.ramzDastgah = ramzDastgah;
    }

    public String getFormoulSharge() {
        return formoulSharge;
    }

    public void setFormoulSharge(String formoulSharge) {
        this.formoulSharge = formoulSharge;
    }

    public String getNasabName() {
        return nasabName;
    }

    public void setNasabName(String nasabName) {
        this.nasabName = nasabName;
    }

    public String getNasabTell() {
        return nasabTell;
    }

    public void setNasabTell(String nasabTell) {
        this.nasabTell = nasabTell;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * LoginActivity falls back to "1" for this value when the settings table has no rows.
     */
    public String getActivePass() {
        return activePass;
    }

    public void setActivePass(String activePass) {
        this.activePass = activePass;
    }

    /**
     * LoginActivity treats an empty string here as "no password set yet" and saves the next entry
     * it receives as the password.
     */
    public String getPasswordApp() {
        return passwordApp;
    }

    public void setPasswordApp(String passwordApp) {
        this.passwordApp = passwordApp;
    }

    public String getNameReley1() {
        return nameReley1;
    }

    public void setNameReley1(String nameReley1) {
        this.nameReley1 = nameReley1;
    }

    public String getNameReley2() {
        return nameReley2;
    }

    public void setNameReley2(String nameReley2) {
        this.nameReley2 = nameReley2;
    }

    public String getNameReley3() {
        return nameReley3;
    }

    public void setNameReley3(String nameReley3) {
        this.nameReley3 = nameReley3;
    }

    public String getNameReley4() {
        return nameReley4;
    }

    public void setNameReley4(String nameReley4) {
        this.nameReley4 = nameReley4;
    }

    public String getTimeReley1() {
        return timeReley1;
    }

    public void setTimeReley1(String timeReley1) {
        this.timeReley1 = timeReley1;
    }

    public String getTimeReley2() {
        return timeReley2;
    }

    public void setTimeReley2(String timeReley2) {
        this.timeReley2 = timeReley2;
    }

    public String getTimeReley3() {
        return timeReley3;
    }

    public void setTimeReley3(String timeReley3) {
        this.timeReley3 = timeReley3;
    }

    public String getTimeReley4() {
        return timeReley4;
    }

    public void setTimeReley4(String timeReley4) {
        this.timeReley4 = timeReley4;
    }

    public String getTimerR1_1() {
        return timerR1_1;
    }

    public void setTimerR1_1(String timerR1_1) {
        this.timerR1_1 = timerR1_1;
    }

    public String getTimerR1_2() {
        return timerR1_2;
    }

    public void setTimerR1_2(String timerR1_2) {
        this.timerR1_2 = timerR1_2;
    }

    public String getTimerR1_3() {
        return timerR1_3;
    }

    public void setTimerR1_3(String timerR1_3) {
        this.timerR1_3 = timerR1_3;
    }

    public String getWeekDayR1() {
        return weekDayR1;
    }

    public void setWeekDayR1(String weekDayR1) {
        this.weekDayR1 = weekDayR1;
    }

    public String getTimerR2_1() {
        return timerR2_1;
    }

    public void setTimerR2_1(String timerR2_1) {
        this.timerR2_1 = timerR2_1;
    }

    public String getTimerR2_2() {
        return timerR2_2;
    }

    public void setTimerR2_2(String timerR2_2) {
        this.timerR2_2 = timerR2_2;
    }

    public String getTimerR2_3() {
        return timerR2_3;
    }

    public void setTimerR2_3(String timerR2_3) {
        this.timerR2_3 = timerR2_3;
    }

    public String getWeekDayR2() {
        return weekDayR2;
    }

    public void setWeekDayR2(String weekDayR2) {
        this.weekDayR2 = weekDayR2;
    }

    public String getTimerR3_1() {
        return timerR3_1;
    }

    public void setTimerR3_1(String timerR3_1) {
        this.timerR3_1 = timerR3_1;
    }

    public String getTimerR3_2() {
        return timerR3_2;
    }

    public void setTimerR3_2(String timerR3_2) {
        this.timerR3_2 = timerR3_2;
    }

    public String getTimerR3_3() {
        return timerR3_3;
    }

    public void setTimerR3_3(String timerR3_3) {
        this.timerR3_3 = timerR3_3;
    }

    public String getWeekDayR3() {
        return weekDayR3;
    }

    public void setWeekDayR3(String weekDayR3) {
        this.weekDayR3 = weekDayR3;
    }

    public String getTimerR4_1() {
        return timerR4_1;
    }

    public void setTimerR4_1(String timerR4_1) {
        this.timerR4_1 = timerR4_1;
    }

    public String getTimerR4_2() {
        return timerR4_2;
    }

    public void setTimerR4_2(String timerR4_2) {
        this.timerR4_2 = timerR4_2;
    }

    public String getTimerR4_3() {
        return timerR4_3;
    }

    public void setTimerR4_3(String timerR4_3) {
        this.timerR4_3 = timerR4_3;
    }

    public String getWeekDayR4() {
        return weekDayR4;
    }

    public void setWeekDayR4(String weekDayR4) {
        this.weekDayR4 = weekDayR4;
    }

    public String getNameInput1() {
        return NameInput1;
    }

    /**
     * The parameter starts with a lower-case letter while the field does not. Because they differ,
     * the plain assignment writes the field without this; giving the parameter the field's name
     * would make it assign to itself.
     */
    public void setNameInput1(String nameInput1) {
        NameInput1 = nameInput1;
    }

    public String getNameInput2() {
        return NameInput2;
    }

    /**
     * Same rule as setNameInput1: the parameter name must differ from NameInput2 for this
     * assignment to reach the field.
     */
    public void setNameInput2(String nameInput2) {
        NameInput2 = nameInput2;
    }
}
