/*
 * Shows a single-choice list of languages in which a check image marks the chosen row. Check state
 * lives in each LanguageModel's checked flag plus the adapter's remembered position. A tap checks
 * one model, clears the flag on all others, saves the chosen name to PowerPreference and redraws
 * every row so the old check disappears.
 */
package com.dornevo.bodycam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.model.LanguageModel;
import com.preference.PowerPreference;

import java.util.ArrayList;

public class LanguageSingleAdapter extends RecyclerView.Adapter<LanguageSingleAdapter.SingleViewHolder> {

    private ArrayList<LanguageModel> employees;
    private Context context;
    /**
     * -1 means no row has been remembered as checked yet.
     */
    private int previousPosition = -1;

    public LanguageSingleAdapter(Context context, ArrayList<LanguageModel> employees) {
        this.context = context;
        this.employees = employees;
    }

    /**
     * Keeps the caller's list reference and redraws all rows; previousPosition is not reset, so a
     * remembered index carries over to the new list.
     */
    public void setEmployees(ArrayList<LanguageModel> employees) {
        this.employees = new ArrayList<>();
        this.employees = employees;
        notifyDataSetChanged();
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleViewHolder holder, final int position) {

        // A row shows the check if it is the remembered position or its model is checked, and
        // binding a checked row makes it the remembered one. Example: with model 2 checked,
        // binding row 2 sets previousPosition to 2.
        if (previousPosition == position || employees.get(position).isChecked()) {
            holder.imageView.setVisibility(View.VISIBLE);
            previousPosition = position;
        } else
            holder.imageView.setVisibility(View.GONE);

        holder.textView.setText(employees.get(position).getName());

        // The lambda captures the position at bind time; notifyDataSetChanged after a selection
        // rebinds every row, so each row gets a fresh listener. Tapping an already checked row
        // only shows its check again and writes nothing.
        holder.itemView.setOnClickListener(view -> {

            holder.imageView.setVisibility(View.VISIBLE);
            if (!employees.get(position).isChecked()) {
                employees.get(position).setChecked(true);

                // Uncheck every other model, bound or not, so only one model stays checked.
                for (int i = 0; i < employees.size(); i++) {
                    if (i != position) {
                        employees.get(i).setChecked(false);
                    }
                }
                previousPosition = position;
                // Stores the name, not the index, under the "selectedLanguage" key of
                // PowerPreference's default file.
                PowerPreference.getDefaultFile().putString("selectedLanguage", employees.get(position).getName());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView imageView;

        SingleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
