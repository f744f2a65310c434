// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.stream.Stream;

public class SettingsReader {
    private Class[] additionalClasses = {};

    public void setAdditionalClassesWithAnnonations(Class[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String assetName) throws IOException {
        Class[] types = Stream.concat(Stream.of(SettingsManager.class, CheckBoxItem.class, OptionsListItem.class,
                SettingsListOption.class, String[][].class), Arrays.stream(additionalClasses)).toArray(Class[]::new);
        // This provider runs constructors, so field initialisers hold.
        XStream xStream = new XStream(new PureJavaReflectionProvider());
        xStream.processAnnotations(types);
        xStream.useAttributeFor(String.class);
        xStream.useAttributeFor(boolean.class);
        xStream.allowTypes(types);
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // What requestUpdate stored wins over the asset.
        String stored = preferences.getString(assetName, null);
        try (InputStream in = context.getAssets().open(assetName)) {
            SettingsManager manager = (SettingsManager) (stored == null ? xStream.fromXML(in) : xStream.fromXML(stored));
            manager.store = () -> preferences.edit().putString(assetName, xStream.toXML(manager)).apply();
            return manager;
        }
    }
}
