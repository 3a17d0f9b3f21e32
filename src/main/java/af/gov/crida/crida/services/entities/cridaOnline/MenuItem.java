/*
 * Holds one menu entry as Gson reads it from JSON, each field bound to a snake_case key through
 * @SerializedName; Gson fills the fields directly by reflection, so the getters and setters serve
 * other code and play no part in parsing.
 */
package af.gov.crida.crida.services.entities.cridaOnline;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    /**
     * If the JSON lacks an integer key such as menu_item_id, the field keeps its default of 0
     * instead of failing, so 0 cannot be told apart from absent.
     */
    @SerializedName("menu_item_id")
    private int menuItemId;
    @SerializedName("menu_id")
    private int menuId;
    @SerializedName("display_text")
    private String displayText;
    @SerializedName("page_identifier")
    private String pageIdentifier;
    @SerializedName("custom_options")
    private String customOptions;
    @SerializedName("url")
    private String url;
    /**
     * Kept as the raw JSON text rather than a boolean, so callers must read its value themselves;
     * a missing key leaves it null.
     */
    @SerializedName("is_submenu")
    private String isSubmenu;
    @SerializedName("is_new_sort_group")
    private String isNewSortGroup;
    /**
     * Defaults to 0 when absent, the same value an explicit zero would give.
     */
    @SerializedName("list_order")
    private int listOrder;

    public int getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getPageIdentifier() {
        return pageIdentifier;
    }

    public void setPageIdentifier(String pageIdentifier) {
        this.pageIdentifier = pageIdentifier;
    }

    public String getCustomOptions() {
        return customOptions;
    }

    public void setCustomOptions(String customOptions) {
        this.customOptions = customOptions;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsSubmenu() {
        return isSubmenu;
    }

    public void setIsSubmenu(String isSubmenu) {
        this.isSubmenu = isSubmenu;
    }

    public String getIsNewSortGroup() {
        return isNewSortGroup;
    }

    public void setIsNewSortGroup(String isNewSortGroup) {
        this.isNewSortGroup = isNewSortGroup;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }
}
