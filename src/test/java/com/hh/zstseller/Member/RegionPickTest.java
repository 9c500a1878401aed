/*
 * Runs getCityInfoActivity and checks its two-level pick. The first list shows provinces, and
 * tapping one replaces the list with that province's districts. Clicking the title view steps back
 * to the provinces. Tapping a district sets RESULT_OK with the district under "region" and its
 * province under "grade".
 */
package com.hh.zstseller.Member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hh.zstseller.R;
import com.hh.zstseller.db.external.regionCodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The region picker reads the region database shipped in assets: provinces, then a province's districts. */
@RunWith(RobolectricTestRunner.class)
public class RegionPickTest {
    private static String name(ListView list, int position) {
        // The picker's adapter items are regionCodeBean entries, shown by their city name.
        return ((regionCodeBean) list.getAdapter().getItem(position)).getCity_name();
    }

    @Test
    public void picksADistrictOfAProvinceAndStepsBack() {
        Activity picker = Robolectric.setupActivity(getCityInfoActivity.class);
        ListView list = picker.findViewById(R.id.listview);
        // This data has five entries at each level checked, with 北京市 first among provinces.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("北京市", name(list, 0));

        list.performItemClick(null, 0, 0);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("海淀区", name(list, 4));

        // The title view returns the list from the districts to the provinces.
        picker.findViewById(R.id.person_title_view).performClick();
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("上海市", name(list, 1));

        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 3, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // District 3 of 上海市 carries code 310115, the regionCode the member filter tests expect.
        assertEquals("310115", ((regionCodeBean) result.getParcelableExtra("region")).getCity_num());
        assertEquals("上海市", ((regionCodeBean) result.getParcelableExtra("grade")).getCity_name());
    }
}
