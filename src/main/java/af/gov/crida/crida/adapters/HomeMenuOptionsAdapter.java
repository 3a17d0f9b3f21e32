/*
 * Lists MenuOption titles as home-screen menu rows and styles each row from its selected and
 * has-submenu flags. The adapter never changes selection itself. A title tap only passes the
 * position, title and submenu flag to MenuOptionClickListener. The styling changes only after the
 * options' flags are updated and the adapter is notified. LocaleManager.setLocale is called once,
 * with the context, when the adapter is built.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.infrastructure.LocaleManager;
import af.gov.crida.crida.services.entities.MenuOption;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class HomeMenuOptionsAdapter extends RecyclerView.Adapter<HomeMenuOptionsAdapter.OptionsViewHolder> {

    private Context context;
    private List<MenuOption> menuOptionList;
    private MenuOptionClickListener clickListener;

    public HomeMenuOptionsAdapter(Context context, List<MenuOption> menuOptionList, MenuOptionClickListener clickListener) {
        this.context = context;
        this.menuOptionList = menuOptionList;
        this.clickListener = clickListener;
        LocaleManager.setLocale(context);
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_options, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, final int position) {

        final MenuOption menuOption = menuOptionList.get(position);
        holder.title.setText(menuOption.getTitle());

        // Selected rows get the accent color, a visible bottom bar and a down caret; the others
        // get the text color, no bar and a right caret. Both branches set all three, so recycled
        // rows carry nothing over.
        if(menuOption.isSelected()){
            holder.title.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.bottomBar.setVisibility(View.VISIBLE);
            holder.caret.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_caret_down_primary));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorText));
            holder.bottomBar.setVisibility(View.GONE);
            holder.caret.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_caret_right));
        }


        // Runs after the caret image is chosen and hides the caret on rows without a submenu,
        // whatever the selection state.
        if(menuOption.isHasSubmenu()){
            holder.caret.setVisibility(View.VISIBLE);
        } else {
            holder.caret.setVisibility(View.GONE);
        }

        // Only the title view is clickable, and the position is the one captured at this bind.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.titleOnClick(position, menuOption.getTitle(), menuOption.isHasSubmenu());
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuOptionList.size();
    }

    public class OptionsViewHolder extends  RecyclerView.ViewHolder{

        private TextView title;
        View bottomBar;
        ImageView caret, subMenu;

        public OptionsViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.home_menu_options_title);
            bottomBar = itemView.findViewById(R.id.home_menu_options_bottom_bar);
            caret = itemView.findViewById(R.id.home_menu_options_submenu_icon);
            subMenu = itemView.findViewById(R.id.home_menu_options_submenu);
        }
    }

    /**
     * Receives the tapped row's position, its title and whether it has a submenu.
     */
    public interface MenuOptionClickListener {
        void titleOnClick(int position, String title, boolean hasSubmenu);
    }
}
