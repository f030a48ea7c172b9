/*
 * Covers renaming a tool. The first test reaches the personalise screen through the dashboard,
 * waits for the current name read from the tool, checks the character rule, writes a new name, and
 * waits until both the tool in StandInBluetooth and the field hold it. The second test opens the
 * screen directly from an intent and checks the rule alone. The field's error text and the update
 * button's enabled state are the rule's visible result.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ToolPersonalisationTest {

  @Test
  public void dd150NameWrittenToTheToolAndReadBack() throws Exception {
    ToolDashboardActivity dashboard = Screens.dashboard(SignIn.fromTheTasksTab(), "2183182", "1045021", "DD 150");
    // the tile opens once the dashboard has found the tool over Bluetooth
    Screens.await(() -> !dashboard.findViewById(R.id.button_find_me).isShown());
    ToolPersonalisationActivity screen = Screens.tile(dashboard, "Personalise", ToolPersonalisationActivity.class);
    EditText name = screen.findViewById(R.id.personalised_name_edit_text);
    // The name arrives from the tool after the screen opens, so the test waits for any text before
    // comparing.
    Screens.await(() -> name.length() > 0);
    assertEquals("Drill 1", name.getText().toString());
    // the tool's character limit (HRID 511) lets "ä" through, "€" stays refused
    name.setText("Bohrer ä€");
    CustomTextInputLayout field = screen.findViewById(R.id.personalised_name_text_input_layout);
    // The error text is put in the assertion message so a failure shows what the field actually
    // reported.
    assertTrue(String.valueOf(field.getError()), String.valueOf(field.getError()).endsWith(" \"€\""));

    name.setText("Bohrer 7");
    Screens.click(screen, R.id.update_message_btn);
    // All three conditions must hold together: the tool's value for 337 changed, the field holds
    // text again after the read-back, and the update button is disabled. Waiting on only one of
    // them could assert before the others settle.
    Screens.await(() -> "Bohrer 7".equals(StandInBluetooth.tools.get(0).value("337")) && !name.getText().toString().isEmpty()
        && !screen.findViewById(R.id.update_message_btn).isEnabled());
    assertEquals("Bohrer 7", StandInBluetooth.tools.get(0).value("337"));
    assertEquals("Bohrer 7", name.getText().toString());
  }

  @Test
  public void nameRuleRefusesCharactersBeyondTheToolsLimitAndAcceptsPlainOnes() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPersonalisationActivity.class)
        .putExtra("TOOL_SERIAL_NO", "1045021").putExtra("TOOL_MATERIAL_NO", "2183182");
    ToolPersonalisationActivity screen = Robolectric.buildActivity(ToolPersonalisationActivity.class, intent).setup().get();
    EditText name = screen.findViewById(R.id.personalised_name_edit_text);
    CustomTextInputLayout field = screen.findViewById(R.id.personalised_name_text_input_layout);

    name.setText("Bohrer ä€");
    // Opened this way, without the dashboard's Bluetooth step, the rule refuses both "ä" and "€".
    // After the tool's limit was read in the first test, only "€" is listed.
    assertTrue(String.valueOf(field.getError()), String.valueOf(field.getError()).endsWith("\"ä\",\"€\""));
    assertFalse(screen.findViewById(R.id.update_message_btn).isEnabled());

    name.setText("Bohrer 7");
    // A name the rule accepts leaves a single tab as the error text rather than none, and enables
    // the update button.
    assertEquals("\t", String.valueOf(field.getError()));
    assertTrue(screen.findViewById(R.id.update_message_btn).isEnabled());
  }
}
