/*
 * Holds one vacancy option used as a category: an int id, an int type and three value strings,
 * which Gson binds to the "vac_opt_*" keys. VacancyWorkType maps the same five keys, so both
 * classes can read the same JSON object. Vacancy's cat field holds this class, filled from the key
 * "cat".
 */
package af.gov.crida.crida.services.entities;

import com.google.gson.annotations.SerializedName;

public class VacancyCategory {
    @SerializedName("vac_opt_id")
    private int categoryId;
    @SerializedName("vac_opt_type")
    private int categoryType;
    /**
     * The capitalised field names differ from the lowercase constructor and setter parameters only
     * by case. Because Java identifiers are case-sensitive, assignments without this still reach
     * the fields.
     */
    @SerializedName("vac_opt_value")
    private String CategoryTitle;
    @SerializedName("vac_opt_value_dr")
    private String CategoryTitleDr;
    @SerializedName("vac_opt_value_pa")
    private String CategoryTitlePa;

    /**
     * Sets only the three titles. categoryId and categoryType stay 0 until their setters or
     * deserialization fill them.
     */
    public VacancyCategory(String categoryTitle, String categoryTitleDr, String categoryTitlePa) {
        CategoryTitle = categoryTitle;
        CategoryTitleDr = categoryTitleDr;
        CategoryTitlePa = categoryTitlePa;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
    }

    public String getCategoryTitleDr() {
        return CategoryTitleDr;
    }

    public void setCategoryTitleDr(String categoryTitleDr) {
        CategoryTitleDr = categoryTitleDr;
    }

    public String getCategoryTitlePa() {
        return CategoryTitlePa;
    }

    public void setCategoryTitlePa(String categoryTitlePa) {
        CategoryTitlePa = categoryTitlePa;
    }
}
