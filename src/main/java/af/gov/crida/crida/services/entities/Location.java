/*
 * Pairs database column-name constants for vacancy locations with a Gson-mapped object that holds
 * one location's id and a base title with Dr and Pa variants.
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

public class Location {

    // Publicly accessible constants
    public static final String TABLE_NAME = "vacancy_locations";
    public static final String ID = "id";
    public static final String VACANCY_ID = "vacancy_id";
    public static final String LOCATION = "location";
    /**
     * This Dr column constant holds the value location_fa, matching the constructor's location_fa
     * parameter, which fills locationTitleDr.
     */
    public static final String LOCATION_DR = "location_fa";
    public static final String LOCATION_PA = "location_pa";

    /**
     * The JSON keys here, such as location_id and location_title, differ from the column constants
     * above, so the two naming schemes must be changed separately.
     */
    @SerializedName("location_id")
    private int locationId;

    @SerializedName("location_title")
    private String locationTitle;

    @SerializedName("location_title_dr")
    private String locationTitleDr;

    @SerializedName("location_title_pa")
    private String locationTitlePa;

    /**
     * The constructor sets only the three titles; locationId stays 0 until setLocationId is called
     * or Gson fills it.
     */
    public Location(String location, String location_fa, String location_pa) {
        this.locationTitle = location;
        this.locationTitleDr = location_fa;
        this.locationTitlePa = location_pa;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public String getLocationTitleDr() {
        return locationTitleDr;
    }

    public void setLocationTitleDr(String locationTitleDr) {
        this.locationTitleDr = locationTitleDr;
    }

    public String getLocationTitlePa() {
        return locationTitlePa;
    }

    public void setLocationTitlePa(String locationTitlePa) {
        this.locationTitlePa = locationTitlePa;
    }
}
