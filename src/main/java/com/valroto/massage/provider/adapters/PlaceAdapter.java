/*
 * Lists place predictions in a RecyclerView, with each row showing the description and, when
 * present, the secondary text from its structured formatting. A tap on a row hands that
 * prediction's description and place id to the RecyclerPlaceItemClick given to the constructor.
 * updateData swaps in a new prediction list and refreshes every row.
 */
package com.valroto.massage.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.interfaces.RecyclerPlaceItemClick;
import com.valroto.massage.provider.models.place_model.Prediction;
import com.valroto.massage.provider.models.place_model.StructuredFormatting;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceHolder> {

    /**
     * Holds the caller's list object itself; it may be null, which getItemCount reports as zero
     * rows.
     */
    List<Prediction> placeModels;
    Context context;
    RecyclerPlaceItemClick recyclerClick;


    public PlaceAdapter(List<Prediction> placeModels, Context context, RecyclerPlaceItemClick recyclerClick) {
        this.placeModels = placeModels;
        this.context = context;
        this.recyclerClick = recyclerClick;
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_item, parent, false);

        return new PlaceHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, final int position) {
        if (placeModels != null) {
            String firstText = placeModels.get(position).getDescription();

            StructuredFormatting structuredFormatting = placeModels.get(position).getStructuredFormatting();
            // Falls back to an empty string, so a prediction without structured formatting does
            // not keep the text from a previously bound row.
            String secondaryText = "";
            if (structuredFormatting != null)
                secondaryText = structuredFormatting.getSecondaryText();

            holder.textViewName.setText(firstText);
            holder.textViewSecondarName.setText(secondaryText);
        }
    }

    @Override
    public int getItemCount() {
        if (placeModels != null)
            return placeModels.size();

        return 0;
    }

    public class PlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewName, textViewSecondarName;

        public PlaceHolder(View view) {
            super(view);

            textViewName = view.findViewById(R.id.item_txtPlaceName);
            textViewSecondarName = view.findViewById(R.id.item_txtPlacesecondaryName);
            // Each row view is its own click listener, set once when the holder is created.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null callback makes taps do nothing; the position is read with getLayoutPosition
            // at tap time, so it matches the row as currently laid out.
            if (recyclerClick != null)
                recyclerClick.onClick(placeModels.get(getLayoutPosition()).getDescription(), placeModels.get(getLayoutPosition()).getPlaceId());
        }
    }

    public void updateData(List<Prediction> placeModels) {
        // Empties the previous list object before swapping, unless the caller passes that same
        // list again.
        if (this.placeModels != null && this.placeModels != placeModels)
            this.placeModels.clear();

        this.placeModels = placeModels;
        notifyDataSetChanged();
    }


}
