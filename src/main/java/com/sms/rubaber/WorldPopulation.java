/*
 * Holds one note row: the constructor stores ten strings, and the getters return them unchanged
 * with no setters, so a row built in onPostExecute keeps its parsed values.
 */
package com.sms.rubaber;

public class WorldPopulation {
    // Declare Variables
    private String ider;
    private String created_by;
    private String note_name;
    private String date;
    private String time;
    private String note_body;
    private String total_view;
    private String status;
    private String total_liked;
    private String created_ph;

    /**
     * Parameter order is ider, created_by, note_name, date, time, note_body, then total_view,
     * status, total_liked and created_ph. Callers passing parallel arrays must match it exactly,
     * because all ten are Strings and a swap still compiles.
     */
    public WorldPopulation(String ider,
                           String created_by,
                           String note_name,
                           String date,
                           String time,
                           String note_body,
                           String total_view,
                           String status,
                           String total_liked,
                           String created_ph
    ) {
        // Values are stored as given; a null argument is kept and later returned by its getter.
        this.ider = ider;
        this.created_by=created_by;
        this.note_name = note_name;
        this.date = date;
        this.time = time;
        this.note_body=note_body;
        this.total_view=total_view;
        this.status=status;
        this.total_liked=total_liked;
        this.created_ph=created_ph;
    }

    public String getNote_name() {
        return note_name;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getIder() {
        return ider;
    }

    public String getTotal_view() {
        return total_view;
    }

    public String getNote_body() {
        return note_body;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_liked() {
        return total_liked;
    }

    public String getCreated_ph() {
        return created_ph;
    }
}
