/*
 * Starts the pager activity under Robolectric and checks that its tab strip holds eight tabs with
 * "Trending" last. It then clicks the view tagged "#C62828" and checks that the action bar
 * background now fades toward that same colour at full alpha.
 */
package com.brinozo.ui.base;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import roboto.maxnewsreader.indianews.R;

@RunWith(RobolectricTestRunner.class)
public class RobotoPagerActivityTest {
    @Test
    public void showsTabsAndFadesBarToTappedColour() {
        RobotoPagerActivity activity = Robolectric.buildActivity(RobotoPagerActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(8, tabs.getTabCount());
        assertEquals("Trending", tabs.getTabAt(7).getText().toString());

        activity.findViewById(android.R.id.content).findViewWithTag("#C62828").performClick();
        View container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        // The container keeps its background in a private field, so the test reads it by
        // reflection. Layer 1 of a TransitionDrawable is the end state of the fade, so the test
        // checks where the fade leads rather than the frame now drawn.
        TransitionDrawable bar = ReflectionHelpers.getField(container, "mBackground");
        LayerDrawable to = (LayerDrawable) bar.getDrawable(1);
        assertEquals(0xFFC62828, ((ColorDrawable) to.getDrawable(0)).getColor());
    }
}
