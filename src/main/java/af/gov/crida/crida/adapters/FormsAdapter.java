/*
 * Shows each Form's name in a RecyclerView row, and a tap on any row opens LeaveFormActivity. The
 * intent carries no extras, so the same screen opens whichever form was tapped. The Context passed
 * to the constructor is the one that starts it.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.LeaveFormActivity;
import af.gov.crida.crida.services.entities.Form;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.FormsViewHolder> {

    private List<Form> formList;
    private Context context;

    public FormsAdapter(Context context, List<Form> formList) {
        this.context = context;
        this.formList = formList;
    }

    @NonNull
    @Override
    public FormsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context and attachToRoot false, leaving the RecyclerView to
        // add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forms, parent, false);
        return new FormsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FormsViewHolder holder, int position) {

        // Get on the list throws for a position outside it, so the list must not shrink without
        // notifying the adapter.
        Form form = formList.get(position);
        holder.formName.setText(form.getFormName());

        // The listener covers the whole row and uses neither position nor form.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LeaveFormActivity.class));
            }
        });


    }

    @Override
    public int getItemCount() {
        return formList.size();
    }


    /**
     * Holds the name view, found once per inflated row.
     */
    class FormsViewHolder extends RecyclerView.ViewHolder {

        TextView formName;

        FormsViewHolder(@NonNull View itemView) {
            super(itemView);
            formName = itemView.findViewById(R.id.adapter_forms_form_name);

        }
    }
}
