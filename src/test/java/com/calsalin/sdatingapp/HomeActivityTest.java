/*
 * Robolectric tests of the home screen's three tabs: switching between them, blocking a profile
 * from its detail screen, and chatting from a profile so the partner shows under Messages. The
 * activity is set up and then recreated for each test. tab selects a bottom-navigation item and
 * checks that only the fragment at index shown is visible.
 */
package com.calsalin.sdatingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import androidx.fragment.app.*;

import com.calsalin.sdatingapp.activity.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xw.privatelib.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();

    // only the chosen tab's fragment shows
    private ListView tab(int item, int shown) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Runs the pending fragment transaction before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        var fragments = home.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            assertEquals(fragment == fragments.get(shown), fragment.isVisible());
        }
        return ((ListFragment) fragments.get(shown)).getListView();
    }

    private ProInfoActivity openProfile(int position) {
        tab(R.id.item_home, 0).performItemClick(null, position, position);
        // The row click recorded a start intent on home; building ProInfoActivity from it delivers
        // the profile extras.
        return Robolectric.buildActivity(ProInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tabsShowTheirFragmentAndBlockingDropsAProfile() {
        tab(R.id.item_message, 1);
        tab(R.id.item_usercenter, 2);
        ProInfoActivity info = openProfile(1);
        assertEquals("Olivia", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        info.findViewById(R.id.imageManager).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The second popup item is chosen; the screen must then finish and the home list drop
        // Olivia.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertTrue(info.isFinishing());
        ListView profiles = tab(R.id.item_home, 0);
        assertEquals(3, profiles.getCount());
        // Sophia moves from 2 to 1 once Olivia is gone.
        assertEquals("Sophia, 24, New York", profiles.getItemAtPosition(1).toString());
    }

    @Test
    public void chatsAreSavedAndListedInMessages() {
        assertEquals(0, tab(R.id.item_message, 1).getCount());
        ProInfoActivity info = openProfile(0);
        info.findViewById(R.id.linearChat2).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        ChatActivity first = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The blank " " trims to empty and is not saved, so only two of the three messages are
        // stored.
        for (String message : new String[]{"Hi Emma", " ", "Coffee?"}) {
            ((EditText) first.findViewById(android.R.id.edit)).setText(message);
            first.findViewById(android.R.id.button1).performClick();
        }
        // A second ChatActivity built from the same intent reads SQLite again, showing the
        // messages were saved and not just listed.
        ListView messages = Robolectric.buildActivity(ChatActivity.class, chat).setup().get().findViewById(android.R.id.list);
        assertEquals(2, messages.getCount());
        assertEquals("Coffee?", messages.getItemAtPosition(1));
        // Selecting Messages again rebuilds its list, which now holds Emma.
        assertEquals("Emma", tab(R.id.item_message, 1).getItemAtPosition(0));
    }
}
