/*
 * Shows category names as buttons and keeps one of them highlighted. selectedPos, shared by every
 * view holder, marks the highlighted row. A tap moves it and asks the RecyclerView to rebind the
 * old and new rows, so that bind repaints them. Clicks change only this highlight, and no callback
 * leaves the adapter.
 */
package com.galletec.zestech.ZTTUBE.recycleViewCategories;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTube.R;

import java.util.ArrayList;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.SingleViewHolder> {
    private Context context;
    private ArrayList<CategorySource> categorySources;
    /**
     * Starts at 0 as an int field default, so the first row is highlighted before any tap.
     */
    private int selectedPos;

    public RvAdapter(Context context, ArrayList<CategorySource> categorySources){
        this.context = context;
        this.categorySources = categorySources;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * for the new entries to appear.
     */
    public void setCategorySources(ArrayList<CategorySource> categorySources) {
        this.categorySources = categorySources;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.video_category_rv_item, parent,false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        holder.bind(this.categorySources.get(position));
    }



    @Override
    public int getItemCount() {
        return this.categorySources.size();
    }

    class SingleViewHolder extends RecyclerView.ViewHolder{
        private Button btnCategory;
        public SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.btnCategory = itemView.findViewById(R.id.btn_category);
        }

        void  bind(CategorySource source){
            // Compares against the holder's current adapter position. The selected row gets the
            // selected and pressed states with black text, and every other row is reset to white
            // text.
            if(selectedPos == getAdapterPosition()){
                this.btnCategory.setSelected(true);
                this.btnCategory.setPressed(true);
                this.btnCategory.setTextColor(Color.BLACK);
            }else{
                this.btnCategory.setSelected(false);
                this.btnCategory.setPressed(false);
                this.btnCategory.setTextColor(Color.WHITE);
            }
            this.btnCategory.setText(source.getCategoryName());
            this.btnCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnCategory.setSelected(true);
                    // The old row and the clicked row are both redrawn, so only one is highlighted.
                    notifyItemChanged(selectedPos);
                    // Example: with row 2 highlighted, tapping row 5 rebinds row 2 first, then
                    // stores 5 and rebinds row 5.
                    selectedPos = getAdapterPosition();
                    notifyItemChanged(selectedPos);
                }
            });
        }
    }
}
