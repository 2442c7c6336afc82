/*
 * Checks how liveAdapter handles its list under Robolectric. updateList must take both a new order
 * and new elements. removeItem must remove from the very list the caller passed in, which shows
 * that the adapter keeps that list rather than a copy.
 */
package com.lannora.cup.live.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lannora.cup.live.model.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class liveAdapterTest {

    /**
     * Three distinct objects, so assertSame can tell which one sits at each position.
     */
    private final Live a = new Live("icon-a", "A", "LiveCupA001");
    private final Live b = new Live("icon-b", "B", "LiveCupB002");
    private final Live c = new Live("icon-c", "C", "LiveCupC003");

    @Test
    public void updateListTakesANewOrderAndNewElements() {
        liveAdapter adapter = new liveAdapter(new ArrayList<Live>(Arrays.asList(a, b)), RuntimeEnvironment.getApplication());

        // The same two elements, swapped: position 0 must now be b.
        adapter.updateList(Arrays.asList(b, a));
        assertSame(b, adapter.getItem(0));

        // A new element, c, must appear at position 1.
        adapter.updateList(Arrays.asList(a, c));
        assertSame(c, adapter.getItem(1));

        // The list can also shrink: one element leaves a count of 1.
        adapter.updateList(Arrays.asList(c));
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void removeItemRemovesFromTheCallersList() {
        List<Live> notes = new ArrayList<Live>(Arrays.asList(a, b, c));
        liveAdapter adapter = new liveAdapter(notes, RuntimeEnvironment.getApplication());

        // Removing index 1 takes out b, leaving a and c, so the caller's list is [a, c] and
        // position 1 now holds c.
        adapter.removeItem(1);

        assertEquals(Arrays.asList(a, c), notes);
        assertSame(c, adapter.getItem(1));
    }
}
