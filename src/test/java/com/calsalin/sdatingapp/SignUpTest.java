/*
 * Robolectric tests of sign-in, the sign-up steps and the photo upload. click presses a view and
 * reports the started screen with its load_url, or null if nothing started. fill checks, for each
 * listed field while it is still empty, that the button is refused with the given toast, then sets
 * that field to "x"; it finally returns where the completed form leads.
 */
package com.calsalin.sdatingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.calsalin.sdatingapp.activity.*;
import com.sobey.matisse.Matisse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static String click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getShortClassName drops the app's package, giving e.g. ".activity.HomeActivity null"
        // when no load_url is set; classes from other packages keep their full name.
        return intent == null ? null : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("load_url");
    }

    // each empty field is refused, then the filled form goes on
    private static String fill(Class<? extends Activity> screen, int button, String toast, int... fields) {
        Activity activity = Robolectric.setupActivity(screen);
        for (int field : fields) {
            assertNull(click(activity, button));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            ((TextView) activity.findViewById(field)).setText("x");
        }
        return click(activity, button);
    }

    @Test
    public void signInAndSignUpSteps() throws IOException {
        assertEquals(".activity.HomeActivity null", fill(LoginActivity.class, R.id.btnSignIn, "The email and password cannot be null!", R.id.etEmail, R.id.etPassword));
        // No fields are passed, so the loop is skipped and the toast argument goes unused; Sign Up
        // must open WelComeActivity at once.
        assertEquals(".activity.WelComeActivity null", fill(LoginActivity.class, R.id.btnSignUp, null));
        Activity welcome = Robolectric.setupActivity(WelComeActivity.class);
        // The first tap on tvStart opens a list dialog rather than a screen.
        assertNull(click(welcome, R.id.tvStart));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Choosing row 2 of that dialog must show "20" in tvStart.
        assertEquals("20", ((TextView) welcome.findViewById(R.id.tvStart)).getText().toString());
        assertEquals(".activity.InformationActivity null", click(welcome, R.id.btnContinue));
        assertEquals(".activity.CompleteActivity null", fill(InformationActivity.class, R.id.btnContinue,
                "The name\u3001email and password cannot be null!", R.id.etName, R.id.etEmail, R.id.etPassword));
        assertEquals(".activity.UploadActivity null", fill(CompleteActivity.class, R.id.btnStart, "The information cannot be null", R.id.etAbout, R.id.etMatch));

        Activity information = Robolectric.setupActivity(InformationActivity.class);
        assertEquals("com.xw.privatelib.ui.ProtectWebActivity file:android_asset/terms.html", click(information, R.id.tvService));
        assertEquals("com.xw.privatelib.ui.ProtectWebActivity file:android_asset/policy.html", click(information, R.id.tvPrivacy));
        // Opening both assets proves the pages behind the two URLs ship with the app; a missing
        // file throws IOException.
        information.getAssets().open("terms.html").close();
        information.getAssets().open("policy.html").close();
    }

    @Test
    public void photoNeedsPermissionsThenIsShown() throws Exception {
        UploadActivity upload = Robolectric.setupActivity(UploadActivity.class);
        // Continuing with no photo is refused with a toast and starts nothing.
        assertNull(click(upload, R.id.btnChoose));
        assertEquals("Please choose a photo", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.imagePhoto).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(upload).getLastRequestedPermission();
        // The second result, -1 (denied), must refuse the whole request even though the other two
        // are 0 (granted).
        upload.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1, 0});
        assertEquals("Please enable the necessary permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(upload).getNextStartedActivityForResult().intent.getComponent()); // the system's request alone

        // Once permissions are granted, the check passes without asking, and tapping the photo
        // starts the picker for REQUEST_IMAGE.
        shadowOf(upload.getApplication()).grantPermissions(request.requestedPermissions);
        upload.findViewById(R.id.imagePhoto).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(UploadActivity.REQUEST_IMAGE, picker.requestCode);
        String photo = upload.getCacheDir() + "/photo.png";
        // A 4000 by 3000 PNG in the cache dir serves as the picked photo; PNG is lossless, so
        // quality 0 has no effect.
        Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, new FileOutputStream(photo));
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo))));
        ImageView image = upload.findViewById(R.id.imagePhoto);
        // Polls up to 200 times at 50 ms, about 10 s, draining the main looper on each pass until
        // the image view gets a drawable.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(upload.getMainLooper()).idle();
        }
        // The 4000-pixel-wide photo must be shown scaled down to 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // With a photo shown, Continue now leads to HomeActivity.
        assertEquals(".activity.HomeActivity null", click(upload, R.id.btnChoose));
    }
}
