package af.gov.crida.crida.services.entities;

public class Page {

    // Table and column names - publicly accessible
    public static final String TABLE_NAME = "page";
    /**
     * PAGE_BODY's value is body, without the page_ prefix used by the other columns.
     */
    public static final String PAGE_ID = "page_id";
    public static final String PAGE_TITLE = "page_title";
    public static final String PAGE_BODY = "body";

    /* This variable stores the unique ID of a page
     */
    private int page_id;

    /* This variable stores the title of this page
     * The title is plain text and hence is of type string
     */
    private String page_title;

    /* This variable stores the title of this page in dari
     * The title is plain text and hence is of type string
     */
    private String page_title_dr;

    /* This variable stores the title of this page in pashto
     * The title is plain text and hence is of type string
     */
    private String page_title_pa;

    /* This vairable stores the main text content of a page post
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String page_content;

    /**
     * body and page_content are separate fields. The constructor fills body, and page_content is
     * set only through setPage_content.
     */
    private String body;

    /**
     * Only the title and body are set here. page_id stays 0, and page_title_dr, page_title_pa and
     * page_content stay null until their setters are called.
     */
    public Page(String page_title, String body) {
        this.page_title = page_title;
        this.body = body;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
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

    public String getPage_content() {
        return page_content;
    }

    public void setPage_content(String page_content) {
        this.page_content = page_content;
    }

    /**
     * This returns body, not page_content, so the two can hold different text.
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
