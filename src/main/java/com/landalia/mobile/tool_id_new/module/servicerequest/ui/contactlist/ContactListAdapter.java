/*
 * Backs the contact RecyclerView with two lists: the unfiltered list from the activity and the
 * filtered list produced by its Filter. A fixed header row and footer row surround the filtered
 * rows. Position 0 is the selected-contact header, the last position is the loading footer, and
 * position p in between shows filteredContacts[p - 1]. When a search matches nothing and the
 * header's selected block is hidden, both positions show the empty-result row. Filtering also
 * switches header sections on the UI thread, and taps are reported through ContactListListener.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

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
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.constants.ContactMaps;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Source list for the filter. The adapter keeps the reference it is given and does not make
     * its own copy.
     */
    private List<Contact> allContacts;
    /**
     * The list that rows show. It is null until the first publishResults, and until then only the
     * header and footer exist.
     */
    private List<Contact> filteredContacts;
    private ContactListListener listener;
    private Context context;
    private Contact selectedContact;
    /**
     * Read only when the footer row is bound, so a change appears after the next rebind.
     */
    private boolean isLoading;
    private boolean showHeader = true;
    /**
     * Kept from onCreateViewHolder so the filter can change header sections and getItemViewType
     * can read their visibility. It is null before the header row is first created.
     */
    private View headerView;
    /**
     * True while the trimmed query is non-empty. performFiltering sets it.
     */
    private boolean isSearchActive = false;
    /**
     * Trimmed query of the latest filtering pass. matchesQuery and the no-results text use it.
     */
    private String searchQuery = "";
    private Map<String, Integer> jobFunctionNames;

    //
    // CTOR
    //
    ContactListAdapter(List<Contact> filteredContacts, Contact selectedContact, ContactListListener listener, boolean shouldShowHeader, String countryCode) {
        // The list argument becomes allContacts, while filteredContacts stays null until the first
        // filter pass.
        this.allContacts = filteredContacts;
        this.listener = listener;
        this.selectedContact = selectedContact;
        this.showHeader = shouldShowHeader;
        // The job function names map is picked by whether the country is eligible.
        boolean eligibleCountry = CountryCodes.isEligibleCountry(countryCode);
        this.jobFunctionNames = ContactMaps.getJobFunctions(eligibleCountry);
    }

    /**
     * Redraws at once, but filteredContacts changes only when the filter runs again, which the
     * activity does right after this call.
     */
    void setContacts(List<Contact> contacts) {
        this.allContacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Caches the context that the bind methods and the empty-result holder use for strings.
        // View type 1 is the header, 3 the footer, 0 the empty result, and any other type a
        // contact row.
        context = parent.getContext();

        if (viewType == 1) {
            headerView = LayoutInflater.from(context).inflate(R.layout.contact_list_header_item, parent, false);
            return new SelectedContactViewHolder(headerView);
        } else if (viewType == 3) {
            View progressBar = LayoutInflater.from(context).inflate(R.layout.dialog_loading_without_message, parent, false);
            return new LoadingViewHolder(progressBar);
        } else if (viewType == 0) {
            return new EmptyResultViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_empty_result, parent, false));
        } else {
            return new ContactItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_contact_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectedContactViewHolder) {
            ((SelectedContactViewHolder) holder).bindSelected(selectedContact);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).showProgress();
        } else if (holder instanceof EmptyResultViewHolder) {
            ((EmptyResultViewHolder) holder).showNoResult();
        } else {
            // The header takes position 0, so contact rows are shifted by one. Example: position 3
            // shows filteredContacts[2].
            Contact contact = filteredContacts.get(position - 1);
            if (contact != null)
                ((ContactItemViewHolder) holder).bindContact(contact);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus the filtered contacts, so the count is 2 before any filter has run.
        int baseCount = filteredContacts == null ? 0 : filteredContacts.size();
        return baseCount + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 4 filtered contacts: the count is 6, position 0 gives 1, position 5 gives
        // 3, and positions 1 to 4 give 2. With no matches during a search and the selected block
        // hidden, every position gives 0.
        if (getItemCount() - 2 == 0 && isSearchActive && !hasSelectedContactHeader()) {
            return 0;
        }

        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Reads the visibility left by the filter's header updates. It returns false before the header
     * row exists.
     */
    private boolean hasSelectedContactHeader() {
        if (headerView != null) {
            return headerView.findViewById(R.id.current_selected_contact_layout).getVisibility() == View.VISIBLE;
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call, but the state it changes lives in the adapter.
        // performFiltering runs on the Filter's worker thread, which is why header changes are
        // posted with runOnUiThread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Because of the trim, a query of only spaces counts as empty.
                searchQuery = constraint.toString().trim();
                List<Contact> resultList;

                if (searchQuery.isEmpty()) {
                    isSearchActive = false;
                    // An empty query shows allContacts itself and restores every header section.
                    resultList = allContacts;

                    if (context != null && headerView != null) {
                        ((ContactListActivity) context).runOnUiThread(() -> showHeaderViews());
                    }
                } else {
                    isSearchActive = true;

                    if (context != null && headerView != null) {
                        ((ContactListActivity) context).runOnUiThread(() -> updateHeaderForSearch());
                    }

                    List<Contact> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on first or last name. Example: the query
                    // "an" matches "Anna" and "Morgan".
                    for (Contact contact : allContacts) {
                        if (matchesQuery(contact.getFirstName()) ||
                                matchesQuery(contact.getLastName())) {
                            filteredList.add(contact);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            private void showHeaderViews() {
                headerView.findViewById(R.id.current_selected_contact_layout).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.current_contact_title_text).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.other_contacts_title).setVisibility(View.VISIBLE);
            }

            // During a search, the selected contact stays visible only when its own first or last
            // name matches. Both section titles are hidden.
            private void updateHeaderForSearch() {
                if (selectedContact != null && (matchesQuery(selectedContact.getFirstName()) || matchesQuery(selectedContact.getLastName()))) {
                    headerView.findViewById(R.id.current_selected_contact_layout).setVisibility(View.VISIBLE);
                } else {
                    headerView.findViewById(R.id.current_selected_contact_layout).setVisibility(View.GONE);
                }
                headerView.findViewById(R.id.current_contact_title_text).setVisibility(View.GONE);
                headerView.findViewById(R.id.other_contacts_title).setVisibility(View.GONE);
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Rows switch to the new list here, and then everything is
                // redrawn.
                filteredContacts = (ArrayList<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private boolean matchesQuery(String text) {
        // Null or blank text never matches. With an empty searchQuery, every non-blank name
        // matches.
        return text != null && StringUtils.isNotBlank(text) && text.toLowerCase().contains(searchQuery.toLowerCase());
    }

    public class ContactItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        private TextView jobFunctionText;

        private TextView numberText;

        private TextView emailText;

        private RelativeLayout itemLayout;

        private RadioButton radioButton;

        ContactItemViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.contact_name_text);
            jobFunctionText = (TextView) view.findViewById(R.id.job_function_text);
            numberText = (TextView) view.findViewById(R.id.contact_number);
            emailText = (TextView) view.findViewById(R.id.contact_email);
            itemLayout = (RelativeLayout) view.findViewById(R.id.contact_item_layout);
            radioButton = (RadioButton) view.findViewById(R.id.selection_radio_button);
            itemLayout.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // Subtracts the header row. When getAdapterPosition returns -1, the index becomes -2,
            // and the bounds check rejects it along with any index past the end of the list.
            int index = getAdapterPosition() - 1;
            if (index >= 0 && filteredContacts != null && filteredContacts.size() > index) {
                Contact contact = filteredContacts.get(index);
                listener.showContact(contact);
            }
        }

        public void bindContact(final Contact contact) {

            // Formats the name through contact_name_format, with the last name first and the first
            // name second.
            nameText.setText(String.format(context.getString(R.string.contact_name_format), contact.getLastName(), contact.getFirstName()));
            // A key missing from the map falls back to job_function_default.
            jobFunctionText.setText(jobFunctionResId(contact.getJobFunction()));
            // Phone and email are hidden when blank and shown again when a reused holder binds a
            // contact that has them.
            if (StringUtils.isNotBlank(contact.getDisplayPhone())) {
                numberText.setVisibility(android.view.View.VISIBLE);
                numberText.setText(contact.getDisplayPhone());
            } else {
                numberText.setVisibility(android.view.View.GONE);
            }

            if (StringUtils.isNotBlank(contact.getEmailAddress())) {
                emailText.setVisibility(android.view.View.VISIBLE);
                emailText.setText(contact.getEmailAddress());
            } else {
                emailText.setVisibility(android.view.View.GONE);
            }

            // Regular rows are never shown as checked. Only the header's radio button is set.
            radioButton.setChecked(false);
        }
    }

    public class SelectedContactViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        private TextView jobFunctionText;

        private RelativeLayout itemLayout;

        private RadioButton radioButton;

        private View selectedContainer;

        private View otherContactsTitle;

        SelectedContactViewHolder(final View parent) {
            super(parent);
            nameText = (TextView) parent.findViewById(R.id.contact_name_text);
            jobFunctionText = (TextView) parent.findViewById(R.id.job_function_text);
            itemLayout = (RelativeLayout) parent.findViewById(R.id.contact_item_layout);
            radioButton = (RadioButton) parent.findViewById(R.id.selection_radio_button);
            selectedContainer = parent.findViewById(R.id.selected_contact_container);
            otherContactsTitle = parent.findViewById(R.id.other_contacts_title);
            itemLayout.setOnClickListener(this::onItemClick);
        }

        /**
         * With no selected contact and a non-empty filtered list, the header's position is 0, so
         * this reports filteredContacts[0], or closes the host activity when that entry is null.
         * Otherwise it reports selectedContact.
         */
        private void onItemClick(View v) {
            if (selectedContact == null && CollectionUtils.isNotEmpty(filteredContacts)) {
                Contact contact = filteredContacts.get(getAdapterPosition());
                if (contact != null) {
                    listener.showContact(contact);
                } else {
                    ((Activity) context).finish();
                }
            } else {
                listener.showContact(selectedContact);
            }
        }

        void bindSelected(Contact selectedContact) {
            // showHeader was set from whether a selected contact existed when the adapter was
            // built.
            if (showHeader) {
                selectedContainer.setVisibility(View.VISIBLE);
                nameText.setText(String.format(context.getString(R.string.contact_name_format), selectedContact.getLastName(), selectedContact.getFirstName()));
                jobFunctionText.setText(jobFunctionResId(selectedContact.getJobFunction()));
                radioButton.setChecked(true);
            } else {
                selectedContainer.setVisibility(View.GONE);
            }

            // During a search, the filter's header update controls the titles, so they are left
            // alone here. Otherwise the other-contacts title follows whether allContacts has
            // entries.
            if (!isSearchActive) {
                if (CollectionUtils.isNotEmpty(allContacts)) {
                    otherContactsTitle.setVisibility(View.VISIBLE);
                } else {
                    otherContactsTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        LoadingViewHolder(final View parent) {
            super(parent);
            progressBar = (ProgressBar) parent.findViewById(R.id.progress_loading);
            // The padding is in pixels: 20 above and 20 below the spinner.
            progressBar.setPadding(0, 20, 0, 20);
        }

        void showProgress() {
            if (isLoading)
                progressBar.setVisibility(View.VISIBLE);
            else
                progressBar.setVisibility(View.GONE);
        }
    }

    public class EmptyResultViewHolder extends RecyclerView.ViewHolder {

        TextView noResultText;

        Button createButton;

        EmptyResultViewHolder(final View parent) {
            super(parent);
            noResultText = (TextView) parent.findViewById(R.id.no_search_result);
            createButton = (Button) parent.findViewById(R.id.create_new_button);
            // context was assigned at the start of onCreateViewHolder, before this constructor
            // runs.
            createButton.setText(context.getString(R.string.create_new_contact));
            createButton.setOnClickListener(this::onCreateClick);
        }

        private void onCreateClick(View v) {
            listener.showEmptyState();
        }

        void showNoResult() {
            // Example: the query "zz" formats no_results_found with "zz".
            noResultText.setText(String.format(context.getString(R.string.no_results_found), searchQuery));
        }
    }

    /**
     * Only stores the flag and does not notify the adapter. The footer picks it up when it is next
     * bound, for instance after the next page's redraw.
     */
    void setLoading(boolean loading) {
        isLoading = loading;
    }

    private int jobFunctionResId(String key) {
        Integer resId = jobFunctionNames.get(key);
        return resId != null ? resId : R.string.job_function_default;
    }
}
