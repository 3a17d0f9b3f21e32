package af.gov.crida.crida.services.entities;

/**
 * Model class for a blog post
 * Table name: blog
 */

public class Blog {
    // Publicly accessible constants
    public static final String BLOG_TABLE_NAME = "blog";
    /**
     * The _DR and _PA suffixes mark the Dari and Pashto versions of the same field. Each string
     * matches the private field name it pairs with, so keep the constant and the field name in
     * step when renaming either.
     */
    public static final String BLOG_ID = "blog_id";
    public static final String BLOG_TITLE = "blog_title";
    public static final String BLOG_TITLE_DR = "blog_title_dr";
    public static final String BLOG_TITLE_PA = "blog_title_pa";
    public static final String BLOG_THUMBNAIL = "blog_thumbnail";
    public static final String BLOG_CONTENT = "blog_content";
    public static final String BLOG_CONTENT_DR = "blog_content_dr";
    public static final String BLOG_CONTENT_PA = "blog_content_pa";
    public static final String BLOG_AUTHOR = "blog_author";
    public static final String BLOG_AUTHOR_DR = "blog_author_dr";
    public static final String BLOG_AUTHOR_PA = "blog_author_pa";
    public static final String BLOG_POSTED_DATE = "blog_posted_date";
    /**
     * The three tag name constants describe the tag in each language. This class holds only a Tag
     * reference plus a tag id, not the tag names themselves.
     */
    public static final String BLOG_TAG_ID = "blog_tag_id";
    public static final String TAG = "tag";
    public static final String TAG_DR = "tag_dr";
    public static final String TAG_PA = "tag_pa";

    /* This variable stores the unique ID of a blog post
     */
    private int blog_id;

    /* This variable stores the title of this blog post
     * The title is plain text and hence is of type string
     */
    private String blog_title;

    /* This variable stores the title of this blog post in Dari
     * The title is plain text and hence is of type string
     */
    private String blog_title_dr;

    /* This variable stores the title of this blog post in Pashto
     * The title is plain text and hence is of type string
     */
    private String blog_title_pa;

    /*
     * This variable stores the web url for a thumbnail image related to this blog post.
     */
    private String blog_thumbnail;

    /* This vairable stores the main text content of a blog post
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String blog_content;

    /* This vairable stores the main text content of a blog post in Dari
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String blog_content_dr;

    /* This vairable stores the main text content of a blog post in Pashto
     * This variable may contain plan text or encoded htlml content but
     * can still be stored in this variable as a string
     */
    private String blog_content_pa;

    /* This variable stores the name of the blog post author.
     * the blog author name is a string
     */
    private String blog_author;

    /* This variable stores the name of the blog post author in Dari.
     * the blog author name is a string
     */
    private String blog_author_dr;

    /* This variable stores the name of the blog post author in Pashto.
     * the blog author name is a string
     */
    private String blog_author_pa;

    /* This variables stores the datestamp of when the author posted this blog post
     * The date and time are stored in this variable as a string
     */
    private String blog_posted_date;

    /*
     * This variable stores the tag ID to which this blog is associated.
     */
    private String blog_tag_id;

    /*
     * This variable stores the Tag object of this blog post.
     */
    private Tag tag;

    /* Constructor for the Blog class which accepts all parameters
     */
    public Blog(int blog_id, String blog_title, String blog_title_dr, String blog_title_pa, String blog_thumbnail, String blog_content, String blog_content_dr, String blog_content_pa, String blog_author, String blog_author_dr, String blog_author_pa, String blog_posted_date, Tag tag) {
        // blog_tag_id is not a constructor parameter, so it stays null until setBlog_tag_id is
        // called. The tag object and the tag id are set separately, and nothing here keeps them in
        // agreement.
        this.blog_id = blog_id;
        this.blog_title = blog_title;
        this.blog_title_dr = blog_title_dr;
        this.blog_title_pa = blog_title_pa;
        this.blog_thumbnail = blog_thumbnail;
        this.blog_content = blog_content;
        this.blog_content_dr = blog_content_dr;
        this.blog_content_pa = blog_content_pa;
        this.blog_author = blog_author;
        this.blog_author_dr = blog_author_dr;
        this.blog_author_pa = blog_author_pa;
        // The posted date is kept as the raw string it was given in. Nothing in this class parses
        // or checks its format.
        this.blog_posted_date = blog_posted_date;
        // tag is stored as passed and may be null.
        this.tag = tag;
    }


    // Getters and setters
    public int getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(int blog_id) {
        this.blog_id = blog_id;
    }

    public String getBlog_title() {
        return blog_title;
    }

    public void setBlog_title(String blog_title) {
        this.blog_title = blog_title;
    }

    public String getBlog_title_dr() {
        return blog_title_dr;
    }

    public void setBlog_title_dr(String blog_title_dr) {
        this.blog_title_dr = blog_title_dr;
    }

    public String getBlog_title_pa() {
        return blog_title_pa;
    }

    public void setBlog_title_pa(String blog_title_pa) {
        this.blog_title_pa = blog_title_pa;
    }

    public String getBlog_thumbnail() {
        return blog_thumbnail;
    }

    public void setBlog_thumbnail(String blog_thumbnail) {
        this.blog_thumbnail = blog_thumbnail;
    }

    public String getBlog_content() {
        return blog_content;
    }

    public void setBlog_content(String blog_content) {
        this.blog_content = blog_content;
    }

    public String getBlog_content_dr() {
        return blog_content_dr;
    }

    public void setBlog_content_dr(String blog_content_dr) {
        this.blog_content_dr = blog_content_dr;
    }

    public String getBlog_content_pa() {
        return blog_content_pa;
    }

    public void setBlog_content_pa(String blog_content_pa) {
        this.blog_content_pa = blog_content_pa;
    }

    public String getBlog_author() {
        return blog_author;
    }

    public void setBlog_author(String blog_author) {
        this.blog_author = blog_author;
    }

    public String getBlog_author_dr() {
        return blog_author_dr;
    }

    public void setBlog_author_dr(String blog_author_dr) {
        this.blog_author_dr = blog_author_dr;
    }

    /**
     * This returns the date text exactly as stored. Callers that need a real date must parse it
     * themselves.
     */
    public String getBlog_posted_date() {
        return blog_posted_date;
    }

    public void setBlog_posted_date(String blog_posted_date) {
        this.blog_posted_date = blog_posted_date;
    }

    /**
     * This is null for any Blog built only through the constructor, since only the setter assigns
     * it.
     */
    public String getBlog_tag_id() {
        return blog_tag_id;
    }

    public void setBlog_tag_id(String blog_tag_id) {
        this.blog_tag_id = blog_tag_id;
    }

    /**
     * This can be null, and it does not depend on getBlog_tag_id returning anything.
     */
    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public String getBlog_author_pa() {
        return blog_author_pa;
    }

    public void setBlog_author_pa(String blog_author_pa) {
        this.blog_author_pa = blog_author_pa;
    }
}
