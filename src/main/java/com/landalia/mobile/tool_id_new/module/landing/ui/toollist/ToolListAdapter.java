/*
 * Feeds a RecyclerView with the tools in displayedTools, plus one extra trailing cell that is
 * either a loading spinner or, when a search matched nothing, a no-match message. allTools holds
 * the full list; the Filter from getFilter narrows it by search text. When filterState is set, the
 * Filter also runs ToolListFilterer and pushes updated counts back to the host. The host context
 * is cast to ToolListActivity and BaseActivity for filter state, results and analytics, so the
 * adapter only works inside such an activity. displayedTools stays null until a filter run
 * publishes results, so a filter must run before any tool rows appear.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.ToolListFilterer;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.ToolListFilters;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract.ToolListNavigator;

import java.util.ArrayList;
import java.util.List;

public class ToolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final static int TOOL_CELL = 1;
    private final static int LOADING_CELL = 2;
    private final static int EMPTY_CELL = 0;
    private Context context;


    /**
     * The unfiltered source list; setTools swaps it but does not touch displayedTools, which only
     * changes when a filter run publishes.
     */
    private ArrayList<Tool> allTools;
    /**
     * The rows actually shown, in display order; indexes here match adapter positions for tool
     * cells.
     */
    private List<Tool> displayedTools;
    private ToolListNavigator navigator;
    private ToolListFilters filterState;
    private ToolListFilterer filterHelper = new ToolListFilterer();
    /**
     * Read by LoadingViewHolder at bind time to show or hide its spinner.
     */
    private boolean loading;
    /**
     * Last trimmed search text; shown in the no-match message and sent with analytics events.
     */
    private String searchQuery = "";
    /**
     * True only while a non-blank query is applied; getItemViewType uses it to choose the
     * empty-result cell over the loading cell.
     */
    private boolean searchActive = false;
    /**
     * Gates the search analytics event in publishResults; an empty query resets it to false.
     */
    private boolean trackSearch = false;

    public ToolListAdapter(Context context, ArrayList<Tool> tools, ToolListNavigator navigator) {
        this.allTools = tools;
        this.context = context;
        this.navigator = navigator;
    }
    /**
     * Leaves context and navigator null; context is later taken from the parent view in
     * onCreateViewHolder.
     */
    public ToolListAdapter() {
    }
    /**
     * The new list is only used on the next filter run; the notify redraws the current
     * displayedTools.
     */
    public void setTools(ArrayList<Tool> tools) {
        this.allTools = tools;
        notifyDataSetChanged();
    }

    /**
     * Pulls the activity's current filter into filterState so the next filter run applies it; does
     * nothing until a context is known.
     */
    public void refreshFilterState() {
        if (this.context != null) {
            this.filterState = ((ToolListActivity) this.context).getActiveFilter();
        }
    }

    public void setTrackSearch(boolean track){
        this.trackSearch = track;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Replaces the stored context with the RecyclerView's own context, which the casts to
        // ToolListActivity and BaseActivity then rely on.
        this.context = context;
        if (viewType == LOADING_CELL) {
            View view =
                    LayoutInflater.from(context)
                            .inflate(R.layout.dialog_loading_without_message, parent, false);

            return new ToolListAdapter.LoadingViewHolder(view);
        }else if (viewType == EMPTY_CELL){
            View view =
                    LayoutInflater.from(context)
                            .inflate(R.layout.layout_empty_search_result, parent, false);

            return new ToolListAdapter.EmptyResultViewHolder(view);
        }
        View view =
                LayoutInflater.from(context).inflate(R.layout.adapter_tool_list, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolListAdapter.LoadingViewHolder) {
            ToolListAdapter.LoadingViewHolder loadingViewHolder = (ToolListAdapter.LoadingViewHolder) holder;
            loadingViewHolder.updateVisibility();
        } else if (holder instanceof ToolListAdapter.EmptyResultViewHolder) {
            ToolListAdapter.EmptyResultViewHolder emptyResultHolder = (ToolListAdapter.EmptyResultViewHolder) holder;
            emptyResultHolder.showNoMatchMessage();
        } else {
            // Tool cells only exist for positions below displayedTools.size(), because the last
            // position is always the extra cell.
            Tool tool = displayedTools.get(position);
            if (tool != null) {
                ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
                toolViewHolder.setTitle(tool.getTitle());
                toolViewHolder.loadIcon(tool.getImageUrl());
                toolViewHolder.setSubtitle(tool.getSerialNumber());
                toolViewHolder.setTertiaryText(tool.getTertiaryText());
                toolViewHolder.updateBadges(tool.getPriority());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of tools, for the trailing cell: 5 tools give 6 items,
        // and a null list gives 1.
        return displayedTools == null ? 0 + 1 : displayedTools.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no tools and an active search, the single cell at position 0 is the empty-result
        // cell. With no tools and no search it is the loading cell. With 3 tools, positions 0 to 2
        // are tools and 3 is loading.
        if (getItemCount() - 1 == 0 && searchActive) {
            return EMPTY_CELL;
        }else if (position == getItemCount() - 1) {
            return LOADING_CELL;
        }
        return TOOL_CELL;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the field writes in performFiltering happen off the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // search
                searchQuery = constraint.toString().trim();
                List<Tool> result;
                // An empty query passes allTools itself through, not a copy, and turns search and
                // tracking off.
                if (searchQuery.isEmpty()) {
                    result = allTools;
                    searchActive = false;
                    trackSearch = false;
                } else {
                    searchActive = true;
                    ArrayList<Tool> filteredList = new ArrayList<Tool>();
                    for (Tool row : allTools) {
                        // Case-insensitive substring match on title, serial number or tertiary
                        // text; for example "dr" matches the title "Hammer Drill".
                        if (row.getTitle().toLowerCase().contains(searchQuery.toLowerCase()) ||
                                row.getSerialNumber().toLowerCase().contains(searchQuery.toLowerCase()) ||
                                row.getTertiaryText().toLowerCase().contains(searchQuery.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                // Rebuilds the filter state so it carries the current search text and the
                // search-only counts, keeping the sort, ownership, model and organisation
                // settings.
                if (filterState != null) {
                    filterState = ToolListFilters.builder()
                            .setSortType(filterState.getSortType())
                            .setOwnershipType(filterState.getOwnershipType())
                            .setCompleteListCount(allTools.size())
                            .setFilteredListCount(result.size())
                            .setModelTypeList(filterState.getModelTypeList())
                            .setSearchQuery(searchQuery)
                            .setOrganisationalRefList(filterState.getOrganisationalRefList())
                            .build();
                }

                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering stores either allTools or a new
                // ArrayList in values.
                displayedTools = (ArrayList<Tool>) results.values;

                if (filterState != null) {
                    // Applies the activity's filters and sort on top of the search result. The
                    // state is then rebuilt with the final count, so the activity sees how many
                    // rows are really shown.
                    displayedTools = filterHelper.filterAndSort(displayedTools, filterState);
                    ToolListFilters updateFilterState = ToolListFilters.builder()
                            .setSortType(filterState.getSortType())
                            .setOwnershipType(filterState.getOwnershipType())
                            .setCompleteListCount(allTools.size())
                            .setFilteredListCount(displayedTools.size())
                            .setModelTypeList(filterState.getModelTypeList())
                            .setSearchQuery(searchQuery)
                            .setOrganisationalRefList(filterState.getOrganisationalRefList())
                            .build();
                    ((ToolListActivity) context).setActiveFilter(updateFilterState);
                    // Calls the activity's onActivityResult directly with request code 325,
                    // RESULT_OK and an empty intent.
                    Intent intent = new Intent();
                    ((ToolListActivity) context).onActivityResult(325, Activity.RESULT_OK, intent);
                }
                notifyDataSetChanged();
                // Logs only for a non-blank query while tracking is on; the value is the query and
                // shown count, for example "drill,4".
                if (StringUtils.isNotBlank(searchQuery) && searchQuery.length() > 0
                        && trackSearch) {
                    String searchType = ((ToolListActivity)context).isFromViewIntent()? "click_recent_search": "search";
                    ((BaseActivity) context).sendEventWithValue("tool_list", searchType, searchQuery + "," + displayedTools.size());
                }
            }
        };
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView subtitleView;
        private TextView tertiaryView;
        private ImageView iconView;
        private RelativeLayout overdueBadge;
        private RelativeLayout dueBadge;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_text);
            subtitleView = (TextView) itemView.findViewById(R.id.subtitle_text);
            tertiaryView = itemView.findViewById(R.id.tertiary_text);
            iconView = itemView.findViewById(R.id.tool_icon_view);
            overdueBadge = itemView.findViewById(R.id.service_overdue_badge);
            dueBadge = itemView.findViewById(R.id.service_due_badge);
            // Position is resolved at click time because the holder may have been rebound since
            // creation.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // Clicks whose index from getAdapterPosition() falls outside displayedTools are ignored.
            if (isValidPosition(getAdapterPosition())) {
                Tool tool = displayedTools.get(getAdapterPosition());
                if (context instanceof BaseActivity) {
                    // Null item and serial numbers become empty strings so the event value keeps
                    // its four pipe-separated fields.
                    String itemName = tool.getItemNumber() != null ? tool.getItemNumber() : "";
                    String serialNumber = tool.getSerialNumber() != null ? tool.getSerialNumber() : "";
                    // For example, the third row gives "2 position".
                    String rowposition = String.valueOf(getAdapterPosition()) + " position";
                    String loadingState = describeStatus(ToolListActivity.listState);
                    ((BaseActivity) context).sendEventWithValue("identification", "click_toollist",
                            itemName + "|" + serialNumber + "|" + rowposition + "|" + loadingState);
                }
                BusinessCardActivity.startBusinessCard(context, tool.getItemNumber(), tool.getSerialNumber(), "Tool List");
            }
        }

        /**
         * True only for a non-empty displayedTools and 0 <= position < size.
         */
        boolean isValidPosition(int position) {
            return CollectionUtils.isNotEmpty(displayedTools) && position >= 0 &&
                    position < displayedTools.size();
        }

        /**
         * Priority 1 shows the overdue badge; 2, 3 or 4 show the due badge; any other value,
         * including the default 99, hides both.
         */
        void updateBadges(int priority) {
            if (priority == 1) {
                overdueBadge.setVisibility(View.VISIBLE);
                dueBadge.setVisibility(View.GONE);
            } else if (priority == 2 || priority == 3 || priority == 4) {
                overdueBadge.setVisibility(View.GONE);
                dueBadge.setVisibility(View.VISIBLE);
            } else {
                overdueBadge.setVisibility(View.GONE);
                dueBadge.setVisibility(View.GONE);
            }
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        void loadIcon(String icon) {
            // Empty paths become null because Picasso rejects an empty path string, while a null
            // path just shows the placeholder.
            if (TextUtils.isEmpty(icon)) {
                icon = null;
            }
            Picasso.with(context).load(icon).placeholder(R.drawable.tool_placeholder).into(iconView);
        }

        void setSubtitle(String subtitle) {
            // The serial number is inserted into a localized format string, so a null serial is
            // formatted as "null".
            this.subtitleView.setText(String.format(context.getString(R.string.service_list_serial_number), subtitle));
        }

        /**
         * Blank text hides the whole view rather than leaving an empty labelled line.
         */
        void setTertiaryText(String tertiaryText) {
            if (StringUtils.isNotBlank(tertiaryText)) {
                tertiaryView.setVisibility(View.VISIBLE);
                tertiaryView.setText(String.format(context.getString(R.string.service_list_csn), tertiaryText));
            } else {
                tertiaryView.setVisibility(View.GONE);
            }
        }

        /**
         * Maps the activity's list state to an analytics label: 0 and 1 give "list_loading", 2
         * "list_loaded", 3 "list_error", and any other value an empty string.
         */
        private String describeStatus(int status) {
            switch (status) {
                case 0:
                case 1:
                    return "list_loading";
                case 2:
                    return "list_loaded";
                case 3:
                    return "list_error";
                default:
                    return "";

            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_loading);
            // Padding is in pixels, 20 above and below the spinner.
            progressBar.setPadding(0, 20, 0, 20);
        }

        void updateVisibility() {
            if (loading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shown as the only cell when a search matched nothing; the button offers a way to loosen
     * active filters.
     */
    public class EmptyResultViewHolder extends RecyclerView.ViewHolder{
        TextView messageView;
        Button editFilterButton;

        EmptyResultViewHolder(View itemView){
            super(itemView);
            messageView = itemView.findViewById(R.id.error_no_match_search_message);
            editFilterButton = itemView.findViewById(R.id.edit_filter_button);
            // Set first when the holder is created, from filterState at that moment, and set
            // again on every bind.
            int showFilterButton = filterHelper.countActiveFilters(filterState) > 0 ? View.VISIBLE: View.GONE;
            editFilterButton.setVisibility(showFilterButton);
            editFilterButton.setOnClickListener(this::onEditFilterClick);
        }

        private void onEditFilterClick(View view) {
            navigator.navigateToFilterActivity();
        }

        void showNoMatchMessage(){
            // Inserts the current search text into the no-match message.
            messageView.setText(String.format(context.getString(R.string.error_no_match_search), searchQuery));
            editFilterButton.setVisibility(filterHelper.countActiveFilters(filterState) > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stores the flag; the spinner changes when the loading cell is next bound, so a notify
     * call is needed to see it.
     */
    void setLoading(boolean loading) {
        this.loading = loading;
    }
}
