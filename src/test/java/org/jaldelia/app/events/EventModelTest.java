/*
 * Checks EventModel's registered-event list, which lives as one string under the key "registered"
 * in the SharedPreferences from the app's Dagger component. After each call the test reads the raw
 * string to pin down its format.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import org.jaldelia.app.DaggerJaldeliaApplicationComponent;
import org.jaldelia.app.JaldeliaApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** EventModel's list of registered events in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class EventModelTest {

    @Test
    public void registeredListAddsFindsAndRemoves() {
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        DaggerJaldeliaApplicationComponent component = (DaggerJaldeliaApplicationComponent) app.getJaldeliaApplicationComponent();
        EventModel model = component.provideEventModelProvider.get();
        // Taken from the same component as the model, so these are the preferences the model
        // writes into.
        SharedPreferences preferences = component.provideSharedPreferencesProvider.get();

        // Nothing stored yet: unregistering keeps an empty list.
        model.unregisterEvent(3);
        // Removing from an absent list still writes "[]" rather than leaving the key unset.
        assertEquals("[]", preferences.getString("registered", null));
        assertFalse(model.isRegistered(3));
        model.registerForEvent(3);
        model.registerForEvent(5);
        // Ids are kept in the order added and written like a Java list's toString.
        assertEquals("[3, 5]", preferences.getString("registered", null));
        assertTrue(model.isRegistered(3));
        assertTrue(model.isRegistered(5));
        assertFalse(model.isRegistered(4));

        model.unregisterEvent(3);
        // Only the removed id goes; 5 stays.
        assertEquals("[5]", preferences.getString("registered", null));
        assertFalse(model.isRegistered(3));
        model.unregisterEvent(5);
        assertFalse(model.isRegistered(5));
    }
}
