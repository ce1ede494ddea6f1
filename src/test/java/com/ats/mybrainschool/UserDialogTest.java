/*
 * Robolectric tests of UserDialog, run over an offline Home activity. Each test builds a dialog
 * for a bare Fragment and a new transaction, stores a userList in InterfaceApi.MY_PREF or leaves
 * it empty, then checks the rows the dialog lists and what picking or cancelling stores.
 */
package com.ats.mybrainschool;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.mybrainschool.Utility.InterfaceApi;
import com.ats.mybrainschool.Utility.UserDialog;
import com.ats.mybrainschool.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {

    private HomeActivity activity;
    private SharedPreferences pref;
    /**
     * A plain Fragment, so the test can check by identity that the dialog put this exact one in
     * content_frame.
     */
    private final Fragment fragment = new Fragment();

    @Before
    public void startHome() {
        // offline, so that Home makes no call
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pref = activity.getSharedPreferences(InterfaceApi.MY_PREF, Context.MODE_PRIVATE);
    }

    private UserDialog showDialog() {
        // The transaction is begun here but not committed; the test later expects fragment in
        // content_frame after a pick.
        UserDialog dialog = new UserDialog(activity, fragment, activity.getSupportFragmentManager().beginTransaction());
        dialog.show();
        return dialog;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedUserKeyIsStoredAndFragmentShown() {
        // Two users stored as JSON under userList; the second, with key key-2, is the one picked.
        pref.edit().putString("userList", "[{\"apikey\":\"key-1\",\"userdata\":{\"userid\":7,\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"emailaddress\":\"ann@school.example\"}},"
                + "{\"apikey\":\"key-2\",\"userdata\":{\"userid\":9,\"firstname\":\"Bo\",\"lastname\":\"Ray\",\"emailaddress\":\"bo@school.example\"}}]").apply();
        UserDialog dialog = showDialog();
        ListView users = dialog.findViewById(R.id.lvUsers);

        assertEquals(2, users.getAdapter().getCount());
        View row = users.getAdapter().getView(1, null, users);
        // The id column shows the row's position counted from 1, so row 1 shows 2, not the userid
        // 9.
        assertEquals("2", text(row, R.id.tvDialogId));
        assertEquals("Bo Ray", text(row, R.id.tvDialogUserName));
        assertEquals("bo@school.example", text(row, R.id.tvDialogUserEmail));

        // Clicks position 1, the second user.
        users.performItemClick(row, 1, 1);
        // The idle lets the fragment transaction run.
        shadowOf(getMainLooper()).idle();

        assertEquals("key-2", pref.getString("tempApiKey", null));
        assertFalse(dialog.isShowing());
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    @Test
    public void cancelStoresNothing() {
        UserDialog dialog = showDialog();
        // With no userList stored, the list gets no adapter.
        assertNull(((ListView) dialog.findViewById(R.id.lvUsers)).getAdapter());

        dialog.findViewById(R.id.tvbtnCancel).performClick();

        assertFalse(dialog.isShowing());
        // Cancel leaves tempApiKey unset.
        assertNull(pref.getString("tempApiKey", null));
    }
}
