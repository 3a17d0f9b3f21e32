package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

/**
 * This model class represents a partner for CRIDA
 */
public class CridaPartner {

    // Table name and column names - public
    public static final String TABLE_NAME = "partner";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String TITLE_DR = "title_dr";
    public static final String TITLE_PA = "title_pa";
    public static final String URL = "url";
    public static final String FILE_URL = "file_url";

    // Class properties
    @SerializedName(ID)
    private int id;

    @SerializedName(TITLE)
    private String title;

    @SerializedName(TITLE_DR)
    private String titleDr;

    @SerializedName(TITLE_PA)
    private String titlePa;

    @SerializedName(URL)
    private String url;

    @SerializedName(FILE_URL)
    private String fileUrl;

    /**
     * Constructor for CridaPartner
     * @param id The unique ID of the partner
     * @param title The partner title in English
     * @param titleDr The partner title in Dari
     * @param titlePa The partner title in Pashto
     * @param url The partner url
     * @param fileUrl The partner file url
     */
    public CridaPartner(int id, String title, String titleDr, String titlePa, String url, String fileUrl) {
        // There are no setters, so after construction or Gson deserialization the fields only
        // change through reflection. Fields missing from the JSON keep their defaults: 0 for id
        // and null for the strings.
        this.id = id;
        this.title = title;
        this.titleDr = titleDr;
        this.titlePa = titlePa;
        this.url = url;
        this.fileUrl = fileUrl;
    }


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDr() {
        return titleDr;
    }

    public String getTitlePa() {
        return titlePa;
    }

    public String getUrl() {
        return url;
    }

    /**
     * file_url and url are separate keys and separate fields. One does not fall back to the other.
     */
    public String getFileUrl() {
        return fileUrl;
    }
}
