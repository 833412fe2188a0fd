/*
 * Feeds a RecyclerView a fixed sequence of six drawable resource ids, inflating
 * view_instruction_item for each page and having Glide load that id into the page's ImageView. The
 * list never changes after construction, so getItemCount is always 6 and a position maps straight
 * to a list index.
 */
package com.jaltetia.herobskins.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetia.herobskins.R;

import java.util.ArrayList;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder> {
    /**
     * Filled by an instance initializer of an anonymous ArrayList subclass; the order of the add
     * calls is the display order, so position 0 shows i1.
     */
    private ArrayList<Integer> data = new ArrayList<Integer>() {
        {
            add(R.drawable.i1);
            add(R.drawable.i2);
            add(R.drawable.i3);
            add(R.drawable.i4);
            add(R.drawable.i5);
            add(R.drawable.i6);
        }
    };

    @NonNull
    @Override
    public InstructionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_instruction_item, parent, false);
        return new InstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class InstructionViewHolder extends RecyclerView.ViewHolder {
        private ImageView preview;

        public InstructionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The ImageView is looked up on the first bind only and cached in preview, so later binds
         * of a reused holder skip findViewById.
         */
        public void bind(int n) {
            if (preview == null) {
                preview = itemView.findViewById(R.id.view_instruction_slide);
            }

            Glide.with(itemView.getContext()).load(n).into(preview);
        }
    }
}
