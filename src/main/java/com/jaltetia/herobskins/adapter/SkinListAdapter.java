/*
 * Shows each SkinListModel of a caller-supplied list as an item_skin_list card. The model itself
 * is handed to Glide as the image source, rewarded entries get a visible badge and a different
 * card color, and three counters are printed as text. The list is held by reference, not copied.
 */
package com.jaltetia.herobskins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.model.SkinListModel;

import java.util.ArrayList;

public class SkinListAdapter extends RecyclerView.Adapter<SkinListAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<SkinListModel> skinListModels;

    public SkinListAdapter(Context c, ArrayList<SkinListModel> list) {
        this.context = c;
        this.skinListModels = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_skin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SkinListModel model = skinListModels.get(position);

        // Glide gets the whole model, not a path or id, so a ModelLoader for SkinListModel, such
        // as GlideSkinPreviewLoader, has to be registered for this load to produce a bitmap.
        Glide.with(context).load(model).into(holder.preview);
        // Only the rewarded case changes the badge and card color; non-rewarded items keep the
        // defaults from the freshly inflated layout, which holds because holders are kept out of
        // reuse below.
        if (model.isReward()) {
            holder.img_reward.setVisibility(View.VISIBLE);
            holder.root.setCardBackgroundColor(context.getResources().getColor(R.color.bg_color_rewarded));
        }
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id, so a count of 5 would be looked up as resource 5.
        holder.tv_viewed.setText(String.valueOf(model.getViews()));
        holder.tv_download.setText(String.valueOf(model.getDownloads()));
        holder.tv_stars.setText(String.valueOf(model.getStarts()));

        // A non-recyclable holder is not rebound to another position, so the reward styling set
        // above never carries over to a different item.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return skinListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CardView root;
        private final AppCompatImageView preview;
        private final ImageView img_reward;
        private final TextView tv_viewed;
        private final TextView tv_download;
        private final TextView tv_stars;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            preview = itemView.findViewById(R.id.skin_image);
            img_reward = itemView.findViewById(R.id.img_reward);
            tv_viewed = itemView.findViewById(R.id.tv_viewed);
            tv_download = itemView.findViewById(R.id.tv_download);
            tv_stars = itemView.findViewById(R.id.tv_stars);
        }
    }
}
