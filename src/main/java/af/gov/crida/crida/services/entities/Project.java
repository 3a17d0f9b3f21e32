/*
 * Holds one project record as plain data: an id, three title variants, a description, deadline and
 * publication date strings, a nested Location and ProjectType, a bid number and a list of
 * ProjectFile attachments. Gson fills the fields from JSON. Where a field has a @SerializedName,
 * that key decides the binding; otherwise, under Gson's default naming, the field name does. The
 * string constants hold names such as "project" and "project_title", and nothing in this class
 * reads them. Accessors store and return references as given, with no copying or checks.
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Project {
    public static final String TABLE_NAME = "project";
    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_TITLE = "project_title";
    public static final String PROJECT_TITLE_DR = "project_title_dr";
    public static final String PROJECT_TITLE_PA = "project_title_pa";
    public static final String PROJECT_EXTENDED_DEADLINE = "project_extended_deadline";
    public static final String PROJECT_DESCRIPTION = "project_description";
    public static final String PROJECT_LOCATION = "project_location";
    public static final String PROJECT_DEADLINE = "project_deadline";
    public static final String PROJECT_EXTENSION = "project_extension";
    public static final String PROJECT_PUBLISHED_DATE = "project_published_date";

    public static final String TYPE = "type";
    public static final String BID_NUMBER = "project_bid_no";
    public static final String LOCATION = "location";
    public static final String FILES = "files";

    private int project_id;

    private String project_title;
    private String project_title_dr;
    private String project_title_pa;

    private String project_description;

    @SerializedName("location")
    private Location location;
    /**
     * Kept alongside the location object. The constructor leaves this int at 0; only
     * setProjectLocation or Gson reading the key "project_location" changes it.
     */
    private int project_location;

    private String project_deadline;
    /**
     * Under default naming this binds to the key "extended_deadline". The
     * PROJECT_EXTENDED_DEADLINE constant is a separate string and plays no part in that binding.
     */
    private String extended_deadline;
    private String project_extension;
    private String project_published_date;

    @SerializedName("type")
    private ProjectType type;

    /**
     * Binds to "project_bid_no", the same text as BID_NUMBER, while the Java name stays bidNumber.
     */
    @SerializedName("project_bid_no")
    private String bidNumber;

    /**
     * Gson reads this from the key "files". The constructor never sets it, so it stays null until
     * setFiles or deserialization supplies a list.
     */
    private List<ProjectFile> files;

    /**
     * Sets every field except project_location and files, which keep 0 and null. Null arguments
     * are stored as given.
     */
    public Project(int project_id, String project_title, String project_title_dr, String project_title_pa,
                   String project_description, Location location, String project_deadline, String extended_deadline,
                   String project_extension, String project_published_date, ProjectType type, String bidNumber) {
        this.project_id = project_id;
        this.project_title = project_title;
        this.project_title_dr = project_title_dr;
        this.project_title_pa = project_title_pa;
        this.project_description = project_description;
        this.location = location;
        this.project_deadline = project_deadline;
        this.extended_deadline = extended_deadline;
        this.project_extension = project_extension;
        this.project_published_date = project_published_date;
        this.type = type;
        this.bidNumber = bidNumber;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_title() {
        return project_title;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public String getDeadline() {
        return project_deadline;
    }

    public void setDeadline(String project_deadline) {
        this.project_deadline = project_deadline;
    }

    public String getExtension() {
        return project_extension;
    }

    public void setExtension(String project_extension) {
        this.project_extension = project_extension;
    }

    /**
     * getPostedDate and getProject_published_date read the same project_published_date field, and
     * both setters write it, so a value set through one pair is seen through the other.
     */
    public String getPostedDate() {
        return project_published_date;
    }

    public void setPostedDate(String project_published_date) {
        this.project_published_date = project_published_date;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this project's list. It may be
     * null, as noted at the field.
     */
    public List<ProjectFile> getFiles() {
        return files;
    }

    public void setFiles(List<ProjectFile> files) {
        this.files = files;
    }

    public String getDescription() {
        return project_description;
    }

    public void setDescription(String project_description) {
        this.project_description = project_description;
    }

    public int getProjectLocation() {
        return project_location;
    }

    public void setProjectLocation(int project_location) {
        this.project_location = project_location;
    }

    public String getProject_published_date() {
        return project_published_date;
    }

    public void setProject_published_date(String project_published_date) {
        this.project_published_date = project_published_date;
    }

    public String getProject_title_dr() {
        return project_title_dr;
    }

    public void setProject_title_dr(String project_title_dr) {
        this.project_title_dr = project_title_dr;
    }

    public String getProject_title_pa() {
        return project_title_pa;
    }

    public void setProject_title_pa(String project_title_pa) {
        this.project_title_pa = project_title_pa;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Exposes the field named type, which Gson fills from the key "type".
     */
    public ProjectType getProjectType() {
        return type;
    }

    public void setProjectType(ProjectType type) {
        this.type = type;
    }

    public String getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(String bidNumber) {
        this.bidNumber = bidNumber;
    }

    /**
     * Reads extended_deadline, which is separate from the project_deadline value that getDeadline
     * returns.
     */
    public String getProject_extended_deadline() {
        return extended_deadline;
    }

    public void setProject_extended_deadline(String extended_deadline) {
        this.extended_deadline = extended_deadline;
    }
}
