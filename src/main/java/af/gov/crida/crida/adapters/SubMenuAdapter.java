/*
 * Lists sub-menu pages with titles in the current locale and reports a tap to a ClickListener as a
 * locale-prefixed page path. The displayed title is chosen from Preferences at bind time and the
 * prefix at tap time, so each follows the locale value current at that moment.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.entities.SubMenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder> {

    /**
     * Held by reference from the caller; the item count and positions come straight from it.
     */
    private List<SubMenu> subMenuList;
    private Context context;
    private Preferences preferences;
    private ClickListener clickListener;

    public SubMenuAdapter(Context context, List<SubMenu> subMenuList, ClickListener clickListener) {
        this.context = context;
        this.subMenuList = subMenuList;
        this.clickListener = clickListener;
        this.preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public SubMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_menu_adapter, parent, false);

        return new SubMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubMenuViewHolder holder, int position) {
        final SubMenu subMenu = subMenuList.get(position);

        // The displayed text uses the title field for en, fa or ps; other values leave the view
        // unchanged.
        switch (preferences.getLocale()) {
            case "en":
                holder.subMenu.setText(subMenu.getPage_title());
                break;

            case "fa":
                holder.subMenu.setText(subMenu.getPage_title_dr());
                break;

            case "ps":
                holder.subMenu.setText(subMenu.getPage_title_pa());
                break;
            default:
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix is en/, fa/ or pa/, so the locale code ps maps to pa/. Every branch
                // appends getPage_title, so fa with title About sends fa/About. Other locale
                // values report nothing to the listener.
                switch (preferences.getLocale()) {
                    case "en":
                        clickListener.onMenuSelected("en/".concat(subMenu.getPage_title()));
                        break;

                    case "fa":
                        clickListener.onMenuSelected("fa/".concat(subMenu.getPage_title()));
                        break;

                    case "ps":
                        clickListener.onMenuSelected("pa/".concat(subMenu.getPage_title()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subMenuList.size();
    }

    /**
     * Holds the single title view found once per inflated row.
     */
    public class SubMenuViewHolder extends RecyclerView.ViewHolder {
        TextView subMenu;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            subMenu = itemView.findViewById(R.id.sub_menu_adapter_sub_menu);
        }
    }

    /**
     * Implemented by the caller; receives the path built when a row is tapped.
     */
    public interface ClickListener {

        void onMenuSelected(String subMenuUrl);
    }
}
