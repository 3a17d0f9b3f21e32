/*
 * Represents one vacancy as read from JSON: an id, a reference number, dates, three title
 * variants, a description, a list of Location, a status code and nested VacancyWorkType and
 * VacancyCategory objects. Every field carries a @SerializedName, so keys such as "vac_id" and
 * "vac_title" decide the binding, not the Java names. The constants hold different text (for
 * example, TITLE is "title" and TITLE_DR is "title_fa") and play no part in that binding. Getters
 * and setters pass references through unchanged.
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vacancy {
    public static final String TABLE_NAME = "vacancies";
    public static final String ID = "id";
    public static final String REFERENCE_NUM = "reference_num";
    public static final String ANNOUNCE_DATE = "announce_date";
    public static final String TITLE = "title";
    public static final String DEADLINE = "deadline";
    public static final String DESCRIPTION = "description";
    public static final String LOCATION_ID = "location_id";
    public static final String FILE_URL = "file_url";
    public static final String STATUS = "status";

    public static final String CATEGORY_TITLE = "category_title";
    public static final String CATEGORY_TITLE_DR = "category_title_fa";
    public static final String CATEGORY_TITLE_PA = "category_title_pa";
    public static final String TIME_TITLE = "time_title";
    public static final String TIME_TITLE_DR = "time_title_fa";
    public static final String TIME_TITLE_PA = "time_title_pa";
    public static final String TITLE_DR = "title_fa";
    public static final String TITLE_PA = "title_pa";

    @SerializedName("vac_id")
    private int vacancy_id;

    @SerializedName("vac_reference_num")
    private String vacancy_reference_num;
    @SerializedName("vac_announce_date")
    private String vacancy_announce_date;
    @SerializedName("vac_title")
    private String vacancy_title;
    @SerializedName("vac_title_dr")
    private String vacancyTitleDr;
    @SerializedName("vac_title_pa")
    private String vacancyTitlePa;
    @SerializedName("vac_deadline")
    private String vacancy_deadline;
    @SerializedName("vac_description")
    private String vacancy_description;
    /**
     * vac_file and fileData are not set by the constructor and have no accessors here. They hold
     * whatever Gson reads from "vac_file" and "file_data", or else 0 and null.
     */
    @SerializedName("vac_file")
    private int vac_file;
    @SerializedName("file_data")
    private FileData fileData;
    @SerializedName("locations")
    private List<Location> locations;
    /**
     * Gson matches keys case-sensitively, so this field is filled only from a capitalised "Status"
     * key; a lowercase "status" leaves it at 0.
     */
    @SerializedName("Status")
    private int status;
    /**
     * The int vac_work_type and the wt object come from separate keys, "vac_work_type" and "wt",
     * and are set independently of each other.
     */
    @SerializedName("vac_work_type")
    private int vac_work_type;
    @SerializedName("wt")
    private VacancyWorkType wt;
    @SerializedName("cat")
    private VacancyCategory cat;

    /**
     * Sets twelve of the fifteen fields. vac_file, fileData and vac_work_type are not parameters,
     * so they keep 0, null and 0.
     */
    public Vacancy(int vacancy_id, String vacancy_reference_num, String vacancy_announce_date, String vacancy_title,
                   String vacancyTitleDr, String vacancyTitlePa, String vacancy_deadline, String vacancy_description,
                   List<Location> locations, VacancyWorkType wt, VacancyCategory cat, int status) {
        this.vacancy_id = vacancy_id;
        this.vacancy_reference_num = vacancy_reference_num;
        this.vacancy_announce_date = vacancy_announce_date;
        this.vacancy_title = vacancy_title;
        this.vacancyTitleDr = vacancyTitleDr;
        this.vacancyTitlePa = vacancyTitlePa;
        this.vacancy_deadline = vacancy_deadline;
        this.vacancy_description = vacancy_description;
        this.locations = locations;
        this.wt = wt;
        this.cat = cat;
        this.status = status;
    }

    public int getVacancy_id() {
        return vacancy_id;
    }

    public void setVacancy_id(int vacancy_id) {
        this.vacancy_id = vacancy_id;
    }

    public String getVacancy_reference_num() {
        return vacancy_reference_num;
    }

    public void setVacancy_reference_num(String vacancy_reference_num) {
        this.vacancy_reference_num = vacancy_reference_num;
    }

    public String getVacancy_announce_date() {
        return vacancy_announce_date;
    }

    public void setVacancy_announce_date(String vacancy_announce_date) {
        this.vacancy_announce_date = vacancy_announce_date;
    }

    public String getVacancy_title() {
        return vacancy_title;
    }

    public void setVacancy_title(String vacancy_title) {
        this.vacancy_title = vacancy_title;
    }

    public String getVacancyTitleDr() {
        return vacancyTitleDr;
    }

    public void setVacancyTitleDr(String vacancyTitleDr) {
        this.vacancyTitleDr = vacancyTitleDr;
    }

    public String getVacancyTitlePa() {
        return vacancyTitlePa;
    }

    public void setVacancyTitlePa(String vacancyTitlePa) {
        this.vacancyTitlePa = vacancyTitlePa;
    }

    public String getVacancy_deadline() {
        return vacancy_deadline;
    }

    public void setVacancy_deadline(String vacancy_deadline) {
        this.vacancy_deadline = vacancy_deadline;
    }

    public String getVacancy_description() {
        return vacancy_description;
    }

    public void setVacancy_description(String vacancy_description) {
        this.vacancy_description = vacancy_description;
    }

    /**
     * Returns the stored list itself, so edits by the caller alter this vacancy's locations. The
     * value may be null if the JSON had no "locations" key.
     */
    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * wt and cat use the same vac_opt_* JSON shape. The key in the parent object, "wt" or "cat",
     * decides which of the two types Gson builds.
     */
    public VacancyWorkType getWt() {
        return wt;
    }

    public void setWt(VacancyWorkType wt) {
        this.wt = wt;
    }

    public VacancyCategory getCat() {
        return cat;
    }

    public void setCat(VacancyCategory cat) {
        this.cat = cat;
    }
}
