package af.gov.crida.crida.services.entities.cridaOnline;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's online-services menu, or an error code when it cannot be given.
 */
public class Menu {

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("menu_items")
    private List<MenuItem> menuItemList;

    public String getErrorCode() {
        return errorCode;
    }

    public List<MenuItem> getMenuItemList() {
        return menuItemList;
    }
}
