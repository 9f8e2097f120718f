/*
 * Shows an array of names in a RecyclerView with one text row per entry. A tap on a row passes
 * that row's adapter position to the callback given at construction. The adapter keeps the array
 * it is given and never modifies it, so getItemCount and the bound rows always follow that same
 * array.
 */
package com.talvelio.friendsms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row for each name; a tap on a row hands its position to the homeInterface. */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private final String[] nameArray;
    private final homeInterface homeInterface;

    public HomeAdapter(String[] nameArray, homeInterface homeInterface) {
        this.nameArray = nameArray;
        this.homeInterface = homeInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout has a TextView as its root, which is what makes
        // the cast in ViewHolder valid.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(nameArray[position]);
    }

    @Override
    public int getItemCount() {
        return nameArray.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            // The position is read at tap time, not bind time. RecyclerView reports NO_POSITION
            // (-1) if the row has no position at that moment.
            itemView.setOnClickListener(v -> homeInterface.onItemClick(getAdapterPosition()));
        }
    }
}
