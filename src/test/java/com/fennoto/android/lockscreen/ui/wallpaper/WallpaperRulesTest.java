/*
 * Checks three pieces of the wallpaper screen without starting it: ItemComparator's ordering,
 * WallpaperAdapter's single-mark toggling, and GridSpacingDecoration's per-cell offsets.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.b.WallpaperItem;
import com.fennoto.android.lockscreen.utils.permissions.ItemComparator;
import com.fennoto.android.lockscreen.utils.uiUtils.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WallpaperRulesTest extends AppTest {

    private static WallpaperItem item(boolean applied) {
        WallpaperItem item = new WallpaperItem();
        item.setSelected(applied);
        return item;
    }

    @Test
    public void comparatorPutsTheAppliedFirstAndKeepsTheRestInOrder() {
        WallpaperItem first = item(false), applied = item(true), last = item(false);
        List<WallpaperItem> list = new ArrayList<>(Arrays.asList(first, applied, last));

        // Collections.sort is stable. So moving the applied item first, and returning 0 for any
        // two items with the same flag, keeps the unapplied items in their original order.
        Collections.sort(list, new ItemComparator());

        assertEquals(Arrays.asList(applied, first, last), list);
        assertEquals(0, new ItemComparator().compare(item(true), item(true)));
    }

    @Test
    public void adapterMovesTheSingleMarkAndTogglesIt() throws Exception {
        WallpaperItem old = item(true), other = item(false), tapped = item(false);
        WallpaperAdapter adapter = new WallpaperAdapter(new WallpaperAdapterBuilder()
                .setContext(app).setWallpapers(Arrays.asList(old, other, tapped)), (byte) 0);

        // The chained calls leave only the tapped item marked and yield its position, 2. The old
        // mark is cleared even though that item was not tapped.
        assertEquals(2, (int) adapter.toggleSelected(adapter.selectSingle(2)));
        assertFalse(old.isSelected());
        assertFalse(other.isSelected());
        assertTrue(tapped.isSelected());

        // Running the same pair on the item that is already marked unmarks it, so a second tap
        // turns the mark off rather than keeping one.
        adapter.toggleSelected(adapter.selectSingle(2));
        assertFalse(tapped.isSelected());
    }

    @Test
    public void gridSpacingGivesEachColumnItsShareAndOnlyTheFirstRowATop() {
        // The position is read from each view's tag, so detached views report the positions set
        // below without an adapter or a layout.
        RecyclerView parent = new RecyclerView(app) {
            @Override public int getChildAdapterPosition(View child) {
                return (int) child.getTag();
            }
        };
        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 30, true);
        // With 3 columns and spacing 30, the left offsets are 30, 20, 10 and the right offsets are
        // 10, 20, 30. The outer edges get the full 30 and each inner gap also gets 30 (10 + 20).
        // Only row 0, positions 0 to 2, gets a top of 30; every row gets a bottom of 30.
        Rect[] expected = {new Rect(30, 30, 10, 30), new Rect(20, 30, 20, 30), new Rect(10, 30, 30, 30),
                new Rect(30, 0, 10, 30), new Rect(20, 0, 20, 30), new Rect(10, 0, 30, 30)};
        for (int position = 0; position < expected.length; position++) {
            View cell = new View(app);
            cell.setTag(position);
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, cell, parent, new RecyclerView.State());
            assertEquals("position " + position, expected[position], offsets);
        }
    }
}
