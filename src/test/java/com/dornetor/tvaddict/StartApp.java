/*
 * Robolectric driver that walks a chain of at most five activities, starting from the first
 * intent, printing each screen's visible text and saving a PNG of it. Each activity is built and
 * shown, then given about three seconds of looper time and real time. It is recorded before the
 * next activity it started is followed.
 */
package com.dornetor.tvaddict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher, or
 * from the activity named by -Dactivity=... with -Dextras=KEY=VALUE;KEY=int:5, follows each activity
 * it starts, prints each screen's visible text and writes a PNG of it under target/screens/.
 * Not a test: Surefire runs it only when asked by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    // The series database stand-in, reached through the tvaddict.tvdb.url / tvaddict.trakt.url properties.
    System.out.println("stand-in: " + com.dornetor.tvaddict.api.StandIn.start());
    Context context = RuntimeEnvironment.getApplication();
    // When the activity property is empty or absent, the run starts from the package's launcher
    // intent.
    String name = System.getProperty("activity", "");
    Intent intent = name.isEmpty()
        ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        : new Intent().setClassName(context, name);
    // Entries are split on ';' and those without '=' are skipped, so an empty property adds
    // nothing. Only the first '=' separates key from value, and an int: prefix makes an int extra.
    // Example: "id=int:5;q=a=b" gives id as int 5 and q as the String "a=b"; "n=int:x" throws
    // NumberFormatException.
    for (String extra : System.getProperty("extras", "").split(";")) {
      if (extra.contains("=")) {
        String key = extra.substring(0, extra.indexOf('='));
        String value = extra.substring(extra.indexOf('=') + 1);
        if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
        else intent.putExtra(key, value);
      }
    }
    // Stops after five screens, or earlier when an activity starts nothing and
    // getNextStartedActivity gives null.
    for (int screen = 1; intent != null && screen <= 5; screen++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      // setup() takes the activity through create, start, post-create and resume; visible()
      // attaches its window so views are laid out for the screenshot.
      Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
      // About 3 s for the stand-ins' answers to come back, the main looper's clock moving with them
      // (some screens act on delays, Home sorts its rows a second after they arrive).
      for (int step = 0; step < 30; step++) {
        // Both calls are needed: idleFor moves the paused looper's clock and runs what falls due,
        // while sleep gives other threads real time to finish their work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(100);
      }
      System.out.println("=== screen " + screen + ": " + type.getSimpleName());
      printText(activity.getWindow().getDecorView());
      System.out.println("    png: " + screenshot(activity, screen + "-" + type.getSimpleName()));
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  private static void printText(View view) {
    // INVISIBLE and GONE views are skipped together with their whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("    " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printText(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  private static File screenshot(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    // Sized to the decor view. With the w360dp-h640dp-xhdpi qualifiers and xhdpi's factor of 2, a
    // full-screen window gives 720 x 1280 pixels. A width of 0 before layout makes createBitmap
    // throw IllegalArgumentException.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and an existing file is overwritten. Example:
    // screen 2 of class X is written as 2-X.png.
    File out = new File("target/screens/" + name + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    return out;
  }
}
