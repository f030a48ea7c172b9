/*
 * Binds how-to videos to rows that show a name and a thumbnail loaded with Picasso. A row click
 * sends an analytics event through the host activity and starts HowToVideoActivity with the
 * video's URL. The extended flag only decides whether the first row shows a separator, and a null
 * list yields no rows.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Video;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of how-to videos: thumbnail and name. A click plays the video in HowToVideoActivity.
 * Rows of the extended list (the videos behind the expand panel) show a separator above each
 * row, as they continue the visible list.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final HowToActivity activity;
    private final List<Video> videos;
    private final boolean extended;

    public VideoAdapter(HowToActivity activity, List<Video> videos, boolean extended) {
        this.activity = activity;
        this.videos = videos;
        this.extended = extended;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_how_to_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Video video = videos.get(position);
        holder.titleView.setText(video.getName());
        String thumbnail = video.getThumbnailUrl();
        // An empty thumbnail URL becomes null because Picasso rejects an empty path but shows the
        // placeholder for a null one.
        Picasso.with(activity).load(thumbnail == null || thumbnail.isEmpty() ? null : thumbnail)
                .placeholder(R.drawable.tool_placeholder).into(holder.imageView);
        // Same separator rule as the document rows: only row 0 of a non-extended list hides it.
        holder.separator.setVisibility(extended || position > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The event is sent before the player starts, and the video URL is passed on
            // unchecked.
            activity.sendEvent("tool_information", "play_video");
            HowToVideoActivity.start(activity, video.getVideoUrl());
        });
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView imageView;
        final View separator;

        VideoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.how_to_item_title);
            imageView = itemView.findViewById(R.id.how_to_item_image);
            separator = itemView.findViewById(R.id.how_to_item_separator);
        }
    }
}
