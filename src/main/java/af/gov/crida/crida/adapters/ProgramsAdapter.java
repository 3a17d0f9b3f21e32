/*
 * Shows a fixed set of six programs, each with an image, title, description and link key, built
 * from app resources when the adapter is created. Nothing is passed in from outside; the list is
 * filled once in the constructor and not changed afterwards. Tapping Read more hands the program's
 * link key to the ProgramListener, which decides how to open it.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.services.entities.Program;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ProgramsAdapter extends RecyclerView.Adapter<ProgramsAdapter.ProgramViewHolder> {
    private List<Program> programList;
    private Context context;
    private ProgramListener listener;

    /**
     * context must be set before setPrograms runs, because titles and descriptions are read from
     * its resources. They are resolved only here, so showing a different language needs a new
     * adapter.
     */
    public ProgramsAdapter(Context context, ProgramListener listener) {
        this.programList = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        setPrograms();
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_adapter, parent, false);

        return new ProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        final Program program = programList.get(position);

        // The image is a drawable resource id stored in Program, not a downloaded file.
        holder.programImage.setImageResource(program.getProgramImage());
        holder.title.setText(program.getProgramTitle());
        holder.description.setText(program.getProgramDescription());

        // Only the Read more view reacts to taps; no listener is set on the rest of the row.
        holder.readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProgramClicked(program.getProgramUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return programList.size();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        ImageView programImage;
        TextView title;
        TextView description;
        TextView readMore;

        public ProgramViewHolder(@NonNull View itemView) {
            super(itemView);

            programImage = itemView.findViewById(R.id.program_adapter_program_image);
            title = itemView.findViewById(R.id.program_adapter_program_title);
            description = itemView.findViewById(R.id.program_adapter_program_description);
            readMore = itemView.findViewById(R.id.program_adapter_read_more);
        }
    }

    /**
     * The order of the adds is the display order. The first five link keys are relative path
     * segments, but the sixth is a full address, so a listener receives both forms. The fifth and
     * sixth entries share the checklist image.
     */
    private void setPrograms() {
        programList.add(new Program(R.drawable.map_and_location, context.getResources().getString(R.string.development_of_basic_structure),
                context.getResources().getString(R.string.program_1_description), "development-of-basic-infrastructure"));

        programList.add(new Program(R.drawable.house, context.getResources().getString(R.string.balanced_urban_development),
                context.getResources().getString(R.string.program_2_description), "balanced-urban-development"));

        programList.add(new Program(R.drawable.factory, context.getResources().getString(R.string.development_of_economic_zones),
                context.getResources().getString(R.string.program_3_description), "developement-of-economic-zones"));

        programList.add(new Program(R.drawable.growth, context.getResources().getString(R.string.improving_of_unplanned_settlements),
                context.getResources().getString(R.string.program_4_description), "improving-of-unplanned-settlements"));

        programList.add(new Program(R.drawable.checklist, context.getResources().getString(R.string.establishment_of_good_governance),
                context.getResources().getString(R.string.program_5_description), "establishment-of-good-governance"));

        programList.add(new Program(R.drawable.checklist, context.getResources().getString(R.string.kabul_new_city),
                context.getResources().getString(R.string.program_6_description), "http://dcda.crida.gov.af/"));

    }

    /**
     * Implemented by the caller; receives the link key of the tapped program.
     */
    public interface ProgramListener {
        void onProgramClicked(String programUrl);
    }
}
