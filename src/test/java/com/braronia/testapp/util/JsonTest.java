/*
 * Checks that the Json helper parses a raw resource into a JSONArray, and that it returns an empty
 * array, rather than throwing, when a file or resource cannot be found.
 */
package com.braronia.testapp.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.braronia.testapp.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {

    @Test
    public void readsTheGarmentsFromTheRawResource() throws Exception {
        JSONArray garments = Json.readFromResources(RuntimeEnvironment.getApplication(), R.raw.clothes);

        assertEquals(2, garments.length());
        assertEquals("Blue shirt", garments.getJSONObject(0).getString("title"));
        // A delta of 0 means the parsed price must equal 54.5 exactly.
        assertEquals(54.5, garments.getJSONObject(1).getDouble("price"), 0);
    }

    @Test
    public void givesAnEmptyArrayForAFileThatIsMissing() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(0, Json.readFromFile(context, "missing.json").length());
        // Resource id 0 is never a valid resource, so it takes the same not-found path as the
        // missing file and yields length 0.
        assertEquals(0, Json.readFromResources(context, 0).length());
    }
}
