/*
 * Shows a list of MenuItem objects as dashboard rows, each either a main-menu entry or an indented
 * sub-menu entry. RecyclerView first asks getItemViewType for a row's type code, then calls
 * onCreateViewHolder with that code to inflate the matching layout, then onBindViewHolder to fill
 * in the text and attach a click listener. A tap parses the item's URL query with getUrlValues,
 * reads form_id as an int, and passes it with the display text to the MenuItemSelector given to
 * the constructor.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.services.entities.cridaOnline.MenuItem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any code other
     * than MAIN_MENU gets the sub-menu layout.
     */
    private final int SUB_MENU = 1;
    private final int MAIN_MENU = 0;
    private Context context;
    private List<MenuItem> menuItemList;
    private MenuItemSelector menuItemSelector;

    public UserDashboardAdapter(Context context, List<MenuItem> menuItemList, MenuItemSelector menuItemSelector) {
        this.context = context;
        this.menuItemList = menuItemList;
        this.menuItemSelector = menuItemSelector;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view;

        if (viewType == MAIN_MENU) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpter_user_main_menu, viewGroup, false);
            return new MainMenuViewHolder(view);

        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_user_sub_menu, viewGroup, false);
            return new SubMenuViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The item is read at bind time and captured by the listener below, so a tap reports the
        // item bound to this row.
        final MenuItem menuItem = menuItemList.get(i);

        // The holder's class, set by getItemViewType for the same position, picks the text format,
        // so a sub-menu row reads " - Title".
        if (viewHolder instanceof MainMenuViewHolder) {

            ((MainMenuViewHolder) viewHolder).menuItem
                    .setText(menuItem.getDisplayText());
        } else {
            ((SubMenuViewHolder) viewHolder).subMenu
                    .setText(" - ".concat(menuItem.getDisplayText()));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Map<String, String> getvalues = getUrlValues(menuItem.getUrl());
                    // A URL like "a?form_id=12&x=1" gives 12; a missing or non-numeric form_id
                    // makes parseInt throw NumberFormatException, which the catch below does not
                    // handle.
                    int formId = Integer.parseInt(getvalues.get("form_id"));
                    menuItemSelector.menuItemSelected(formId, menuItem.getDisplayText());
                } catch (UnsupportedEncodingException e) {
                    Log.e("Error", e.getMessage());
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        // Only the exact, case-sensitive string "yes" marks a sub-menu row; any other value gives
        // MAIN_MENU.
        if (menuItemList.get(position).getIsSubmenu().equals("yes")) {
            return SUB_MENU;
        } else return MAIN_MENU;
    }

    @Override
    public int getItemCount() {

        return menuItemList.size();

    }

    private int getFormId(String address) {

        int formId = 0;
        try {
            URL url = new URL(address);
            formId = Integer.parseInt(url.getQuery().split("=")[1]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return formId;
    }

    public interface MenuItemSelector {
        void menuItemSelected(int formId, String title);
    }

    public class MainMenuViewHolder extends RecyclerView.ViewHolder {

        TextView menuItem;

        public MainMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            menuItem = itemView.findViewById(R.id.adapter_user_main_menu_menu_item);
        }
    }

    public class SubMenuViewHolder extends RecyclerView.ViewHolder {

        TextView subMenu;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            subMenu = itemView.findViewById(R.id.adapter_user_sub_menu_menu_item);
        }
    }

    /**
     * Splits the text after the first '?' on '&' and then '=', URL-decoding only the values as
     * UTF-8, so "a?form_id=12&t=b%20c" gives {form_id=12, t=b c}. A URL without '?' gives an empty
     * map, and a repeated key keeps its last value.
     */
    public Map<String, String> getUrlValues(String urlString) throws UnsupportedEncodingException {

        int indexOfQuestionMark = urlString.indexOf("?");
        String query;
        Map<String, String> params = new HashMap<>();

        if (indexOfQuestionMark > -1) {

            query = urlString.substring(urlString.indexOf("?") + 1);

            String[] pairs = query.split("&");
            for (String pair : pairs) {
                // Only the text between the first and second '=' is kept, so "k=a=b" stores "a";
                // "k=" and "k" store "".
                String[] splitPairs = pair.split("=");

                params.put(splitPairs[0], splitPairs.length > 1 ? URLDecoder.decode(splitPairs[1], "UTF-8") : "");
            }
        }

        return params;
    }
}
