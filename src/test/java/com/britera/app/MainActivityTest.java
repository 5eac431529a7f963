/*
 * Robolectric tests that start MainActivity and check its title and themes, that each generated R
 * id maps back to its type and field name, and that a bundled icon font has a TrueType header.
 */
package com.britera.app;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsFromSplashInAppTheme() throws Exception {
    var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    // The manifest keeps reporting the splash theme even after onCreate switches the runtime
    // theme, which getThemeResId reflects.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(R.color.colorPrimary, activity.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary}).getResourceId(0, 0));
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    var res = RuntimeEnvironment.getApplication().getResources();
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Resource names may contain dots that R field names turn into underscores, so
        // Theme.App.SplashScreen must match Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void iconFontIsTrueType() throws Exception {
    try (var font = RuntimeEnvironment.getApplication().getResources().openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)) {
      // DataInputStream reads big-endian, so a TrueType file's leading version bytes 00 01 00 00
      // give 0x00010000.
      assertEquals(0x00010000, new DataInputStream(font).readInt());
    }
  }
}
