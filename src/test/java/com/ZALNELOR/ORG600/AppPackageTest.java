/*
 * Checks the built package target/app.ap_ against the generated BuildConfig and R classes by
 * searching aapt2 dump output.
 */
package com.ZALNELOR.ORG600;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppPackageTest {
  /**
   * Returns the tool's standard output as text, read until the stream closes.
   */
  static String dump(String what) throws Exception {
    return new String(new ProcessBuilder("aapt2", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
  }

  @Test
  public void buildConfigIsWhatThePackageDeclares() throws Exception {
    assertTrue(dump("badging").startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s' ",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
  }

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    // R field names use underscores where resource names have dots, so a style Theme.App is
    // matched as field Theme_App.
    String table = dump("resources").replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses())
      for (Field field : type.getFields())
        assertTrue(field.getName(), table.contains(String.format("resource 0x%08x %s/%s\n",
            field.getInt(null), type.getSimpleName(), field.getName())));
  }
}
