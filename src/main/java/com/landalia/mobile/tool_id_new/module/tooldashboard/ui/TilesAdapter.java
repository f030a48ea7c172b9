/*
 * Renders DashboardTile objects as adapter cells, each with an image, a title, a Bluetooth icon
 * and a badge, using background colour and icons chosen from the tile's flags. getItem, getView
 * and isEnabled read the tiles field, which setTiles replaces before notifying observers. The cell
 * count comes from ArrayAdapter's own list given at construction. Cells are recycled through a
 * ViewHolder stored as each view's tag.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.model.DashboardTile;

import java.util.List;

/**
 * Custom adapter to show the different tiles of the Tool Dashboard screen
 */
public class TilesAdapter extends ArrayAdapter {

    /**
     * The context inflates cells and resolves drawables and colours; layoutResId is the layout
     * inflated for each new cell.
     */
    private Context context;
    private int layoutResId;
    private List<DashboardTile> tiles;

    /**
     * Returns the tile from the tiles field, or null when getTile finds none at that position.
     */
    @Override
    public Object getItem(int position) {
        return getTile(position);
    }

    public TilesAdapter(Context context, int layoutResId, List tiles) {
        super(context, layoutResId, tiles);
        this.context = context;
        this.layoutResId = layoutResId;
        this.tiles = tiles;
    }

    /**
     * @param position Index in the adapter
     * @return Tile in the adapter list, or null if there is none at this position
     */
    public DashboardTile getTile(int position) {
        // Gives null when CollectionUtils reports no tiles or when the position is at or past the
        // size; e.g. position 5 in a five-tile list gives null.
        return (CollectionUtils.isNotEmpty(tiles) && position < tiles.size()) ? tiles.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View cell = convertView;
        // Only a fresh cell is inflated and searched for its four views; a recycled cell reuses
        // the holder cached in its tag.
        if (cell == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list view adds the returned cell itself, while
            // parent still supplies the layout params.
            cell = inflater.inflate(layoutResId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tilesImage = (ImageView) cell.findViewById(R.id.tiles_image);
            viewHolder.tilesTitle = (TextView) cell.findViewById(R.id.tiles_title);
            viewHolder.bleIcon = (ImageView) cell.findViewById(R.id.ble_icon);
            viewHolder.badgeIcon = (ImageView) cell.findViewById(R.id.badge_icon);
            cell.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)cell.getTag();
        }
        DashboardTile tile = getTile(position);
        viewHolder.tilesImage.setImageResource(tile.getImageResId());
        viewHolder.tilesTitle.setText(tile.getTitle());
        // INVISIBLE rather than GONE keeps the icon's space, so every cell keeps the same layout.
        if(tile.isBleVisible()) {
            viewHolder.bleIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bleIcon.setVisibility(View.INVISIBLE);
        }
        // The blue icon needs both connected and enabled; otherwise the off icon is set, even when
        // the icon is hidden.
        if(tile.isConnected() && tile.isEnabled()) {
            viewHolder.bleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bluetooth_blue));
        } else {
            viewHolder.bleIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bluetooth_off));
        }
        if(tile.isEnabled()) {
            cell.setBackgroundColor(ContextCompat.getColor(context,R.color.landalia_white));
        } else {
            cell.setBackgroundColor(ContextCompat.getColor(context, R.color.dashboard_tile_disabled));
        }

        if (tile.isBadgeVisible()) {
            viewHolder.badgeIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badgeIcon.setVisibility(View.INVISIBLE);
        }
        return cell;
    }

    /**
     * Replaces the list of tiles and refreshes the view
     * @param tiles new list of tiles
     */
    void setTiles(List<DashboardTile> tiles) {
        this.tiles = tiles;
        // Both observer notifications are sent, invalidated first and then changed.
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Clickability follows the tile's selectable flag, not its enabled flag, so a tile drawn
        // as disabled can still be tapped.
        return this.tiles.get(position).isSelectable();
    }

    static class ViewHolder {
        ImageView tilesImage;
        ImageView bleIcon;
        ImageView badgeIcon;
        TextView tilesTitle;
    }
}
