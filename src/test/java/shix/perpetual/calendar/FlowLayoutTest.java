/*
 * Measures and lays out a FlowLayout with three margined children in a 100-pixel-wide space. It
 * checks that the third child wraps to a second row and that margins are kept in the measured
 * height and in each child's position.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shix.perpetual.calendar.view.FlowLayout;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsARowThatDoesNotFitAndKeepsMargins() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(40, 20);
            lp.setMargins(4, 0, 4, 8);
            flow.addView(new View(flow.getContext()), lp);
        }
        // The width is fixed at 100; the height is left unspecified, so it comes from the rows
        // alone.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        // Each child takes 4+40+4=48 across and 20+8=28 down. Two children fill 96 of the 100
        // pixels, and a third would need 144, so it wraps to a second row. Two rows of 28 give 56,
        // the second child starts at 48+4=52, and the third starts at its left margin 4, at a top
        // of 28.
        assertEquals(56, flow.getMeasuredHeight());
        assertEquals(52, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(4, flow.getChildAt(2).getLeft());
        assertEquals(28, flow.getChildAt(2).getTop());
    }
}
