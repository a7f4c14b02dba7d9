/*
 * Reads a list of ApiModels.User from the JSON under key "users" in the "search_history"
 * preference file. It returns an empty list when the key is absent, parsing throws or Gson yields
 * null.
 */
package com.calbetro.probasilive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbetro.probasilive.network.model.ApiModels;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public abstract class SearchHistoryLoader {

    @SuppressWarnings("unchecked")
    public static List<ApiModels.User> loadSearchHistory(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String usersJson = prefs.getString("users", null);
        if (usersJson != null) {
            try {
                // The TypeToken subclass keeps the element type, so entries become ApiModels.User
                // objects rather than maps.
                Type type = new TypeToken<ArrayList<ApiModels.User>>() {}.getType();
                List<ApiModels.User> list = (List<ApiModels.User>) new Gson()
                        .fromJson(new StringReader(usersJson), TypeToken.get(type));
                return list != null ? list : new ArrayList<>();
            } catch (Exception e) {
                // Ignore
            }
        }
        return new ArrayList<>();
    }
}
