/*
 * Walks the colour setting from MainActivity's settings panel through the picker dialog and Save,
 * then builds fresh screens to check that the stored colour reaches the theme, the icons and the
 * headers.
 */
package com.kh.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.kh.product.model.DataItem;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The colour setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void pickedColourIsStoredAndThemesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settingBtn).performClick();
        ShadowLooper.idleMainLooper();
        TextView selected = main.findViewById(R.id.colorSelected);
        // With nothing stored yet, the label shows the default entry's two-language name.
        assertEquals("الافتراضي|Basic", selected.getText().toString());

        main.findViewById(R.id.containerColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView colours = dialog.getListView();
        assertEquals(6, colours.getAdapter().getCount());
        // Position 3 of the six entries is the fourth colour, whose theme number is 4 and whose
        // resource is color04.
        colours.performItemClick(colours.getChildAt(3), 3, 3);
        assertEquals("بني|Brown", selected.getText().toString());
        // The label also takes the picked colour as its text colour.
        assertEquals(ContextCompat.getColor(main, R.color.color04), selected.getCurrentTextColor());

        main.findViewById(R.id.btnEdit).performClick();
        // btnEdit stores the chosen DataItem in Hawk under colorSelected, then restarts through
        // SplashActivity and finishes.
        assertEquals(4, ((DataItem) Hawk.get("colorSelected")).getId());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());

        int brown = ContextCompat.getColor(main, R.color.color04);
        // A freshly built MainActivity reads the stored item, so its colorPrimary theme attribute
        // resolves to brown.
        MainActivity themed = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(brown, primary.data);
        // The home icon is tinted with SRC_IN, which keeps the icon's shape and replaces its
        // colour.
        assertEquals(new PorterDuffColorFilter(brown, PorterDuff.Mode.SRC_IN),
                ((ImageView) themed.findViewById(R.id.homeImg)).getColorFilter());
        // AboutActivity's header shows the same colour, so the choice also holds on other screens.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(brown, ((ColorDrawable) about.findViewById(R.id.header).getBackground()).getColor());
    }
}
