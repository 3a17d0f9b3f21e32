package af.gov.crida.crida.services.entities;

public class News {
    // Table and column names - publicly accessible
    public static final String NEWS_TABLE_NAME = "news";
    /**
     * The Dari and Pashto date columns are separate from NEWS_DATE. Each language's date is stored
     * as given, not derived from the others.
     */
    public static final String NEWS_ID = "news_id";
    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_TITLE_DR = "news_title_dr";
    public static final String NEWS_TITLE_PA = "news_title_pa";
    public static final String NEWS_CONTENT = "news_content";
    public static final String NEWS_CONTENT_DR = "news_content_dr";
    public static final String NEWS_CONTENT_PA = "news_content_pa";
    public static final String NEWS_DATE = "news_date";
    public static final String NEWS_DATE_DR = "news_date_dr";
    public static final String NEWS_DATE_PA = "news_date_pa";
    public static final String NEWS_BANNER_IMAGE = "news_banner_image";
    public static final String NEWS_THUMBNAIL_IMAGE = "news_thumbnail_image";
    public static final String NEWS_LIKES = "news_likes";
    /**
     * This value has no news_ prefix, unlike every other column name here.
     */
    public static final String NEWS_LIKE_FLAG = "like_flag";


    /* This variable stores the unique ID of a news post
     */
    private int news_id;

    /* This variable stores the title of this news post in english
     * The title is plain text and hence is of type string
     */
    private String news_title;

    /* This variable stores the title of this news post in dari
     * The title is plain text and hence is of type string
     */
    private String news_title_dr;

    /* This variable stores the title of this news post in pashto
     * The title is plain text and hence is of type string
     */
    private String news_title_pa;

    /* This vairable stores the main text content of a news post
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String news_content;

    /* This vairable stores the main text content of a news post in dari
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String news_content_dr;

    /* This vairable stores the main text content of a news post in pashto
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String news_content_pa;

    /* This variables stores the datestamp of when the news post was created
     * The date and time are stored in this variable as a string
     */
    private String news_date;

    /* This variables stores the datestamp of when the news post was created in dari explicitly
     */
    private String news_date_dr;

    /* This variables stores the datestamp of when the news post was created in pashto explicitly
     */
    private String news_date_pa;

    /*
     * This variable stores the web url for a thumbnail image related to this news post.
     */
    private String news_thumbnail_image;

    /*
     * This variable stores the web url for a banner image related to this news post.
     */
    private String news_banner_image;

    /**
     * This is a plain int count, assigned only from the constructor or the setter.
     */
    private int news_likes;

    /**
     * This is not a constructor parameter, so it is 0 until setLikeFlag is called.
     */
    private int likeFlag;

    // Constructor for the News class which accepts all parameters
    public News(int news_id, String news_title, String news_title_dr, String news_title_pa, String news_content, String news_content_dr, String news_content_pa, String news_date, String news_date_dr, String news_date_pa, String news_banner_image, String news_thumbnail_image, int news_likes) {
        this.news_id = news_id;
        this.news_title = news_title;
        this.news_title_dr = news_title_dr;
        this.news_title_pa = news_title_pa;
        this.news_content = news_content;
        this.news_content_dr = news_content_dr;
        this.news_content_pa = news_content_pa;
        this.news_date = news_date;
        this.news_date_dr = news_date_dr;
        this.news_date_pa = news_date_pa;
        // The constructor takes the banner image before the thumbnail. Callers must pass them in
        // this order even though the fields are declared the other way round.
        this.news_banner_image = news_banner_image;
        this.news_thumbnail_image = news_thumbnail_image;
        this.news_likes = news_likes;
    }


    // Getters and setters

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_title_dr() {
        return news_title_dr;
    }

    public void setNews_title_dr(String news_title_dr) {
        this.news_title_dr = news_title_dr;
    }

    public String getNews_title_pa() {
        return news_title_pa;
    }

    public void setNews_title_pa(String news_title_pa) {
        this.news_title_pa = news_title_pa;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_content_dr() {
        return news_content_dr;
    }

    public void setNews_content_dr(String news_content_dr) {
        this.news_content_dr = news_content_dr;
    }

    /**
     * news_content_da is separate from news_content_pa, and only its setter fills it.
     */
    public String getNews_content_da() {
        return news_content_da;
    }

    public void setNews_content_da(String news_content_da) {
        this.news_content_da = news_content_da;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_date_dr() {
        return news_date_dr;
    }

    public void setNews_date_dr(String news_date_dr) {
        this.news_date_dr = news_date_dr;
    }

    public String getNews_date_pa() {
        return news_date_pa;
    }

    public void setNews_date_pa(String news_date_pa) {
        this.news_date_pa = news_date_pa;
    }

    public String getNews_banner_image() {
        return news_banner_image;
    }

    public void setNews_banner_image(String news_banner_image) {
        this.news_banner_image = news_banner_image;
    }

    public String getNews_thumbnail_image() {
        return news_thumbnail_image;
    }

    public void setNews_thumbnail_image(String news_thumbnail_image) {
        this.news_thumbnail_image = news_thumbnail_image;
    }

    public int getNews_likes() {
        return news_likes;
    }

    public void setNews_likes(int news_likes) {
        this.news_likes = news_likes;
    }

    /**
     * This is declared after the methods that use it. Java allows that, and the field is null
     * before the constructor body assigns it.
     */
    private String news_content_da;

    /**
     * The Pashto content, the constructor's seventh argument.
     */
    public String getNews_content_pa() {
        return news_content_pa;
    }

    public void setNews_content_pa(String news_content_pa) {
        this.news_content_pa = news_content_pa;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }
}
