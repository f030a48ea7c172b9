/*
 * Serves recent tool-list search suggestions under AUTHORITY. DATABASE_MODE_QUERIES stores only
 * the query text, and the constructor registers both values before any suggestion queries run.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.content.SearchRecentSuggestionsProvider;

public class ToolListSearchSuggestionProvider extends SearchRecentSuggestionsProvider {
   public final static String AUTHORITY = "com.landalia.mobile.myhiltitool.ToolListSearchSuggestionProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;
    public ToolListSearchSuggestionProvider() {
        setupSuggestions(AUTHORITY,MODE);
    }
}
