/*
 * Drives a RecyclerView list of addresses with one header row at position 0, the address rows, and
 * a loading footer at the last position. A text filter narrows the rows. filteredAddresses holds
 * the full source list. The filter copies the matching entries into allAddresses, the list that is
 * displayed. The filter also shows or hides parts of the header through the captured headerView.
 * Taps on rows, and on the create button of the empty-result view, go to the
 * AddressSelectionListener. The context and headerView fields are filled only once the first
 * holders have been created, so the filter and holders check or depend on that order.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * View-type codes returned by getItemViewType and dispatched in onCreateViewHolder; any value
     * other than header, empty or loading falls through to an address row.
     */
    private static final byte TYPE_HEADER = 1;
    private static final byte TYPE_ITEM = 2;
    private static final byte TYPE_LOADING = 3;
    private static final byte TYPE_EMPTY = 0;

    /**
     * Despite its name, this is the full source list that the filter reads from and that
     * HeaderViewHolder checks to decide whether the other-addresses title is shown.
     */
    private List<Address> filteredAddresses;
    /**
     * List actually shown and counted by getItemCount(); it stays null, so no address rows appear, until a
     * filter pass has run.
     */
    private List<Address> allAddresses;
    private AddressSelectionListener selectionListener;
    /**
     * Bound into the header row and tested against the query to decide whether the header's
     * selected-address block stays visible while filtering.
     */
    private Address selectedAddress;
    /**
     * Captured from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; the filter skips header updates while it is null.
     */
    private Context context;
    private int selectedIndex;
    /**
     * Read only when the loading footer is bound, so a change takes effect at the footer's next
     * bind.
     */
    private boolean loading;
    private boolean showSelectedAddress = true;
    /**
     * True while the last filter pass had a non-empty query; it switches on the empty view and
     * stops HeaderViewHolder from overriding the title visibility that the filter set.
     */
    private boolean filtering = false;
    /**
     * Trimmed text of the last filter pass, shared by matchesQuery and by the no-results message.
     */
    private String searchQuery = "";
    /**
     * Set by the HeaderViewHolder constructor; while it is null, isSelectedAddressVisible returns
     * false and the filter leaves the header alone.
     */
    private View headerView;

    public AddressListAdapter(List<Address> addresses,
                              Address selectedAddress,
                              AddressSelectionListener selectionListener,
                              boolean showSelectedAddress,
                              int selectedIndex) {
        this.filteredAddresses = addresses;
        this.selectionListener = selectionListener;
        this.selectedAddress = selectedAddress;
        this.showSelectedAddress = showSelectedAddress;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Replaces only the source list; the item count and rows come from allAddresses, which changes
     * only when a filter pass publishes results.
     */
    public void setAddresses(List<Address> addresses) {
        this.filteredAddresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for later use by the filter's UI-thread calls and by the holders, which read it
        // when bound or clicked.
        this.context = parent.getContext();
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.address_list_header_item, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_empty_result, parent, false));
        } else if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_without_message, parent, false);
            return new LoadingViewHolder(view);
        }
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(selectedAddress);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).updateProgressVisibility();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).showNoResultsText();
        } else {
            // Subtracts one because the header occupies position 0: with three addresses,
            // positions 1 to 3 bind indexes 0 to 2 and position 4 is the footer.
            Address address = allAddresses.get(position - 1);
            if (address != null) {
                ((AddressViewHolder) holder).bind(address);
            }
        }
    }

    // Addresses plus the header and the loading footer
    @Override
    public int getItemCount() {
        // For example, three shown addresses give five items: header, three rows, footer; a null
        // list still yields the header and footer.
        return (allAddresses == null ? 0 : allAddresses.size()) + 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Empty view
        if (getItemCount() - 2 == 0 && filtering && !isSelectedAddressVisible()) {
            return TYPE_EMPTY;
        }
        // Header
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Progress bar at the end
        else if (position == getItemCount() - 1) {
            return TYPE_LOADING;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Reads the visibility that the filter's header updates set on the selected-address block, so
     * the empty view appears only when that block has been hidden too.
     */
    private boolean isSelectedAddressVisible() {
        boolean isSelectedAddressVisible = false;
        if (headerView != null && headerView.findViewById(R.id.current_selected_address_layout).getVisibility() == View.VISIBLE) {
            isSelectedAddressVisible = true;
        }
        return isSelectedAddressVisible;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Filter runs this method on a background thread, which is why header changes
                // below are posted to the UI thread instead of being made here.
                searchQuery = text.toString().trim();

                List<Address> shownAddresses;
                if (searchQuery.isEmpty()) {
                    filtering = false;
                    // Header views are updated on the UI thread
                    if (context != null && headerView != null) {
                        ((AddressListActivity) context).runOnUiThread(() -> showHeaderViews());
                    }
                    // An empty query shows the source list object itself rather than a filtered
                    // copy.
                    shownAddresses = filteredAddresses;
                } else {
                    filtering = true;
                    // Header views are updated on the UI thread
                    if (context != null && headerView != null) {
                        ((AddressListActivity) context).runOnUiThread(() -> updateHeaderVisibility());
                    }

                    List<Address> filteredData = new ArrayList<>();
                    // An address is kept if any one of city, street or postcode matches, so the
                    // query "ber" keeps an address whose city is "Berlin" even if its street does
                    // not match.
                    for (Address address : filteredAddresses) {
                        if (matchesQuery(address.getCity())
                                || matchesQuery(address.getStreetAddress())
                                || matchesQuery(address.getPostalCode())) {
                            filteredData.add(address);
                        }
                    }
                    shownAddresses = filteredData;
                }

                FilterResults results = new FilterResults();
                // publishResults assigns allAddresses on the UI thread before refreshing.
                results.values = shownAddresses;
                return results;
            }

            // Restores all three header parts when the query is cleared, undoing
            // updateHeaderVisibility.
            private void showHeaderViews() {
                headerView.findViewById(R.id.current_selected_address_layout).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.current_address_title_text).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.other_addresses_title).setVisibility(View.VISIBLE);
            }

            // While filtering, both titles are hidden and the selected-address block stays visible
            // only if the selected address itself matches the query.
            private void updateHeaderVisibility() {
                // A null selectedAddress counts as not matching.
                if (selectedAddress != null && (matchesQuery(selectedAddress.getCity())
                        || matchesQuery(selectedAddress.getStreetAddress())
                        || matchesQuery(selectedAddress.getPostalCode()))) {
                    headerView.findViewById(R.id.current_selected_address_layout).setVisibility(View.VISIBLE);
                } else {
                    headerView.findViewById(R.id.current_selected_address_layout).setVisibility(View.GONE);
                }
                headerView.findViewById(R.id.current_address_title_text).setVisibility(View.GONE);
                headerView.findViewById(R.id.other_addresses_title).setVisibility(View.GONE);
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the shown list and the refresh change together there.
                allAddresses = (ArrayList<Address>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private boolean matchesQuery(String addressValue) {
        // Case-insensitive substring test against the current query: "Main St" matches "main"
        // because "main st" contains "main"; null or blank fields never match.
        return addressValue != null && StringUtils.isNotBlank(addressValue) && addressValue.toLowerCase().contains(searchQuery.toLowerCase());
    }

    /**
     * Does not notify the adapter; the footer reflects the new value only when it is bound again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Each field is shown only when it is not blank and is otherwise set to GONE, so a missing
     * city leaves no empty line.
     */
    private void bindAddress(Address address,
                             TextView streetText,
                             TextView cityText,
                             TextView postcodeText) {

        String streetAddress = address.getStreetAddress();
        if (StringUtils.isNotBlank(streetAddress)) {
            streetText.setText(streetAddress);
            streetText.setVisibility(View.VISIBLE);
        } else {
            streetText.setVisibility(View.GONE);
        }

        String city = address.getCity();
        if (StringUtils.isNotBlank(city)) {
            cityText.setText(city);
            cityText.setVisibility(View.VISIBLE);
        } else {
            cityText.setVisibility(View.GONE);
        }

        String postcode = address.getPostalCode();
        if (StringUtils.isNotBlank(postcode)) {
            postcodeText.setText(postcode);
            postcodeText.setVisibility(View.VISIBLE);
        } else {
            postcodeText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the current selected address with its radio button checked, and registers its view as
     * headerView so the filter can toggle header parts.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView streetText;
        private TextView cityText;
        private TextView postcodeText;
        private RelativeLayout itemLayout;
        private RadioButton radioButton;
        private View selectedContainer;
        private View otherAddressesTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);

            streetText = itemView.findViewById(R.id.street_address_text);
            cityText = itemView.findViewById(R.id.city_text);
            postcodeText = itemView.findViewById(R.id.postcode_text);
            itemLayout = itemView.findViewById(R.id.address_item_layout);
            radioButton = itemView.findViewById(R.id.selection_radio_button);
            selectedContainer = itemView.findViewById(R.id.selected_address_container);
            otherAddressesTitle = itemView.findViewById(R.id.other_addresses_title);
            headerView = itemView;

            itemLayout.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            // The header is at adapter position 0, so this branch reports the first shown address
            // when no address is selected yet; if that entry is null, the activity is finished.
            if (selectedAddress == null && CollectionUtils.isNotEmpty(allAddresses)) {
                Address address = allAddresses.get(getAdapterPosition());
                if (address != null) {
                    selectionListener.onAddressSelected(address);
                } else {
                    ((Activity) context).finish();
                }
            } else {
                selectionListener.onAddressSelected(selectedAddress);
            }
        }

        void bind(Address address) {
            if (showSelectedAddress) {
                selectedContainer.setVisibility(View.VISIBLE);
                // Bind Address
                bindAddress(address, streetText, cityText, postcodeText);
                radioButton.setChecked(true);
            } else {
                selectedContainer.setVisibility(View.GONE);
            }
            // While filtering, the title visibility belongs to the filter's header updates, so
            // bind leaves it as set.
            if (!filtering) {
                if (CollectionUtils.isNotEmpty(filteredAddresses)) {
                    otherAddressesTitle.setVisibility(View.VISIBLE);
                } else {
                    otherAddressesTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView streetText;
        private TextView cityText;
        private TextView postcodeText;
        private RelativeLayout itemLayout;
        private RadioButton radioButton;

        public AddressViewHolder(View itemView) {
            super(itemView);

            streetText = itemView.findViewById(R.id.street_address_text);
            cityText = itemView.findViewById(R.id.city_text);
            postcodeText = itemView.findViewById(R.id.postcode_text);
            itemLayout = itemView.findViewById(R.id.address_item_layout);
            radioButton = itemView.findViewById(R.id.selection_radio_button);

            itemLayout.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            // Subtracts one for the header row; a detached holder reports -1, giving -2, which the
            // range check rejects together with stale positions.
            int index = getAdapterPosition() - 1;
            if (index >= 0 && allAddresses != null && allAddresses.size() > index) {
                selectionListener.onAddressSelected(allAddresses.get(index));
            }
        }

        public void bind(Address address) {
            // Bind Address
            bindAddress(address, streetText, cityText, postcodeText);
            // Only the header row shows a checked radio button; every list row is bound unchecked.
            radioButton.setChecked(false);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);
            // Adds 20 pixels of padding above and below the spinner.
            progressBar.setPadding(0, 20, 0, 20);
        }

        public void updateProgressVisibility() {
            if (loading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        Button createButton;

        public EmptyViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.no_search_result);
            createButton = view.findViewById(R.id.create_new_button);
            // Relies on context having been set by onCreateViewHolder(ViewGroup, int), which creates this holder.
            createButton.setText(context.getString(R.string.create_new_address));
            createButton.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            selectionListener.onCreateAddress();
        }

        public void showNoResultsText() {
            // Inserts the trimmed query into the no-results string.
            messageText.setText(String.format(context.getString(R.string.no_results_found), searchQuery));
        }
    }
}
