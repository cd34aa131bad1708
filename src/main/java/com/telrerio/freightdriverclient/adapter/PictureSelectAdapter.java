/*
 * Shows the picked local image paths followed by one extra "add" cell, and reports taps to an
 * OnSelectPictureListener. A tap on the add cell asks for a new picture, and a tap on a delete
 * badge asks to remove the path at that position. The caller owns the path list and passes each
 * changed list to setData, which redraws every cell. setListener must be called before any cell
 * can be tapped.
 */
package com.telrerio.freightdriverclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.utils.GlideUtils;

import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    private OnSelectPictureListener listener;

    public PictureSelectAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnSelectPictureListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, null);
        PictureSelectAdapter.MyViewHolder holder = new PictureSelectAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PictureSelectAdapter.MyViewHolder myHolder = (PictureSelectAdapter.MyViewHolder) holder;

        // Positions below the list size are pictures, and the position equal to the size is the
        // trailing add cell. For example, with 2 paths, positions 0 and 1 load images and position
        // 2 shows icon_add_pic.
        if (position < list.size()) {
            myHolder.imgDelete.setVisibility(View.VISIBLE);
            String path = list.get(position);

            GlideUtils.loadLocalPic(context, path, myHolder.draweeView);
        } else {
            myHolder.draweeView.setImageResource(R.drawable.icon_add_pic);
            myHolder.imgDelete.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this bind's position. A tap on an
        // existing picture does nothing; only the add cell reacts.
        myHolder.draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= list.size()) {
                    listener.selectPic();
                }
            }
        });

        myHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is GONE on the add cell, so this else branch only runs if that cell's
                // badge could still be tapped.
                if (position < list.size()) {
                    listener.deletePic(position);
                } else {
                    listener.selectPic();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell, so an empty list still shows one cell.
        return list.size() + 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView draweeView;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnSelectPictureListener {
        void selectPic();

        void deletePic(int position);
    }
}
