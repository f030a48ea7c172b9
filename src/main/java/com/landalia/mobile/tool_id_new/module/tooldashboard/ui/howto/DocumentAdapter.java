/*
 * Binds a list of how-to documents to rows that show each name. A row click sends an analytics
 * event through the host activity and then opens the document's URL with an ACTION_VIEW intent.
 * The extended flag only changes which rows show a separator, and a null list gives an empty
 * adapter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.Document;

import java.util.List;

import timber.log.Timber;

/**
 * Rows of how-to documents by name. A click opens the document's URL in the app that views it.
 * Rows of the extended list show a separator above each row, as they continue the visible list.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private final HowToActivity activity;
    private final List<Document> documents;
    private final boolean extended;

    public DocumentAdapter(HowToActivity activity, List<Document> documents, boolean extended) {
        this.activity = activity;
        this.documents = documents;
        this.extended = extended;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_how_to_document, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        Document document = documents.get(position);
        holder.titleView.setText(document.getName());
        // In a non-extended list of three rows, row 0 has no separator and rows 1 and 2 have one;
        // in an extended list all three do.
        holder.separator.setVisibility(extended || position > 0 ? View.VISIBLE : View.GONE);
        // The listener captures the document bound now; a recycled holder gets a new listener on
        // its next bind.
        holder.itemView.setOnClickListener(v -> openDocument(document));
    }

    private void openDocument(Document document) {
        String url = document.getDocumentUrl();
        // A null or blank URL ignores the click, so no event is sent.
        if (!StringUtils.isNotBlank(url)) {
            return;
        }
        // The event goes out before startActivity, so it is recorded even when no app can open the
        // URL.
        activity.sendEvent("tool_information", "open_document");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.d(e);
        }
    }

    @Override
    public int getItemCount() {
        return documents != null ? documents.size() : 0;
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final View separator;

        DocumentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.how_to_item_title);
            separator = itemView.findViewById(R.id.how_to_item_separator);
        }
    }
}
