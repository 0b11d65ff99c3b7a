package com.rs.app.bews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app as a user would under Robolectric: starts activities the app starts, lets the
 * main looper run while the app's background requests to the EWS API stand-in finish, and reads
 * what a screen shows.
 */
public class AppDriver {

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a request that changes nothing on screen finish: waits 300 ms, then runs the looper. */
    public static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, then creates, starts and resumes it. */
    public static Activity follow(final Activity from) {
        waitFor("an activity started by " + from.getClass().getSimpleName(), () -> {
            // Skips what is not an app screen, such as the permission request.
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment shown in the activity's frame_container, once pending transactions ran. */
    public static Fragment shown(Activity activity) {
        waitFor("the fragment to show", () -> true);
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Opens the fragment as a first screen of MainActivity. */
    public static Fragment open(MainActivity main, Fragment fragment) {
        main.showFragment(fragment);
        return shown(main);
    }

    /** Waits until the list has its rows and returns them. */
    public static ListAdapter awaitRows(final ListView list) {
        waitFor("the list rows", () -> list.getAdapter() != null);
        return list.getAdapter();
    }

    /** Launches app_splash_activity as the launcher does and follows it to the screen it opens. */
    public static Activity launch(Intent extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return follow(Robolectric.buildActivity(app_splash_activity.class, intent).setup().get());
    }

    /** The texts of the shown views below root, in screen order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Types the user id and password on the login screen and taps Login. */
    public static void submitLogin(Activity login, String userId, String password) {
        ((TextView) login.findViewById(R.id.txtUserID)).setText(userId);
        ((TextView) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs in from the launcher as a user would, with the OTP from the outbox when one is asked. */
    public static Activity signIn(String userId, String password) {
        Activity login = launch(null);
        int sent = outbox().size();
        submitLogin(login, userId, password);
        Activity next = follow(login);
        if (next instanceof OTPActivity) {
            ((TextView) next.findViewById(R.id.txtOTP)).setText(awaitOtp(sent));
            next.findViewById(R.id.btnVerified).performClick();
            next = follow(next);
        }
        return next;
    }

    /** The stand-in's outbox: every SMS it would have sent, oldest first. */
    public static List<JSONObject> outbox() {
        Path file = Paths.get("stubs/ews-api/run/outbox.jsonl");
        List<JSONObject> messages = new ArrayList<>();
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    messages.add(new JSONObject(line));
                }
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError(e);
        }
        return messages;
    }

    /** Waits for an SMS after the first `sent` ones and returns it. */
    public static JSONObject awaitMessage(final int sent) {
        waitFor("an SMS in the outbox", () -> outbox().size() > sent);
        return outbox().get(sent);
    }

    /** Waits for the next one-time password message and returns its code. */
    public static String awaitOtp(int sent) {
        Matcher code = Pattern.compile("App is (\\d+)\\.").matcher(awaitMessage(sent).optString("text"));
        if (!code.find()) {
            throw new AssertionError("no OTP in the outbox");
        }
        return code.group(1);
    }

    /** Waits for a message dialog (not a progress one) and returns its text. */
    public static String awaitAlert() {
        waitFor("a message dialog", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
