package com.landalia.mobile.tool_id_new.di.component;

/**
 * The activity component under the name the locale-selection screen uses. It adds nothing, so
 * ScreenComponent.Builder is ActivityComponent.Builder.
 */
public interface ScreenComponent extends ActivityComponent {
}
