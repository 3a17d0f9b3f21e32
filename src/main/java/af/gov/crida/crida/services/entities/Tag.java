/*
 * Immutable holder for one blog tag's title in three languages, set once by the constructor. Its
 * field names double as the JSON keys Gson reads.
 */
package af.gov.crida.crida.services.entities;

/**
 * The tag of a blog post, in English, Dari and Pashto.
 */
public class Tag {

    private String tag_title;
    private String tag_title_dr;
    private String tag_title_pa;

    public Tag(String tag_title, String tag_title_dr, String tag_title_pa) {
        this.tag_title = tag_title;
        this.tag_title_dr = tag_title_dr;
        this.tag_title_pa = tag_title_pa;
    }

    public String getTag_title() {
        return tag_title;
    }

    public String getTag_title_dr() {
        return tag_title_dr;
    }

    public String getTag_title_pa() {
        return tag_title_pa;
    }
}
