/*
 * Loads a JSON array from an asset file, a raw resource, or any input stream. The two
 * Context-based readers return an empty JSONArray on any failure, while readFromInputStream passes
 * parse and I/O exceptions to its caller.
 */
package com.braronia.testapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * read test data from json file placed at assets folder
 */
public class Json {

    public static JSONArray readFromFile(Context context, String filePath)  {
        try {
            AssetManager assetManager = context.getAssets();
            return readFromInputStream(assetManager.open(filePath));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static JSONArray readFromResources(Context context, int resId){
        try {

            return readFromInputStream(context.getResources().openRawResource(resId));
        } catch (Exception e) {
            return new JSONArray();
        }
    }


    public static JSONArray readFromInputStream(InputStream inputStream) throws JSONException, IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                inputStream))) {
            // Lines are joined with no separator. Newlines between JSON tokens can be dropped
            // safely, and closing the reader also closes the given stream.
            String str = in.lines().collect(Collectors.joining());
            return new JSONArray(str);
        }
    }

}
