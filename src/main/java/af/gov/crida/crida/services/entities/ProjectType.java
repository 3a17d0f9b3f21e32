/*
 * Holds a project type: an int id and three title variants, which Gson reads from the
 * "project_type_*" keys named in each @SerializedName. Project carries one of these in its type
 * field, filled from the key "type".
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

public class ProjectType {

    @SerializedName("project_type_id")
    private int projectTypeId;
    @SerializedName("project_type_title")
    private String projectTypeTitle;
    @SerializedName("project_type_title_dr")
    private String projectTypeTitleDr;
    @SerializedName("project_type_title_pa")
    private String projectTypeTitlePa;

    /**
     * Sets only the three titles. projectTypeId stays 0 until setProjectTypeId or deserialization
     * fills it, so an object built here carries no id, and null titles are stored as passed.
     */
    public ProjectType(String projectTypeTitle, String projectTypeTitleDr, String projectTypeTitlePa) {
        this.projectTypeTitle = projectTypeTitle;
        this.projectTypeTitleDr = projectTypeTitleDr;
        this.projectTypeTitlePa = projectTypeTitlePa;
    }

    public int getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(int projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getProjectTypeTitle() {
        return projectTypeTitle;
    }

    public void setProjectTypeTitle(String projectTypeTitle) {
        this.projectTypeTitle = projectTypeTitle;
    }

    public String getProjectTypeTitleDr() {
        return projectTypeTitleDr;
    }

    public void setProjectTypeTitleDr(String projectTypeTitleDr) {
        this.projectTypeTitleDr = projectTypeTitleDr;
    }

    public String getProjectTypeTitlePa() {
        return projectTypeTitlePa;
    }

    public void setProjectTypeTitlePa(String projectTypeTitlePa) {
        this.projectTypeTitlePa = projectTypeTitlePa;
    }
}
