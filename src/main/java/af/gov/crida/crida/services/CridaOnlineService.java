/*
 * Declares the Retrofit endpoints of the online-services server. Login, token registration and
 * logout are form-encoded posts, while the menu and forms are fetched with queries. Each method
 * returns an unexecuted Call, and Gson builds its body into the named entity.
 */
package af.gov.crida.crida.services;

import af.gov.crida.crida.services.entities.Form;
import af.gov.crida.crida.services.entities.cridaOnline.Account;
import af.gov.crida.crida.services.entities.cridaOnline.Menu;
import af.gov.crida.crida.services.entities.cridaOnline.ResponseCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CridaOnlineService {

    /**
     * A refused login still answers an Account, one carrying only error_code, so callers check
     * getErrorCode.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<Account> login(@Field("username") String username, @Field("password") String password);

    @GET("api/menu-items")
    Call<Menu> getMenuItems(@Query("user_id") int userId);

    @FormUrlEncoded
    @POST("api/register-token")
    Call<ResponseCallback> registerToken(@Field("user_id") int userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/logout")
    Call<ResponseCallback> logoutUser(@Field("token") String token);

    // form id 0 asks for every form
    @GET("api/forms")
    Call<List<Form>> getForms(@Query("form_id") int formId);
}
