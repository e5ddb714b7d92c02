package com.valroto.massage.provider.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private int space;


    public CustomRecyclerViewDecoration(int space) {
        this.space = space;
    }

    /**
     * Every item gets the space above and below; then only the first and last positions are
     * adjusted. With a single item both branches run: top ends at 0 and the doubled bottom is kept.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = outRect.bottom = space;
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        boolean isLast = itemPosition == (itemCount - 1);
        if (isLast){
            outRect.bottom *= 2;
            outRect.top = 0;
        }
        if (itemPosition == 0){

            outRect.top *= 2;
            if(!isLast)
            outRect.bottom = 0;

        }

    }

}
