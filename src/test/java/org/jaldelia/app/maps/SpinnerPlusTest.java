/*
 * Checks that the map's SpinnerPlus calls its listener even when the place chosen is already the
 * selected one. The test opens map card 3, replaces the listener with one that records positions,
 * and makes selections with animation off.
 */
package org.jaldelia.app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map's SpinnerPlus of places tells its listener about a place selected again. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerPlusTest {
    @Test
    public void selectingTheSelectedPlaceNotifiesAgain() throws Exception {
        AppHost host = new AppHost();
        try {
            MenuItemActivity map = MenuFixture.openCard(host, MenuFixture.openMain(host), 3);
            SpinnerPlus places = map.findViewById(R.id.places_spinner);
            List<Integer> selected = new ArrayList<>();
            places.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions are recorded in the order they are reported, so the final list
                    // checks both the count and the order.
                    selected.add(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The two-argument form: Robolectric's shadow of the one-argument form calls the listener
            // itself on every call.
            places.setSelection(0, false);
            places.setSelection(5, false);
            // The first two selections are reported only once the looper runs, so idling continues
            // until both have arrived, with 1000 as the limit.
            assertTrue(host.idleUntil(() -> selected.size() == 2, 1000));
            // A second 5 while 5 is already selected must still be reported, and there is no
            // idling before the check, so it has to arrive during the call itself.
            places.setSelection(5, false);
            assertEquals(Arrays.asList(0, 5, 5), selected);
        } finally {
            host.stop();
        }
    }
}
