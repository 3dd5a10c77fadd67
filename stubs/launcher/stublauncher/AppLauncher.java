// Start command (stubs/start.sh), not a test: starts the stand-in server for the app's server, boots the app under
// Robolectric, opens a screen (-Dlaunch.activity, else the launcher) and the screens it starts, printing each one's
// visible texts and saving its screenshot under target/screenshots/; a consent dialog it shows is agreed to.
package stublauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
  private static final int MAX_SCREENS = 5;
  private static StubServer server;
  private static final Set<Dialog> shownDialogs = new HashSet<>();

  /** Runs before Robolectric creates the Application, so the app's BaseUrls finds the server. */
  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start(0);
    System.setProperty("caa.server", server.baseUrl());
    System.out.println("stub server on " + server.baseUrl());
  }

  @AfterClass
  public static void stopServer() { server.stop(); }

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    Intent intent = firstIntent(app);
    for (int n = 0; intent != null && n < MAX_SCREENS; n++) {
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity a = Robolectric.buildActivity(cls, intent).setup().get();
      settle();
      show(a);
      if (agree(a)) { settle(); show(a); }
      intent = nextStarted(app);
    }
  }

  private static Intent firstIntent(Application app) throws Exception {
    String name = System.getProperty("launch.activity", "").trim(), pkg = app.getPackageName();
    if (name.isEmpty()) {
      Intent i = app.getPackageManager().getLaunchIntentForPackage(pkg);
      if (i == null) throw new IllegalStateException("no launcher activity in the manifest: name one (start.sh ActivityName)");
      return i;
    }
    ActivityInfo[] known = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
    if (!name.contains(".") && known != null)
      for (ActivityInfo ai : known) if (ai.name.endsWith("." + name)) name = ai.name;
    return new Intent().setComponent(new ComponentName(pkg, name.startsWith(".") ? pkg + name : name));
  }

  /** The next activity the app started that resolves to one of its own screens, or null. */
  private static Intent nextStarted(Application app) {
    for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (i.getComponent() == null) {
        ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
        if (ri != null) i.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
      }
      if (i.getComponent() != null && app.getPackageName().equals(i.getComponent().getPackageName())) return i;
      System.out.println("started outside the app: " + i);
    }
    return null;
  }

  /** Lets a few seconds of app time pass (delayed starts) while the server's answers come in. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(100);
    }
  }

  private static void show(Activity a) throws Exception {
    String name = a.getClass().getSimpleName();
    System.out.println("=== " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
    texts(a.getWindow().getDecorView());
    shot(a.getWindow().getDecorView(), name);
    int d = 0;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (!dialog.isShowing() || dialog.getWindow() == null || !shownDialogs.add(dialog)) continue;
      System.out.println("--- dialog " + dialog.getClass().getName());
      texts(dialog.getWindow().getDecorView());
      shot(dialog.getWindow().getDecorView(), name + "_dialog" + (++d));
    }
    if (ShadowToast.getTextOfLatestToast() != null) System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
  }

  /** Taps "agree" on a dialog the screen shows (the privacy consent on a first start), as a user would. */
  private static boolean agree(Activity a) {
    int id = a.getResources().getIdentifier("tv_agree", "id", a.getPackageName());
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      View agree = dialog.isShowing() && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
      if (agree != null && agree.isShown()) {
        System.out.println("--- tapping: " + ((TextView) agree).getText());
        agree.performClick();
        return true;
      }
    }
    return false;
  }

  private static void texts(View v) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      if (t.getText().length() > 0) System.out.println("  " + t.getText());
      else if (t.getHint() != null && t.getHint().length() > 0) System.out.println("  [" + t.getHint() + "]");
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
  }

  private static void shot(View root, String name) throws Exception {
    if (root.getWidth() == 0 || root.getHeight() == 0) return;
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    File png = new File("target/screenshots/" + name + ".png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("  screenshot: " + png.getPath());
  }
}
