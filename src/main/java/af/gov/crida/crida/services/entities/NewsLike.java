package af.gov.crida.crida.services.entities;

/**
 * Body of a like request: the id of the liked news item.
 */
public class NewsLike {

    private int news_id;

    public NewsLike(int news_id) {
        this.news_id = news_id;
    }
}
