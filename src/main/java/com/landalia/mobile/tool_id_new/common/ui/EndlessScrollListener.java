package com.landalia.mobile.tool_id_new.common.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the last visible item comes within visibleThreshold of the end of the
 * list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 3;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids are accepted here as well.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the largest of the per-span positions; an empty array gives 0.
     */
    public int findMax(int[] lastPositions) {
        int max = 0;
        for (int index = 0; index < lastPositions.length; index++) {
            if (index == 0) {
                max = lastPositions[index];
            } else if (lastPositions[index] > max) {
                max = lastPositions[index];
            }
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        checkLoadMore(view);
    }

    public void checkLoadMore(RecyclerView view) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only a list that shrank to empty sets loading again; a shrink to a non-zero count
            // just resets the page and count.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        else {
            this.loading = false;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // With startingPageIndex 0, the first call passes page 1.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Defines the process for actually loading more data
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
