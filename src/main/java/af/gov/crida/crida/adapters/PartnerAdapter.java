/*
 * Shows partner organisations as rows with a localized name and a logo, and opens the partner's
 * own address when a row is tapped. The locale is read from Preferences on each bind. The logo is
 * fetched by Picasso from the site's base address joined with the partner's file path.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.entities.CridaPartner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder> {

    private List<CridaPartner> partnerList;
    private Context context;
    private Preferences preferences;

    public PartnerAdapter(Context context, List<CridaPartner> partners) {
        this.context = context;
        this.partnerList = partners;
        this.preferences = new Preferences(context);
    }

    @NonNull
    @Override
    public PartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_row, parent, false);

        return new PartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        final CridaPartner partner = partnerList.get(position);

        // Only en, fa and ps set the name; other locale values leave the view as it was.
        switch (preferences.getLocale()) {
            case "en":
                holder.partnerName.setText(partner.getTitle());
                break;

            case "fa":
                holder.partnerName.setText(partner.getTitleDr());
                break;

            case "ps":
                holder.partnerName.setText(partner.getTitlePa());
                break;
            default:
                break;

        }

        // Picasso scales the image to 100 by 100 pixels and crops the centre to fill it. The
        // request targets holder.logo, so a recycled view ends up with the image of the row it was
        // last bound to.
        Picasso.get()
                .load("https://crida.gov.af/" + partnerList.get(position).getFileUrl())
                .resize(100, 100)
                .centerCrop()
                .into(holder.logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The partner URL goes unchanged into a view intent, so the system chooses the app
                // that opens it, often a browser.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(partner.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return partnerList.size();
    }

    public class PartnerViewHolder extends RecyclerView.ViewHolder {
        TextView partnerName;
        ImageView logo;

        public PartnerViewHolder(@NonNull View itemView) {
            super(itemView);

            partnerName = itemView.findViewById(R.id.partner_row_partner_name);
            logo = itemView.findViewById(R.id.partner_row_logo);
        }
    }
}
