/*
 * Exercises base-library pieces directly, outside any app screen: the add/subtract count widget
 * and the info dialog on a started host activity, keyword highlighting, JSON-to-map parsing, the
 * local time-zone label, saving and reading bytes in a folder, and a search filter bound to a text
 * box. The time-zone case replaces the JVM default zone and puts the old one back in a finally
 * block, so later tests see the usual zone.
 */
package com.alberel.seller;

import android.widget.EditText;
import android.widget.TextView;

import com.alberel.seller.data.common.Product;
import com.brivitro.base.filter.SearchFilter;
import com.brivitro.base.ui.widget.AddSubtractEditView;
import com.brivitro.base.utils.FileUtil;
import com.brivitro.base.utils.GsonUtil;
import com.brivitro.base.utils.TextHighLightUtil;
import com.brivitro.base.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The base library's widget and helpers that no screen of the app reaches. */
public class BaseLibraryTest extends AppTestCase {

    @Test
    public void clearedCountAddsFromOneAndInfoDialogShowsItsTitle() {
        HostActivity host = start(HostActivity.class);
        AddSubtractEditView counter = new AddSubtractEditView(host);
        EditText count = counter.findViewById(R.id.dialog_count);
        // The emptied box is the edge case: the assertion expects the add tap to count up from
        // one, which gives 2.
        count.setText("");
        counter.findViewById(R.id.dialog_add).performClick();
        assertEquals("2", count.getText().toString());

        host.showInfo("标题", "内容", null);
        idleFor(10);
        assertEquals("标题", ((TextView) shown(R.id.title)).getText().toString());
    }

    @Test
    public void highlightJsonMapsAndWinterZoneLabel() {
        // The keyword "(2" holds a bracket, so it must be matched as plain text; only the keyword
        // goes inside the red font tag, and the closing bracket stays outside it.
        assertEquals("1+<font color='#FF0000'>(2</font>)",
                TextHighLightUtil.getHighLightText("1+(2)", "(2").toString());
        assertEquals(Integer.valueOf(1), GsonUtil.toMap(Integer.class, "{\"a\":1}").get("a"));
        assertEquals(Integer.valueOf(2), GsonUtil.toListMap(Integer.class, "[{\"a\":2}]").get(0).get("a"));

        TimeZone before = TimeZone.getDefault();
        // Calendar months run from 0, so the zone's summer time runs from the first of the month
        // six ahead to the first of the month seven ahead; in March (2) that is September 1 to
        // October 1, so today is in standard time and the label is EST.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // New York's names, with summer time half a year away from now.
        TimeZone.setDefault(new SimpleTimeZone(-5 * 3600000, "America/New_York",
                (month + 6) % 12, 1, 0, 0, (month + 7) % 12, 1, 0, 0));
        // The default zone is global JVM state, so it is restored even when the assertion fails.
        try {
            assertEquals("EST", TimeUtil.getLocalTimeZone());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void bytesGoIntoTheAssignedFolder() {
        // The folder string ends in a slash because save takes folder and name apart, while read
        // gets the two joined into one path.
        String folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "assigned") + "/";
        FileUtil.save(folder, "a.txt", "abc".getBytes());
        assertEquals("abc", new String(FileUtil.read(folder + "a.txt")));
    }

    @Test
    public void clearedSearchNoLongerFiltersRefreshedItems() {
        EditText box = new EditText(start(HostActivity.class));
        SearchFilter<Product> filter = new SearchFilter<>();
        filter.bindSearchView(box, (data, keyword) -> { });
        List<Product> items = Arrays.asList(new Product().setName("面条"), new Product().setName("大米"));
        // The first update gives the filter its items before any keyword is typed; the last
        // update's result is the one checked, after the keyword has been typed and erased.
        filter.update(items);
        box.setText("面");
        box.setText("");
        assertEquals(2, filter.update(items).size());
    }
}
