/*
 * Holds a menu page title in three variants. With no @SerializedName, Gson binds page_title,
 * page_title_dr and page_title_pa by field name, and these names match the text of the PAGE_TITLE*
 * constants.
 */
package af.gov.crida.crida.services.entities;

public class SubMenu {
    public static final String TABLE_NAME = "sub_menus";
    public static final String MENU_ID = "menu_id";
    public static final String PAGE_TITLE = "page_title";
    public static final String PAGE_TITLE_DR = "page_title_dr";
    public static final String PAGE_TITLE_PA = "page_title_pa";

    private String page_title;
    private String page_title_dr;
    private String page_title_pa;

    /**
     * Sets only the base title. page_title_dr and page_title_pa stay null, so callers reading them
     * must handle null.
     */
    public SubMenu(String page_title) {
        this.page_title = page_title;
    }

    public SubMenu(String page_title, String page_title_dr, String page_title_pa) {
        this.page_title = page_title;
        this.page_title_dr = page_title_dr;
        this.page_title_pa = page_title_pa;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getPage_title_dr() {
        return page_title_dr;
    }

    public void setPage_title_dr(String page_title_dr) {
        this.page_title_dr = page_title_dr;
    }

    public String getPage_title_pa() {
        return page_title_pa;
    }

    public void setPage_title_pa(String page_title_pa) {
        this.page_title_pa = page_title_pa;
    }
}
