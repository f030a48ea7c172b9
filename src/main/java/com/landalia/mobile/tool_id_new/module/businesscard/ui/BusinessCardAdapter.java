/*
 * Shows business card rows in a RecyclerView, ordered by their type code, and turns row clicks
 * into calls on the owning BusinessCardActivity. The constructor and setRows both go through
 * sortRows, which keeps and sorts the given list in place, so the caller's list is reordered and
 * then shared with the adapter. Each view holder binds one row's texts, loading state, image and
 * chevron, and on a click looks its row up again by adapter position before dispatching on the
 * type.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class BusinessCardAdapter extends RecyclerView.Adapter<BusinessCardAdapter.BusinessCardViewHolder> {

    /**
     * The list given to the constructor or setRows, kept by reference rather than copied, and
     * sorted ascending by getType.
     */
    private List<BusinessCardRow> rows;

    /**
     * Serves both as the inflation context and as the receiver of every row action.
     */
    private BusinessCardActivity activity;

    public BusinessCardAdapter(BusinessCardActivity activity, List<BusinessCardRow> rows) {
        // The field is assigned inside sortRows, so this call is what sets it.
        sortRows(rows);
        this.activity = activity;
    }

    public void setRows(List<BusinessCardRow> rows) {
        sortRows(rows);
        // The whole list is replaced, so a full rebind is signalled instead of finer change
        // events.
        notifyDataSetChanged();
    }

    private void sortRows(List<BusinessCardRow> rows) {
        // Collections.sort is stable, so rows sharing a type keep their incoming order: types [3a,
        // 1, 3b] become [1, 3a, 3b]. The list must be modifiable because it is sorted in place.
        this.rows = rows;
        //noinspection Java8ListSort
        Collections.sort(rows, (BusinessCardRow row1, BusinessCardRow row2) -> compareRows(row1, row2));
    }

    /**
     * Orders by type code ascending, the same result as Integer.compare on the two codes.
     */
    private static int compareRows(BusinessCardRow row1, BusinessCardRow row2) {
        if (row1.getType() < row2.getType())
            return -1;
        if (row1.getType() > row2.getType())
            return 1;
        return 0;
    }

    @Override
    public BusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new BusinessCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_business_card_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BusinessCardViewHolder holder, int position) {
        holder.bind(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Non-static so it can read the adapter's rows and activity.
     */
    public class BusinessCardViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private TextView messageView;
        private ProgressBar progressBar;
        private ImageView imageView;
        private ImageView chevronView;
        private View rowView;

        public BusinessCardViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.row_title);
            subtitleView = (TextView) itemView.findViewById(R.id.row_subtitle);
            messageView = (TextView) itemView.findViewById(R.id.row_message);
            progressBar = (ProgressBar) itemView.findViewById(R.id.row_progress_bar);
            imageView = (ImageView) itemView.findViewById(R.id.row_image);
            chevronView = (ImageView) itemView.findViewById(R.id.row_chevron);

            // Set once per holder; the row is looked up when the click happens, because a recycled
            // holder shows different rows over time.
            itemView.setOnClickListener(view -> onRowClicked(view));


        }

        private void onRowClicked(View view) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the item is being removed or after notifyDataSetChanged
            // before the next layout; the click is then ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            performAction(rows.get(position));
        }

        /**
         * Null, empty or blank text hides the view with GONE so it takes no space; a null view is
         * skipped, so the layout may omit any of the three text ids.
         */
        private void bindText(TextView textView, String text) {
            if (textView != null) {
                if (StringUtils.isNotBlank(text)) {
                    textView.setText(text);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        void bind(BusinessCardRow item) {
            bindText(titleView, item.getTitle());
            bindText(subtitleView, item.getSubtitle());
            bindText(messageView, item.getMessage());
            // While loading, the progress bar takes the image's place, and the drawable is not
            // reloaded.
            if (item.isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // The id must name a drawable; Activity.getDrawable throws
                // Resources.NotFoundException otherwise.
                imageView.setImageDrawable(activity.getDrawable(item.getImageResId()));
            }
            // Both branches set the state explicitly, so a reused holder drops whatever the
            // previous row left behind.
            if (item.isClickable()) {
                chevronView.setVisibility(View.VISIBLE);
                rowView.setClickable(true);
            } else {
                chevronView.setVisibility(View.GONE);
                rowView.setClickable(false);
            }
        }

        // Dispatches the row's action by its numeric type code
        void performAction(BusinessCardRow item) {
            switch (item.getType()) {
                // Only type 1 hands row data to the activity; types 2 to 6 call methods with no
                // arguments, and any other code does nothing.
                case 1: {
                    activity.onToolStatusClicked(item.getSubtitle(), item.getImageResId());
                    break;
                }
                case 5: {
                    activity.trackWarrantyStatus();
                    break;
                }
                case 4: {
                    activity.trackFleetStatus();
                    break;
                }
                case 2: {
                    activity.openAccuracyCheck();
                    break;
                }
                case 3: {
                    activity.openHowTo();
                    break;
                }
                case 6: {
                    activity.openRepairService();
                }
            }
        }
    }
}
