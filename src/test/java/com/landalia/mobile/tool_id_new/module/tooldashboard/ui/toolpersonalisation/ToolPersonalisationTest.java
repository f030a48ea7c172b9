package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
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
  public void nameRuleRefusesCharactersBeyondTheToolsLimitAndAcceptsPlainOnes() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolPersonalisationActivity.class)
        .putExtra("TOOL_SERIAL_NO", "1045021").putExtra("TOOL_MATERIAL_NO", "2183182");
    ToolPersonalisationActivity screen = Robolectric.buildActivity(ToolPersonalisationActivity.class, intent).setup().get();
    EditText name = screen.findViewById(R.id.personalised_name_edit_text);
    CustomTextInputLayout field = screen.findViewById(R.id.personalised_name_text_input_layout);

    name.setText("Bohrer ä€");
    assertTrue(String.valueOf(field.getError()), String.valueOf(field.getError()).endsWith("\"ä\",\"€\""));
    assertFalse(screen.findViewById(R.id.update_message_btn).isEnabled());

    name.setText("Bohrer 7");
    assertEquals("\t", String.valueOf(field.getError()));
    assertTrue(screen.findViewById(R.id.update_message_btn).isEnabled());
  }
}
