/*
 * Lists playlist categories as buttons, highlights the chosen one and reports taps by position to
 * an onRvCategoriesItemClick callback. selectedPos holds the highlighted row and onBindViewHolder
 * paints each button from it. A tap updates selectedPos, rebinds the old and new rows, then calls
 * the callback. updateVideoCaegoriesList refills the held list in place and redraws every row.
 */
package com.galletec.zestech.ZTTUBE.recycleViewCategories;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTube.R;

import java.util.ArrayList;
import java.util.List;

public class RvVideoCategoriesAdapter extends RecyclerView.Adapter<RvVideoCategoriesAdapter.MyView>{

    public interface onRvCategoriesItemClick{
        void onCategoriesItemClick(int position);
    }
    private List<YT_ListofPlayList> categories;
    private onRvCategoriesItemClick onRvCategoriesItemClick;
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private int selectedPos=0;
    final private static String TAG = "RvVideoCatAdap";
    public class MyView extends RecyclerView.ViewHolder {
        Button category;

        public MyView( View view) {
            super(view);
            category = view.findViewById(R.id.btn_category);
        }
    }

    public RvVideoCategoriesAdapter(List<YT_ListofPlayList> categories, onRvCategoriesItemClick _onRvCategoriesItemClick) {
        this.categories = categories;
        this.onRvCategoriesItemClick = _onRvCategoriesItemClick;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.video_category_rv_item, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, int position) {
        // If reading the name fails, the error is logged and the button keeps whatever text it had
        // before.
        try {
            holder.category.setText((categories.get(position).getName()));
        }catch (Exception e){
            Log.e(TAG, "onBindViewHolder: "+e.getMessage() );
        }


        if(selectedPos == position){
            holder.category.setSelected(true);
            holder.category.setPressed(true);
            holder.category.setTextColor(Color.BLACK);
            Log.d("demo","I enter to change");

        }else{
            holder.category.setSelected(false);
            holder.category.setPressed(false);
            holder.category.setTextColor(Color.WHITE);
        }
        holder.category.setOnClickListener(v -> {
            // Example: with row 0 selected, tapping row 3 rebinds row 0, stores 3, rebinds row 3
            // and passes 3 to the callback.
            if(selectedPos >=0){
                notifyItemChanged(selectedPos);

            }
            // The position is read from the holder at tap time, not taken from the bind-time
            // position, so a row that moved since binding reports where it is now.
            selectedPos = holder.getAdapterPosition();
            notifyItemChanged(selectedPos);
            if(onRvCategoriesItemClick!=null ){
                onRvCategoriesItemClick.onCategoriesItemClick(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public List<YT_ListofPlayList> getCategories() {
        return categories;
    }

    /**
     * Swaps the list reference without notifying, so rows redraw only after a later notify.
     */
    public void setCategories(List<YT_ListofPlayList> categories) {
        this.categories = categories;
    }

    public void updateVideoCaegoriesList(List<YT_ListofPlayList> _items){
        // The copy is taken before clearing so that passing the adapter's own list does not empty
        // the source before addAll reads it.
        ArrayList<YT_ListofPlayList> tmp  = new ArrayList<>(_items);
        this.categories.clear();
        this.categories.addAll(tmp);
        this.notifyDataSetChanged();
    }
}
