/*
 * Holds one vacancy option read from the "vac_opt_*" keys: an int id, an int type and three value
 * strings. Vacancy stores it in wt, filled from the key "wt". VacancyCategory binds the same five
 * keys to differently named fields.
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

public class VacancyWorkType {

    @SerializedName("vac_opt_id")
    private int vacOptId;
    @SerializedName("vac_opt_type")
    private int vacOptType;
    @SerializedName("vac_opt_value")
    private String vacOptValue;
    @SerializedName("vac_opt_value_dr")
    private String vacOptValueDr;
    @SerializedName("vac_opt_value_pa")
    private String vacOptValuePa;

    /**
     * Sets only the three values. vacOptId and vacOptType stay 0 until their setters or Gson fill
     * them, so an instance built here has no id or type code.
     */
    public VacancyWorkType(String vacOptValue, String vacOptValueDr, String vacOptValuePa) {
        this.vacOptValue = vacOptValue;
        this.vacOptValueDr = vacOptValueDr;
        this.vacOptValuePa = vacOptValuePa;
    }

    public int getVacOptId() {
        return vacOptId;
    }

    public void setVacOptId(int vacOptId) {
        this.vacOptId = vacOptId;
    }

    public int getVacOptType() {
        return vacOptType;
    }

    public void setVacOptType(int vacOptType) {
        this.vacOptType = vacOptType;
    }

    public String getVacOptValue() {
        return vacOptValue;
    }

    public void setVacOptValue(String vacOptValue) {
        this.vacOptValue = vacOptValue;
    }

    public String getVacOptValueDr() {
        return vacOptValueDr;
    }

    public void setVacOptValueDr(String vacOptValueDr) {
        this.vacOptValueDr = vacOptValueDr;
    }

    public String getVacOptValuePa() {
        return vacOptValuePa;
    }

    public void setVacOptValuePa(String vacOptValuePa) {
        this.vacOptValuePa = vacOptValuePa;
    }
}
