package com.galsanex.baseandroidlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks resources up by name in the context's own package.
 */
public class ResourceUtils {

    /**
     * The drawable named name, or defaultDrawable when there is no such drawable.
     */
    public static Drawable getDrawable(Context context, String name, Drawable defaultDrawable) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? ContextCompat.getDrawable(context, id) : defaultDrawable;
    }

    /**
     * The type name of the resource, such as "drawable" or "string", or "" when resId is not a
     * resource.
     */
    public static String getTypeId(Context context, int resId) {
        try {
            return context.getResources().getResourceTypeName(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * The id of each named resource of the given type, or defaultId for a name that is not found.
     */
    public static List<Integer> getIdFromName(Context context, List<String> names, String type, int defaultId) {
        List<Integer> ids = new ArrayList<>();
        for (String name : names) {
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            ids.add(id != 0 ? id : defaultId);
        }
        return ids;
    }
}
