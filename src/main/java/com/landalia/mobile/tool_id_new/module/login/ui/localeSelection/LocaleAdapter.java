/*
 * Shows a list of UserItem rows, each titled with its tenant string and carrying a radio button
 * that is checked when the row equals the selected item. setItems sorts the given list by tenant
 * and stores it with the selection, and RecyclerView then drives onCreateViewHolder and
 * onBindViewHolder. A tap on a row or on its radio button goes through
 * LocaleViewHolder.onItemClicked, which reports the item to the registered SelectionListener, then
 * marks it selected and redraws every row. setItems must run before the list is laid out, because
 * getItemCount reads items.size().
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.Collections;
import java.util.List;

public class LocaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<UserItem> items;
  private UserItem selectedItem;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((LocaleViewHolder) holder, position);
  }

  public void setItems(List<UserItem> locales, UserItem selected) {
    items = locales;
    // Collections.sort reorders the caller's list in place, so the caller sees this order too and
    // the list must be mutable.
    sortByName(items);
    selectedItem = selected;
    notifyDataSetChanged();
  }

  public void setSelectedItem(UserItem selected){
    this.selectedItem = selected;
    notifyDataSetChanged();
  }

  public LocaleViewHolder createHolder(ViewGroup parent, int viewType) {
    return new LocaleViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_locale_selection, parent,
            false));
  }

  public void bindHolder(LocaleViewHolder holder, int position) {
    UserItem item = items.get(position);
    if (item != null) {
      holder.setTitle(item.getTenant());
      // The check uses UserItem.equals, so a selection taken from another source still checks its
      // row when equality holds.
      holder.getRadioButton().setChecked(item.equals(selectedItem));
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  private SelectionListener listener;
  /**
   * The activity registers itself as listener in onResume and clears it in onStop.
   */
  public void onItemChosen(UserItem locale) {
    listener.onLocaleSelected(locale);
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  /**
   * The argument is ignored, and the listener is cleared whichever listener is passed.
   */
  public void clearListener(SelectionListener listener) {
    this.listener = null;
  }

  public class LocaleViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText;
    private android.widget.RadioButton radioButton;

    public LocaleViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.title_text);
      radioButton = itemView.findViewById(R.id.selection_radio_button);
      bindClicks();
    }

    private void bindClicks() {
      // The radio button is clickable and takes its own taps, so it needs the same handler as the
      // row to report a selection.
      View.OnClickListener listener = this::onItemClicked;
      itemView.setOnClickListener(listener);
      radioButton.setOnClickListener(listener);
    }

    private void onItemClicked(View view) {
      int position = getAdapterPosition();
      // Returns early when the holder has no adapter position, when CollectionUtils reports items
      // as empty, or when the position is at or past the end of the list.
      if(position == RecyclerView.NO_POSITION || !CollectionUtils.isNotEmpty(items) || items.size() <= position){
        return;
      }
      // The listener is told first, and the selection is updated afterwards even though the
      // activity's handler calls finish().
      onItemChosen(items.get(position));
      setSelectedItem(items.get(position));
      notifyDataSetChanged();
    }

    public RadioButton getRadioButton() {
      return this.radioButton;
    }

    public void setTitle(String title) {
      titleText.setText(title);
    }
  }

  private static int compareByName(UserItem item1, UserItem item2) {
    // String.compareTo orders by character code, so the sort is case-sensitive: "Zeta" sorts
    // before "alpha".
    return item1.getTenant().compareTo(item2.getTenant());
  }

  private void sortByName(List<UserItem> items) {
    Collections.sort(items, (item1, item2) -> compareByName(item1, item2));
  }
}
