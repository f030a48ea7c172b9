/*
 * Shows related products as rows of title and image, and passes a row tap to one
 * ProductClickListener. setProducts replaces the whole list and triggers a full refresh, and
 * getItemCount treats a null list as empty. onCreateViewHolder records the parent's Context, which
 * loadImage later hands to Picasso, so images load only after at least one holder has been
 * created. A tap reports the product at the holder's current adapter position, then refreshes all
 * rows.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import java.util.List;

public class RelatedProductsAdapter extends RecyclerView.Adapter<RelatedProductsAdapter.ProductViewHolder> {

    private List<RelatedProduct> products;
    private ProductClickListener clickListener;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any holder of this adapter
     * binds.
     */
    private Context context;

    public void setProducts(List<RelatedProduct> items) {
        products = items;
        notifyDataSetChanged();
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_related_products, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        RelatedProduct product = products.get(position);
        // A null entry is skipped, so the row keeps whatever title and image it showed before.
        if (product != null) {
            holder.setTitle(product.getName());
            holder.loadImage(product.getImageUrl());
        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    public void setClickListener(ProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears whatever listener is set; the argument is not compared with it.
     */
    public void removeClickListener(ProductClickListener clickListener) {
        this.clickListener = null;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_related_products);
            imageView = itemView.findViewById(R.id.image_related_tool);
            bindListeners();
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        void loadImage(String url) {
            // Picasso rejects an empty path, so an empty URL becomes null, and Picasso then shows
            // only the placeholder.
            url = TextUtils.isEmpty(url) ? null : url;
            Picasso.with(context).load(url).placeholder(R.drawable.tool_placeholder).into(imageView);
        }

        private void bindListeners() {
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to an item, for example during removal,
            // so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onProductClick(products.get(position));
            // Every row is redrawn after each tap.
            notifyDataSetChanged();
        }
    }
}
