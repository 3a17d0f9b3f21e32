/*
 * Declares the Retrofit endpoints of the public site API. Most are list fetches for news, blog
 * posts, bidding opportunities, vacancies, partners, sliders, notifications and sub-menus. One
 * write likes a news item. Gson maps each JSON answer onto the entity classes.
 */
package af.gov.crida.crida.services;

import af.gov.crida.crida.services.entities.Blog;
import af.gov.crida.crida.services.entities.CridaPartner;
import af.gov.crida.crida.services.entities.News;
import af.gov.crida.crida.services.entities.NewsLike;
import af.gov.crida.crida.services.entities.Notification;
import af.gov.crida.crida.services.entities.Project;
import af.gov.crida.crida.services.entities.ResponseBody;
import af.gov.crida.crida.services.entities.Slider;
import af.gov.crida.crida.services.entities.SubMenu;
import af.gov.crida.crida.services.entities.Vacancy;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CridaService {

    /**
     * Gson serialises the NewsLike field as news_id in the JSON body. The answer's result is
     * checked for the value that marks success.
     */
    @POST("api/news/like")
    Call<ResponseBody> likeNews(@Body NewsLike newsLike);

    @GET("api/news")
    Call<List<News>> getNews();

    @GET("api/blog")
    Call<List<Blog>> getBlogs();

    @GET("api/bidding-opportunities")
    Call<List<Project>> getProjects();

    // path is the site path of one project, e.g. "bidding-opportunities/15"
    @GET("api/{path}")
    Call<Project> getProject(@Path(value = "path", encoded = true) String path);

    @GET("api/vacancies")
    Call<List<Vacancy>> getVacancies();

    @GET("api/partners")
    Call<List<CridaPartner>> getPartners();

    @GET("api/sliders")
    Call<List<Slider>> getSliders();

    @GET("api/notifications")
    Call<List<Notification>> getNotifications();

    /**
     * The menu id fills the path segment, so menu 1 requests api/sub-menus/1.
     */
    @GET("api/sub-menus/{menu_id}")
    Call<List<SubMenu>> getSubMenus(@Path("menu_id") int menuId);
}
